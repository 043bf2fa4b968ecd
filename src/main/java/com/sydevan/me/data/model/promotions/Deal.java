/*
 * Holds one promotion or coupon as Gson decodes it from the JSON keys named in @SerializedName,
 * and carries it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. Each boxed number travels behind a
 * presence byte so that null survives the trip, while nested LanguageWiseString,
 * SpecialInstructions and CategoryCondition values go through their own parcel code. The
 * language-aware getters pick Arabic or English text from the language stored in PrefManager, and
 * equals and hashCode are built on two of them, so a deal's identity follows the current language.
 * getCalculatedDiscountAmount turns discountAmount into an amount for a given price.
 */
package com.sydevan.me.data.model.promotions;

import com.torlevex.api.model.promotions.CategoryCondition;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import app.core.data.util.tracking.analytics.LanguageManager;
import android.text.TextUtils;

/**
 * Fields are public and also have getters and setters, so callers can use either. The Parcel
 * constructor and Gson both fill the fields directly rather than through setters.
 */
public class Deal implements Parcelable {

    @Expose
@SerializedName("couponId")
public String couponId;
@Expose
@SerializedName("couponCode")
public String couponCode;
@Expose
@SerializedName("promotionType")
public String promotionType;
/**
 * Read as a percentage when promotionType is by_percent and as a flat amount otherwise; see
 * getCalculatedDiscountAmount. It is boxed, so a missing JSON key leaves it null.
 */
@Expose
@SerializedName("discountAmount")
public Float discountAmount;
@Expose
@SerializedName("maxDiscountQty")
public Double maxDiscountQty;
@Expose
@SerializedName("usesPerCoupon")
public Integer usesPerCoupon;
@Expose
@SerializedName("usesPerCust")
public Integer usesPerCust;
@Expose
@SerializedName("timesUsed")
public Integer timesUsed;
/**
 * Dates stay as the raw JSON strings; nothing in this class parses or compares them.
 */
@Expose
@SerializedName("dateFrom")
public String dateFrom;
@Expose
@SerializedName("dateTo")
public String dateTo;
/**
 * ruleName and shortDesc hold unlocalized text. getRuleName and getShortDesc ignore them and
 * return the Ar or En variant instead.
 */
@Expose
@SerializedName("ruleName")
public String ruleName;
@Expose
@SerializedName("shortDesc")
public String shortDesc;
@Expose
@SerializedName("activeFlag")
public Integer activeFlag;
@Expose
@SerializedName("posId")
public String posId;
@Expose
@SerializedName("maxDiscountAmt")
public Double maxDiscountAmt;
@Expose
@SerializedName("isVisible")
public Integer isVisible;
/**
 * Bound to the JSON key termsAndConds. getTemsAndConds returns tncAr or tncEn, not this field.
 */
@Expose
@SerializedName("termsAndConds")
public String temsAndConds;

    @Expose
    @SerializedName("tnc_en")
    public String tncEn;

    @Expose
    @SerializedName("tnc_ar")
    public String tncAr;

    @Expose
    @SerializedName("shortDesc_en")
    public String shortDescEn;

    @Expose
    @SerializedName("shortDesc_ar")
    public String shortDescAr;

    @Expose
    @SerializedName("ruleName_en")
    public String ruleNameEn;
    @Expose
    @SerializedName("ruleName_ar")
    public String ruleNameAr;

    public int viewType;


    /**
     * Primitive, so an absent key leaves it at 0.0, and it is parcelled without a presence byte.
     */
    @Expose
    @SerializedName("minCartAmt")
    public double minCartAmount;

    @SerializedName("couponHidden")
    public int couponNameHidden;

    @SerializedName("orderType")
    public List<String> orderType;

    @SerializedName("specialInstrns")
    public SpecialInstructions specialInstructions;

    /**
     * Read through both isSupriseCoupon() and getIsSupriseCoupon(), and written by both
     * setSurpriseCoupon and setIsSupriseCoupon.
     */
    @SerializedName("surpriseCoupon")
    public int isSupriseCoupon;

    /**
     * Title and message hold per-language text, which LanguageWiseString.getText resolves against
     * the current language.
     */
    @Expose
    @SerializedName("surpriseMsg")
    public LanguageWiseString surpriseDialogMessage;

    @Expose
    @SerializedName("surpriseImg")
    public String surpriseDialogImage;


    @Expose
    @SerializedName("surpriseItemImg")
    public String surpriseItemImage;

    @Expose
    @SerializedName("surpriseTitle")
    public LanguageWiseString surpriseDialogTitle;

    @Expose
    @SerializedName("categoryId")
    public int categoryId;

    @SerializedName("loyaltyStatus")
    public int loyaltyStatus;

    /**
     * Parcelled with writeTypedList and rebuilt through CategoryCondition.CREATOR, so that type
     * must implement Parcelable.
     */
    @Expose
    @SerializedName("condition")
    public List<CategoryCondition> condition;


    @Expose
    @SerializedName("couponType")
    public String couponType;

    @Expose
    @SerializedName("cardType")
    public String cardType;

    @Expose
    @SerializedName("paymentMethod")
    public int paymentMethod;


    /**
     * Rebuilds a deal from a Parcel filled by writeToParcel. A Parcel stores no field names, so a
     * single missing or reordered read shifts every later value into the wrong field.
     */
    public Deal(Parcel in) {
        couponId = in.readString();
        couponCode = in.readString();
        promotionType = in.readString();
        // Presence byte: 0 means the writer saw null and wrote no value, so no float is consumed
        // here. For example, a null discountAmount leaves only the byte 0, and the next byte read
        // is the flag for maxDiscountQty.
        if (in.readByte() == 0) {
            discountAmount = null;
        } else {
            discountAmount = in.readFloat();
        }
        if (in.readByte() == 0) {
            maxDiscountQty = null;
        } else {
            maxDiscountQty = in.readDouble();
        }
        if (in.readByte() == 0) {
            usesPerCoupon = null;
        } else {
            usesPerCoupon = in.readInt();
        }
        if (in.readByte() == 0) {
            usesPerCust = null;
        } else {
            usesPerCust = in.readInt();
        }
        if (in.readByte() == 0) {
            timesUsed = null;
        } else {
            timesUsed = in.readInt();
        }
        dateFrom = in.readString();
        dateTo = in.readString();
        ruleName = in.readString();
        shortDesc = in.readString();
        if (in.readByte() == 0) {
            activeFlag = null;
        } else {
            activeFlag = in.readInt();
        }
        posId = in.readString();
        if (in.readByte() == 0) {
            maxDiscountAmt = null;
        } else {
            maxDiscountAmt = in.readDouble();
        }
        if (in.readByte() == 0) {
            isVisible = null;
        } else {
            isVisible = in.readInt();
        }
        temsAndConds = in.readString();
        tncEn = in.readString();
        tncAr = in.readString();
        shortDescEn = in.readString();
        shortDescAr = in.readString();
        ruleNameEn = in.readString();
        ruleNameAr = in.readString();
        // Primitive fields have no presence byte and are read straight back. A deal built with the
        // no-arg constructor and never filled sends them as 0.
        viewType = in.readInt();
        minCartAmount = in.readDouble();
        couponNameHidden = in.readInt();
        // A list written as null comes back as null, not as an empty list.
        orderType = in.createStringArrayList();
        // readParcelable needs the nested type's class loader to find its CREATOR. An object
        // written as null by writeParcelable reads back as null.
        specialInstructions = in.readParcelable(SpecialInstructions.class.getClassLoader());
        surpriseDialogMessage = in.readParcelable(LanguageWiseString.class.getClassLoader());
        surpriseDialogImage = in.readString();
        surpriseItemImage = in.readString();
        surpriseDialogTitle = in.readParcelable(LanguageWiseString.class.getClassLoader());
        condition = in.createTypedArrayList(CategoryCondition.CREATOR);
        couponType = in.readString();
        cardType = in.readString();
        paymentMethod = in.readInt();
        // These last four reads mirror the last four writes, which do not follow the field
        // declaration order. Both sides must match the parcel order, not the declaration order.
        isSupriseCoupon = in.readInt();
        categoryId = in.readInt();
        loyaltyStatus = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<Deal> CREATOR = new Creator<Deal>() {
        @Override
        public Deal createFromParcel(Parcel in) {
            return new Deal(in);
        }

        @Override
        public Deal[] newArray(int size) {
            return new Deal[size];
        }
    };

    public Integer getActiveFlag() {
        return activeFlag;
    }

    /**
     * With promotionType by_percent in any letter case, discountAmount is a percentage: a price of
     * 200 with discountAmount 15 gives (200 * 15) / 100 = 30. Any other or empty type returns
     * discountAmount unchanged as a flat amount and ignores price. The percent branch unboxes both
     * price and discountAmount, so a null in either throws NullPointerException; the flat branch
     * can return null.
     */
    public Float getCalculatedDiscountAmount(Float price) {

        if (!TextUtils.isEmpty(promotionType) && promotionType.equalsIgnoreCase("by_percent")) {
            return (price * discountAmount) / 100;
        }

        return discountAmount;
    }

    public String getCardType() {
        return cardType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<CategoryCondition> getCondition() {
        return condition;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public Float getDiscountAmount() {
        return discountAmount;
    }

    public int getIsSupriseCoupon() {
        return isSupriseCoupon;
    }

    public Integer getIsVisible() {
        return isVisible;
    }

    public int getLoyaltyStatus() {
        return loyaltyStatus;
    }

    public Double getMaxDiscountAmt() {
        return maxDiscountAmt;
    }

    public Double getMaxDiscountQty() {
        return maxDiscountQty;
    }

    public double getMinCartAmount() {
        return minCartAmount;
    }

    public List<String> getOrderType() {
        return orderType;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public String getPosId() {
        return posId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    /**
     * A stored language of Ar, in any case, gives ruleNameAr; any other value, En included, gives
     * ruleNameEn. The local LanguageManager instance is only null-checked here.
     */
    public String getRuleName() {

        String language = PrefManager.getLanguage();

        // Creates the shared LanguageManager if it is absent; the null check after it throws if the instance
        // is still missing.
        if (LanguageManager.instance == null) {
            LanguageManager.instance = new LanguageManager();
        }
        LanguageManager instance = LanguageManager.instance;
        if (instance == null) {
            throw new IllegalStateException("instance");
        }
        if (language.equalsIgnoreCase("Ar")) {
            return ruleNameAr;
        } else {
            return ruleNameEn;
        }
    }

    public String getRuleNameAr() {
        return ruleNameAr;
    }

    public String getRuleNameEn() {
        return ruleNameEn;
    }

    /**
     * Follows the same rule as getRuleName, choosing between shortDescAr and shortDescEn. equals
     * and hashCode call this method, so they also read the language preference on every call.
     */
    public String getShortDesc() {

        String language = PrefManager.getLanguage();

        if (LanguageManager.instance == null) {
            LanguageManager.instance = new LanguageManager();
        }
        LanguageManager instance = LanguageManager.instance;
        if (instance == null) {
            throw new IllegalStateException("instance");
        }
        if (language.equalsIgnoreCase("Ar")) {
            return shortDescAr;
        } else {
            return shortDescEn;
        }
    }

    public String getShortDescAr() {
        return shortDescAr;
    }

    public String getShortDescEn() {
        return shortDescEn;
    }

    public SpecialInstructions getSpecialInstructions() {
        return specialInstructions;
    }

    public String getSurpriseDialogImage() {
        return surpriseDialogImage;
    }

    public LanguageWiseString getSurpriseDialogMessage() {
        return surpriseDialogMessage;
    }

    public LanguageWiseString getSurpriseDialogTitle() {
        return surpriseDialogTitle;
    }

    public String getSurpriseItemImage() {
        return surpriseItemImage;
    }

    /**
     * Returns tncAr when the language is Ar in any case and tncEn otherwise.
     */
    public String getTemsAndConds() {

        String language = PrefManager.getLanguage();

        if (LanguageManager.instance == null) {
            LanguageManager.instance = new LanguageManager();
        }
        LanguageManager instance = LanguageManager.instance;
        if (instance == null) {
            throw new IllegalStateException("instance");
        }
        if (language.equalsIgnoreCase("Ar")) {
            return tncAr;
        } else {
            return tncEn;
        }

    }


    public Integer getTimesUsed() {
        return timesUsed;
    }


    public String getTncAr() {
        return tncAr;
    }

    public String getTncEn() {
        return tncEn;
    }

    public Integer getUsesPerCoupon() {
        return usesPerCoupon;
    }

    public Integer getUsesPerCust() {
        return usesPerCust;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Returns the raw int from the couponHidden key, not a boolean.
     */
    public int isCouponNameHidden() {
        return couponNameHidden;
    }

    public int isSupriseCoupon() {
        return isSupriseCoupon;
    }

    public void setActiveFlag(Integer activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCondition(List<CategoryCondition> condition) {
        this.condition = condition;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponNameHidden(int couponNameHidden) {
        this.couponNameHidden = couponNameHidden;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setDiscountAmount(Float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setIsSupriseCoupon(int isSupriseCoupon) {
        this.isSupriseCoupon = isSupriseCoupon;
    }

    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }

    public void setLoyaltyStatus(int loyaltyStatus) {
        this.loyaltyStatus = loyaltyStatus;
    }

    public void setMaxDiscountAmt(Double maxDiscountAmt) {
        this.maxDiscountAmt = maxDiscountAmt;
    }

    public void setMaxDiscountQty(Double maxDiscountQty) {
        this.maxDiscountQty = maxDiscountQty;
    }

    public void setMinCartAmount(double minCartAmount) {
        this.minCartAmount = minCartAmount;
    }

    public void setOrderType(List<String> orderType) {
        this.orderType = orderType;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleNameAr(String ruleNameAr) {
        this.ruleNameAr = ruleNameAr;
    }

    public void setRuleNameEn(String ruleNameEn) {
        this.ruleNameEn = ruleNameEn;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setShortDescAr(String shortDescAr) {
        this.shortDescAr = shortDescAr;
    }

    public void setShortDescEn(String shortDescEn) {
        this.shortDescEn = shortDescEn;
    }

    public void setSpecialInstructions(SpecialInstructions specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setSurpriseCoupon(int isSupriseCoupon) {
        this.isSupriseCoupon = isSupriseCoupon;
    }

    public void setSurpriseDialogImage(String surpriseDialogImage) {
        this.surpriseDialogImage = surpriseDialogImage;
    }

    public void setSurpriseDialogMessage(LanguageWiseString surpriseDialogMessage) {
        this.surpriseDialogMessage = surpriseDialogMessage;
    }

    public void setSurpriseDialogTitle(LanguageWiseString surpriseDialogTitle) {
        this.surpriseDialogTitle = surpriseDialogTitle;
    }

    public void setSurpriseItemImage(String surpriseItemImage) {
        this.surpriseItemImage = surpriseItemImage;
    }

    public void setTemsAndConds(String temsAndConds) {
        this.temsAndConds = temsAndConds;
    }

    public void setTimesUsed(Integer timesUsed) {
        this.timesUsed = timesUsed;
    }

    public void setTncAr(String tncAr) {
        this.tncAr = tncAr;
    }

    public void setTncEn(String tncEn) {
        this.tncEn = tncEn;
    }

    public void setUsesPerCoupon(Integer usesPerCoupon) {
        this.usesPerCoupon = usesPerCoupon;
    }

    public void setUsesPerCust(Integer usesPerCust) {
        this.usesPerCust = usesPerCust;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    /**
     * Leaves every field at null or 0. Gson uses this constructor when decoding and then fills the
     * fields by reflection.
     */
    public Deal() {
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them, so adding or moving
     * a field means changing both methods at the same position. flags is not used, and nested
     * parcelables are written with flags 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeString(couponCode);
        dest.writeString(promotionType);
        // Each boxed number is written as a presence byte, 0 for null and 1 for present, followed
        // by the value only when it is present. Without this guard, writeFloat on a null Float
        // would throw while unboxing.
        if (discountAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(discountAmount);
        }
        if (maxDiscountQty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(maxDiscountQty);
        }
        if (usesPerCoupon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(usesPerCoupon);
        }
        if (usesPerCust == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(usesPerCust);
        }
        if (timesUsed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(timesUsed);
        }
        dest.writeString(dateFrom);
        dest.writeString(dateTo);
        dest.writeString(ruleName);
        dest.writeString(shortDesc);
        if (activeFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(activeFlag);
        }
        dest.writeString(posId);
        if (maxDiscountAmt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(maxDiscountAmt);
        }
        if (isVisible == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isVisible);
        }
        dest.writeString(temsAndConds);
        dest.writeString(tncEn);
        dest.writeString(tncAr);
        dest.writeString(shortDescEn);
        dest.writeString(shortDescAr);
        dest.writeString(ruleNameEn);
        dest.writeString(ruleNameAr);
        dest.writeInt(viewType);
        dest.writeDouble(minCartAmount);
        dest.writeInt(couponNameHidden);
        dest.writeStringList(orderType);
        // writeParcelable records the object's class name before its data, which is why the reader
        // passes a class loader.
        dest.writeParcelable(specialInstructions, 0);
        dest.writeParcelable(surpriseDialogMessage, 0);
        dest.writeString(surpriseDialogImage);
        dest.writeString(surpriseItemImage);
        dest.writeParcelable(surpriseDialogTitle, 0);
        // writeTypedList writes each element's data without its class name, so the reader must
        // supply CategoryCondition.CREATOR itself.
        dest.writeTypedList(condition);
        dest.writeString(couponType);
        dest.writeString(cardType);
        dest.writeInt(paymentMethod);
        dest.writeInt(isSupriseCoupon);
        dest.writeInt(categoryId);
        dest.writeInt(loyaltyStatus);
    }

    /**
     * Two deals are equal when couponId, the localized short description and the localized rule
     * name match, ignoring case. Because the description and name depend on the current language,
     * equality can change when the language preference changes. A null value matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Deal)) return false;
        Deal other = (Deal) o;
        return Objects.equals(foldCase(getCouponId()), foldCase(other.getCouponId()))
                && Objects.equals(foldCase(getShortDesc()), foldCase(other.getShortDesc()))
                && Objects.equals(foldCase(getRuleName()), foldCase(other.getRuleName()));
    }

    /**
     * Hashes the same three values as equals, case-folded per character the way equalsIgnoreCase
     * compares them, so deals that differ only in letter case hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(foldCase(getCouponId()), foldCase(getShortDesc()), foldCase(getRuleName()));
    }

    /**
     * Folds a string so that any two strings equal under equalsIgnoreCase fold to the same result;
     * for example, SAVE10 and save10 both become save10. null stays null, so Objects.equals and
     * Objects.hash treat a missing value as a separate case.
     */
    private static String foldCase(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            // Mapping each char to upper case and then to lower case mirrors how equalsIgnoreCase
            // compares char by char. Working one char at a time keeps the length unchanged, which
            // String.toLowerCase does not guarantee.
            sb.append(Character.toLowerCase(Character.toUpperCase(s.charAt(i))));
        }
        return sb.toString();
    }

}
