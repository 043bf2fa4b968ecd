/*
 * Holds one menu subcategory as Gson parses it from JSON, with a plain getter and setter for each
 * field. The only derived value is getImage, which takes the first asset's source. selected
 * carries no JSON annotation and is set through its setter, and no rule ties any two fields
 * together.
 */
package com.torlevex.api.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Carries no SerializedName or Expose annotation, unlike the fields around it, so it holds
     * selection state that callers set through setSelected.
     */
    private int selected;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("metaTitle")
    @Expose
    private String metaTitle;
    /**
     * The element type is Object, so Gson fills it with whatever JSON values arrive, such as
     * strings, numbers or nested maps, and readers must check types.
     */
    @SerializedName("metaKeyword")
    @Expose
    private List<Object> metaKeyword = null;
    @SerializedName("aKey")
    @Expose
    private String aKey;
    @SerializedName("productCount")
    @Expose
    private int productCount;
    /**
     * A boxed Long, so a missing key leaves null rather than 0, and unboxing it without a null
     * check would throw.
     */
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;
    @SerializedName("groupId")
    @Expose
    private String groupId;
    /**
     * Boxed like createdAt, so it may be null when the payload omits it.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    @SerializedName("parentId")
    @Expose
    private int parentId;
    @SerializedName("assets")
    @Expose
    private List<Asset> assets = null;
    @SerializedName("qrcode")
    @Expose
    private String qrcode;
    @SerializedName("position")
    @Expose
    private int position;
    @SerializedName("level")
    @Expose
    private int level;
    @SerializedName("breadcrumb")
    @Expose
    private String breadcrumb;
    /**
     * Kept as an int rather than a boolean, so callers compare it against a number themselves.
     */
    @SerializedName("isHidden")
    @Expose
    private int isHidden;
    @SerializedName("promoId")
    @Expose
    private int promoId;
    @SerializedName("custom")
    @Expose
    private Custom custom;

    public List<Asset> getAssets() {
        return assets;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public String getCode() {
        return code;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public Custom getCustom() {
        return custom;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    /**
     * Unlike ProductLinks.getImage, this returns an empty string rather than null when assets is
     * null or empty. A first asset whose src is null still yields null.
     */
    public String getImage() {
        String image = "";
        if (assets != null && assets.size() > 0) {
            image = assets.get(0).getSrc();
        }
        return image;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public int getLevel() {
        return level;
    }

    public List<Object> getMetaKeyword() {
        return metaKeyword;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getPosition() {
        return position;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getPromoId() {
        return promoId;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getSelected() {
        return selected;
    }

    public String getSlug() {
        return slug;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getaKey() {
        return aKey;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustom(Custom custom) {
        this.custom = custom;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMetaKeyword(List<Object> metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setaKey(String aKey) {
        this.aKey = aKey;
    }
}
