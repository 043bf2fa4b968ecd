/*
 * Pairs one category entity with a list whose elements are typed only as Object, so the list can
 * mix item kinds. Callers fill it through the two-argument constructor or the setters, and the
 * getters hand back the same references they were given.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.data.db.entity.CategoryDbDto;

import java.util.List;

public class CategoryWiseProducts {
    public CategoryDbDto categoryDbDto;
    /**
     * Elements are plain Object, so readers must check each element's type before casting it.
     */
    public List<Object> productCustomizationCartItems;

    /**
     * Leaves the item list null until the setter or the other constructor supplies one.
     */
    public CategoryWiseProducts(CategoryDbDto categoryDbDto) {
        this.categoryDbDto = categoryDbDto;
    }

    public CategoryWiseProducts(CategoryDbDto categoryDbDto, List<Object> productCustomizationCartItems) {
        this.categoryDbDto = categoryDbDto;
        this.productCustomizationCartItems = productCustomizationCartItems;
    }

    public CategoryDbDto getCategoryDbDto() {
        return categoryDbDto;
    }

    public List<Object> getProductCustomizationCartItems() {
        return productCustomizationCartItems;
    }

    public void setCategoryDbDto(CategoryDbDto categoryDbDto) {
        this.categoryDbDto = categoryDbDto;
    }

    public void setProductCustomizationCartItems(List<Object> productCustomizationCartItems) {
        this.productCustomizationCartItems = productCustomizationCartItems;
    }
}
