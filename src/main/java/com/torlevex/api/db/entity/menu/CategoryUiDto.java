/*
 * Pairs a CategoryDbDto with the products shown for it. Two instances are equal when their
 * CategoryDbDto objects are equal, whatever their product lists hold, so equality follows the
 * category's id, menu, locale, name and position.
 */
package com.torlevex.api.db.entity.menu;

import java.util.List;

@SuppressWarnings("All")
public class CategoryUiDto {

    public CategoryDbDto categoryDbDto = null;
    public List<ProductUiDto> productUiDtoList = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof CategoryUiDto))
            return false;

        CategoryUiDto category = ((CategoryUiDto) obj);
        return this.categoryDbDto.equals(category.categoryDbDto);
    }

    public CategoryDbDto getCategoryDbDto() {
        return categoryDbDto;
    }

    public List<ProductUiDto> getProductUiDtoList() {
        return productUiDtoList;
    }

    public void setCategoryDbDto(CategoryDbDto categoryDbDto) {
        this.categoryDbDto = categoryDbDto;
    }

    public void setProductUiDtoList(List<ProductUiDto> productUiDtoList) {
        this.productUiDtoList = productUiDtoList;
    }
}
