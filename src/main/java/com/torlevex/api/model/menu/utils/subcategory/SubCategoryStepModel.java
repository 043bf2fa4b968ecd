/*
 * Holds one step of a sub-category: its id, subtitle, quantity bounds and the products offered in
 * it.
 */
package com.torlevex.api.model.menu.utils.subcategory;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryStepModel {

    private int id;
    private String subTitle;
    /**
     * Both bounds default to 1, which SubCategoryListHelperUtil.isStepper treats as needing no
     * stepper.
     */
    private int minimumQty = 1;
    private int maximumQty = 1;
    private List<ProductDbDto> productDbDtoList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getMaximumQty() {
        return maximumQty;
    }

    public int getMinimumQty() {
        return minimumQty;
    }

    public List<ProductDbDto> getProductDbDtoList() {
        return productDbDtoList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setId(final int id) {
        this.id = id;
    }

    /**
     * Builds the clones in a separate list before clearing, so passing this model's own list still
     * works. A product whose clone throws is added as the same object.
     */
    public void setProductDbDtoCloneList(final List<ProductDbDto> productDbDtoList) {
        List<ProductDbDto> productDbDtoCloneList = new ArrayList<>();
        for (int i = 0; i < productDbDtoList.size(); i++) {
            try {
                productDbDtoCloneList.add((ProductDbDto) productDbDtoList.get(i).clone());
            } catch (CloneNotSupportedException e) {
                productDbDtoCloneList.add(productDbDtoList.get(i));
            }
        }
        this.productDbDtoList.clear();
        this.productDbDtoList.addAll(productDbDtoCloneList);
    }

    public void setSubTitle(final String subTitle) {
        this.subTitle = subTitle;
    }
}
