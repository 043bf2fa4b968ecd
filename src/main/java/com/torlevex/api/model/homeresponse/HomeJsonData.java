/*
 * Represents one home-screen widget: Gson fills most fields from the JSON keys in the annotations,
 * and the object also travels as a Parcelable and is compared through equals and hashCode. Its
 * lists hold CtaAction, Medium and Product items, each parceled with its own CREATOR. equals
 * decides sameness by id, sequence, status, widget type, content, product button title, actions,
 * media and unicode. It leaves out language, title, products, title icon, unit ID, end button
 * title and display type. hashCode hashes a subset of those compared fields, so equal widgets
 * share a hash.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.nativeDisplay.ICTNativeModel;

import java.util.List;
import java.util.Objects;

public class HomeJsonData implements Parcelable, ICTNativeModel {

    /**
     * Neither written by writeToParcel nor read by the Parcel constructor, so a copy rebuilt from
     * a parcel has this as null.
     */
    private String ctNativeDisplayType;
    /**
     * Parceled between unicode and endButtonTitle, unlike ctNativeDisplayType.
     */
    private String unitID;

    /**
     * Reads fifteen values, from id to titleIcon, in the same positional order writeToParcel
     * writes them. A change on one side only shifts every later field on read.
     */
    public HomeJsonData(Parcel in) {
        id = in.readInt();
        language = in.readString();
        sequence = in.readInt();
        widgetType = in.readString();
        status = in.readInt();
        title = in.readString();
        ctaAction = in.createTypedArrayList(CtaAction.CREATOR);
        media = in.createTypedArrayList(Medium.CREATOR);
        products = in.createTypedArrayList(Product.CREATOR);
        content = in.readString();
        productButtonTitle = in.readString();
        unicode = in.readString();
        unitID = in.readString();
        endButtonTitle = in.readString();
        titleIcon = in.readString();
    }

    /**
     * Leaves every list null and every number 0 until setters or Gson fill them.
     */
    public HomeJsonData() {
    }

    public static final Creator<HomeJsonData> CREATOR = new Creator<HomeJsonData>() {
        @Override
        public HomeJsonData createFromParcel(Parcel in) {
            return new HomeJsonData(in);
        }

        @Override
        public HomeJsonData[] newArray(int size) {
            return new HomeJsonData[size];
        }
    };

    public String getCtNativeDisplayType() {
        return ctNativeDisplayType;
    }

    public void setCtNativeDisplayType(String ctNativeDisplayType) {
        this.ctNativeDisplayType = ctNativeDisplayType;
    }

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("sequence")
    private int sequence;
    @Expose
    @SerializedName("widgetType")
    private String widgetType;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("ctaAction")
    private List<CtaAction> ctaAction = null;
    @Expose
    @SerializedName("media")
    private List<Medium> media = null;
    @Expose
    @SerializedName("products")
    private List<Product> products = null;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("productButtonTitle")
    private String productButtonTitle;
    @Expose
    @SerializedName("unicode")
    private String unicode;
    @SerializedName("title_icon")
    private String titleIcon;

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    /**
     * Filled from the JSON key pButtonTitle, which is a separate value from productButtonTitle.
     */
    @Expose
    @SerializedName("pButtonTitle")
    private String endButtonTitle;

    public String getEndButtonTitle() {
        return endButtonTitle;
    }

    /**
     * Stores into endButtonTitle and leaves productButtonTitle unchanged, whatever the parameter
     * is called.
     */
    public void setEndButtonTitle(String productButtonTitle) {
        this.endButtonTitle = productButtonTitle;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getUnicode() {
        return unicode;
    }

    public void setUnicode(String unicode) {
        this.unicode = unicode;
    }

    public String getProductButtonTitle() {
        return productButtonTitle;
    }

    public void setProductButtonTitle(String productButtonTitle) {
        this.productButtonTitle = productButtonTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CtaAction> getCtaAction() {
        return ctaAction;
    }

    public void setCtaAction(List<CtaAction> ctaAction) {
        this.ctaAction = ctaAction;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(id);
        out.writeString(language);
        out.writeInt(sequence);
        out.writeString(widgetType);
        out.writeInt(status);
        out.writeString(title);
        out.writeTypedList(ctaAction);
        out.writeTypedList(media);
        out.writeTypedList(products);
        out.writeString(content);
        out.writeString(productButtonTitle);
        out.writeString(unicode);
        out.writeString(unitID);
        out.writeString(endButtonTitle);
        out.writeString(titleIcon);
    }

    /**
     * Fields are checked in the order written, and the chain stops at the first mismatch, so the
     * int checks on id and sequence run before any list is walked. ctaAction relies on CtaAction's
     * own equals through Objects.equals. media goes through areMediaSame, which adds an action-id
     * check on top of Medium.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        HomeJsonData item2 = (HomeJsonData) obj;

        return id == item2.id &&
                sequence == item2.sequence &&
                Objects.equals(content, item2.getContent()) &&
                productTitleSame(productButtonTitle, item2.getProductButtonTitle()) &&
                areMediaSame(media, item2.getMedia()) &&
                Objects.equals(ctaAction, item2.getCtaAction()) &&
                status == item2.status &&
                Objects.equals(widgetType, item2.widgetType) &&
                areUniCodeSame(unicode, item2.unicode);
    }

    /**
     * Hashes only fields that equals compares, with unicode case-folded. Media is left out.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, sequence, widgetType, status, ctaAction, content, foldCase(unicode));
    }

    /**
     * Maps each char to upper case and then back to lower case, so any two strings that
     * equalsIgnoreCase in areUniCodeSame treats as equal fold to the same string. For example,
     * "AbC" and "abc" both become "abc" and hash alike. Null stays null, which Objects.hash
     * accepts.
     */
    private String foldCase(String s) {
        if (s == null) return null;
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
            chars[i] = Character.toLowerCase(Character.toUpperCase(chars[i]));
        return new String(chars);
    }


    /**
     * Behaves like Objects.equals on two strings: both null is a match, one null is a mismatch,
     * and otherwise the comparison is case-sensitive.
     */
    private boolean productTitleSame(String productButtonTitle, String productButtonTitle2) {
        if (productButtonTitle == null && productButtonTitle2 == null)
            return true;
        else if (productButtonTitle != null && productButtonTitle2 != null)
            return productButtonTitle.equals(productButtonTitle2);
        else
            return false;
    }

    /**
     * Lists match only when both are null, or when both have the same size and each position holds
     * equal items in the same order. The same media in a different order gives false.
     * Medium.equals ignores the action, so here two items whose actions are both non-null must
     * also have equal action ids; if either action is null, the ids are not compared. Example: two
     * one-item lists whose media match but whose actions have ids 3 and 4 return false.
     */
    private boolean areMediaSame(List<Medium> list1, List<Medium> list2) {
        if (list1 == null && list2 == null) {
            return true;
        } else if (list1 != null && list2 != null) {
            if (list1.size() != list2.size())
                return false;
            else
                for (int i = 0; i < list1.size(); i++) {
                    if (!list1.get(i).equals(list2.get(i)) ||
                            (list1.get(i).getAction() != null && list2.get(i).getAction() != null
                                    && list1.get(i).getAction().getId() != list2.get(i).getAction().getId()))
                        return false;
                }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both null is a match and one null is not; otherwise case is ignored, so "EN" matches "en"
     * but null does not match "".
     */
    private boolean areUniCodeSame(String s1, String s2) {
        if (s1 != null && s2 != null) {
            return s1.equalsIgnoreCase(s2);
        } else
            return s1 == null && s2 == null;
    }

}
