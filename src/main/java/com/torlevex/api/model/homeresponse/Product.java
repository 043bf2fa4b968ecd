/*
 * Holds one product entry that Gson parses from JSON and that can be passed between Android
 * components as a Parcelable. Gson fills fields from the keys named in @SerializedName. The Parcel
 * constructor and writeToParcel copy only eight fields, in one fixed order, so daySlots,
 * originalPrice and name_en come back null or 0 after a parcel round trip. equals matches two
 * products on sequence, action id and type, mediaUrl, videoUrl and mediaType through null-tolerant
 * helpers, and hashCode mixes the same five fields.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.others.DaySlots;

import java.util.Objects;

public class Product implements Parcelable {

    @Expose
    @SerializedName("sequence")
    private int sequence;

    /**
     * Android calls this to rebuild a Product through the Parcel constructor; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Expose
    @SerializedName("action")
    private Action_ action;

    @SerializedName("displayDay")
    private DaySlots daySlots;

    public DaySlots getDaySlots() {
        return daySlots;
    }

    public void setDaySlots(DaySlots daySlots) {
        this.daySlots = daySlots;
    }

    @Expose
    @SerializedName("bgColorCode")
    private String bgColorCode;

    @SerializedName("productDesc")
    private String productDesc;

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getBgColorCode() {
        return bgColorCode;
    }

    public void setBgColorCode(String bgColorCode) {
        this.bgColorCode = bgColorCode;
    }

    /**
     * Primitive float, so it stays 0 when the JSON key is absent and also after unparceling,
     * because the Parcel path never reads it.
     */
    @SerializedName("originalPrice")
    private float originalPrice;

    @Expose
    @SerializedName("mediaUrl")
    private String mediaUrl;

    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;

    @Expose
    @SerializedName("mediaType")
    private String mediaType;

    @Expose
    @SerializedName("menuKey")
    private String menuKey;

    @SerializedName("name_en")
    private String name_en;

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public String getMenuKey() {
        return menuKey;
    }

    /**
     * Reads in exactly the order writeToParcel writes: one int, one Parcelable, then six strings.
     * Reordering either side without the other shifts every later value into the wrong field.
     */
    public Product(Parcel in) {
        sequence = in.readInt();
        action = in.readParcelable(Action_.class.getClassLoader());
        mediaUrl = in.readString();
        videoUrl = in.readString();
        mediaType = in.readString();
        menuKey = in.readString();
        productDesc = in.readString();
        bgColorCode = in.readString();
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public Action_ getAction() {
        return action;
    }

    public void setAction(Action_ action) {
        this.action = action;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequence);
        dest.writeParcelable(action, flags);
        dest.writeString(mediaUrl);
        dest.writeString(videoUrl);
        dest.writeString(mediaType);
        dest.writeString(menuKey);
        dest.writeString(productDesc);
        dest.writeString(bgColorCode);
    }

    /**
     * Two nulls count as equal. Otherwise both actions must be non-null, their ids must match
     * under ==, and their types must be both null or equal by equals. For example, ids 5 and 5
     * with one type null and the other set give false.
     */
    private boolean isActionSame(Action_ o, Action_ action) {
        if (o == null && action == null)
            return true;
        if (o != null && action != null && o.getId() == (action.getId())) {
            if (o.getType() == null && action.getType() == null)
                return true;

            else if (o.getType() != null && action.getType() != null) {
                if (!o.getType().equals(action.getType()))
                    return false;
                else
                    return true;
            }
        }
        return false;
    }

    /**
     * Null-safe string equality: two nulls match, a null against a value does not, and otherwise
     * String.equals decides. isVideoUrlSame and isMediaTypeSame apply the same rule.
     */
    private boolean isMediaUrlSame(String o, String mediaUrl) {
        if (o == null && mediaUrl == null)
            return true;
        if (o != null && mediaUrl != null) {
            if (!o.equals(mediaUrl))
                return false;
            else
                return true;
        }
        return false;
    }

    private boolean isVideoUrlSame(String o, String videoUrl) {
        if (o == null && videoUrl == null)
            return true;
        if (o != null && videoUrl != null) {
            if (!o.equals(videoUrl))
                return false;
            else
                return true;
        }
        return false;
    }

    private boolean isMediaTypeSame(String o, String mediaType) {
        if (o == null && mediaType == null)
            return true;
        if (o != null && mediaType != null) {
            if (!o.equals(mediaType))
                return false;
            else
                return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Product product = (Product) obj;
        // A difference in any one of the five fields makes the ternary yield false; menuKey,
        // productDesc, bgColorCode, daySlots, originalPrice and name_en play no part.
        return (sequence != product.sequence ||
                !isActionSame(this.action, product.action) ||
                !isMediaUrlSame(this.mediaUrl, product.mediaUrl) ||
                !isVideoUrlSame(this.videoUrl, product.videoUrl) ||
                !isMediaTypeSame(this.mediaType, product.mediaType)) ? false : true;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null entries, and action contributes through Action_'s own
        // hashCode.
        return Objects.hash(sequence, action, mediaUrl, videoUrl, mediaType);
    }
}
