/*
 * Holds one product customization: its id, a customizationTableProductId, an add-on flag and a
 * CustomizationUiDto in customizationUiDtoV1, with the deprecated customizationUiDto kept beside
 * it. The no-arg constructor gives both detail fields a fresh CustomizationUiDto. clone copies the
 * object and gives the copy its own cloned V1 detail, and equals and hashCode judge identity by
 * the ids and the V1 detail.
 */
package com.torlevex.api.db.entity.menu;

import com.google.gson.annotations.Expose;

import java.util.Objects;

@SuppressWarnings("All")
public class Customization implements Cloneable {


    public Customization() {
        // Fields have no initializers, so these checks always find null and both details start
        // non-null.
        if (customizationUiDto == null )
            customizationUiDto = new CustomizationUiDto();
        if (customizationUiDtoV1 == null )
            customizationUiDtoV1 =  new CustomizationUiDto();
    }

    @Override
    public final Customization clone() throws CloneNotSupportedException {

        // super.clone shares every reference, including the deprecated customizationUiDto, which
        // stays shared with the original.
        Customization clonedCustomization = (Customization) super.clone();

        CustomizationUiDto clonedCustomizationUiDtoV1 = ((CustomizationUiDto) (clonedCustomization.getCustomizationUiDtoV1().clone()));
        // Replacing V1 with its clone keeps edits on the copy's detail from reaching the original.
        clonedCustomization.setCustomizationUiDtoV1((clonedCustomizationUiDtoV1));

        return clonedCustomization;
    }

    private int id;
    private int customizationTableProductId;
    @Expose
    private int isAddOnAdded;
    private CustomizationUiDto customizationUiDtoV1;
    /**
     * Use customizationUiDtoV1 in place of customizationUiDto.
     */
    @SuppressWarnings("all")
    @Deprecated
    private CustomizationUiDto customizationUiDto;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof Customization))
            return false;
        Customization customization = (Customization) obj;

        // Requires a non-null V1 on both sides; if either is null the objects are unequal,
        // whatever their other fields hold.
        return customizationUiDtoV1 != null && customization != null && customization.customizationUiDtoV1 != null && this.id == customization.getId()
                && this.customizationTableProductId == customization.getCustomizationTableProductId()
                && this.customizationUiDtoV1.equals(customization.customizationUiDtoV1) && this.isAddOnAdded == customization.isAddOnAdded;
    }

    public int getCustomizationTableProductId() {
        return customizationTableProductId;
    }

    public CustomizationUiDto getCustomizationUiDto() {
        return customizationUiDto;
    }

    public CustomizationUiDto getCustomizationUiDtoV1() {
        return customizationUiDtoV1;
    }

    public int getId() {
        return id;
    }

    public int getIsAddOnAdded() {
        return isAddOnAdded;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the equals fields, leaving out isAddOnAdded, so equal objects still
        // share a hash code.
        return Objects.hash(this.id, this.customizationTableProductId, this.customizationUiDtoV1);
    }

    public void setCustomizationTableProductId(int customizationTableProductId) {
        this.customizationTableProductId = customizationTableProductId;
    }

    public void setCustomizationUiDto(CustomizationUiDto customizationUiDto) {
        this.customizationUiDto = customizationUiDto;
    }

    public void setCustomizationUiDtoV1(CustomizationUiDto customizationUiDtoV1) {
        this.customizationUiDtoV1 = customizationUiDtoV1;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAddOnAdded(int isAddOnAdded) {
        this.isAddOnAdded = isAddOnAdded;
    }

}
