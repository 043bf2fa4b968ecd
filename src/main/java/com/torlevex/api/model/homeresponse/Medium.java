/*
 * Represents one media item inside a home widget. Gson fills it from the JSON keys in its
 * annotations, it travels between components as a Parcelable, and compareTo sorts items by
 * sequence. An item can carry a CtaAction and a DisplayDay, both parceled as nested Parcelables.
 * equals and hashCode look only at the media URLs, type, extension and ribbon text, and
 * HomeJsonData.areMediaSame builds on them when it compares a widget's media list.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Medium implements Parcelable, Comparable<Medium> {

    /**
     * Sorts ascending by sequence: sequence 2 against 5 returns -1, and 5 against 2 returns 1.
     * Equal sequences return 0 whatever the other fields hold, so two items that differ under
     * equals can still tie here.
     */
    @Override
    public int compareTo(Medium o) {
        if (getSequence() == o.getSequence()) {
            return 0;
        } else if (getSequence() > o.getSequence()) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Reads twenty-six values in the exact order writeToParcel writes them. A Parcel carries no
     * field names, so inserting or reordering a field on one side only shifts every later read.
     * isAllreadyHandled is not among them, so a rebuilt item starts with it false.
     */
    public Medium(Parcel in) {
        sequence = in.readInt();
        mediaUrl = in.readString();
        mediaType = in.readString();
        extension = in.readString();
        theme = in.readString();
        bgColorCode = in.readString();
        thumb = in.readString();
        // readParcelable needs a class loader that can find CtaAction, and it returns null when
        // writeParcelable was given null.
        action = in.readParcelable(CtaAction.class.getClassLoader());
        title = in.readString();
        gif = in.readString();
        ribbonUrl = in.readString();
        videoUrl = in.readString();
        componentBgColor = in.readString();
        outerCircleColor = in.readString();
        addMediaUrl = in.readString();
        addRibbonUrl = in.readString();
        ribbonText = in.readString();
        unitID = in.readString();
        autoScrollTime = in.readLong();
        to = in.readString();
        from = in.readString();
        isPause = in.readInt();
        timerTextBgColor = in.readString();
        timerTextColor = in.readString();
        displayDay = in.readParcelable(DisplayDay.class.getClassLoader());
        loyaltyBanner = in.readInt();
    }

    private String to;
    private String from;
    private long autoScrollTime;

    /**
     * These two keys are snake_case (timer_text_bg_color, timer_text_color), unlike the camelCase
     * keys of most other fields.
     */
    @SerializedName("timer_text_bg_color")
    private String timerTextBgColor;

    @SerializedName("timer_text_color")
    private String timerTextColor;

    public long getAutoScrollTime() {
        return autoScrollTime;
    }

    public void setAutoScrollTime(long autoScrollTime) {
        this.autoScrollTime = autoScrollTime;
    }

    public String getTimerTextBgColor() {
        return timerTextBgColor;
    }

    public void setTimerTextBgColor(String timerTextBgColor) {
        this.timerTextBgColor = timerTextBgColor;
    }

    public String getTimerTextColor() {
        return timerTextColor;
    }

    public void setTimerTextColor(String timerTextColor) {
        this.timerTextColor = timerTextColor;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    @Expose
    @SerializedName("unitID")
    private String unitID;

    public String getRibbonText() {
        return ribbonText;
    }

    public void setRibbonText(String ribbonText) {
        this.ribbonText = ribbonText;
    }

    @Expose
    @SerializedName("ribbonText")
    private String ribbonText;

    public String getOuterCircleColor() {
        return outerCircleColor;
    }

    public void setOuterCircleColor(String outerCircleColor) {
        this.outerCircleColor = outerCircleColor;
    }

    @Expose
    @SerializedName("outerCircleColor")
    private String outerCircleColor;

    public String getComponentBgColor() {
        return componentBgColor;
    }

    public void setComponentBgColor(String componentBgColor) {
        this.componentBgColor = componentBgColor;
    }

    @Expose
    @SerializedName("componentBgColor")
    private String componentBgColor;

    public String getAddMediaUrl() {
        return addMediaUrl;
    }

    public void setAddMediaUrl(String addMediaUrl) {
        this.addMediaUrl = addMediaUrl;
    }

    public String getAddRibbonUrl() {
        return addRibbonUrl;
    }

    public void setAddRibbonUrl(String addRibbonUrl) {
        this.addRibbonUrl = addRibbonUrl;
    }

    @Expose
    @SerializedName("addMediaUrl")
    private String addMediaUrl;
    @Expose
    @SerializedName("addRibbonUrl")
    private String addRibbonUrl;
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    @Expose
    @SerializedName("gif")
    private String gif;
    @Expose
    @SerializedName("action")
    private CtaAction action;
    @Expose
    @SerializedName("thumb")
    private String thumb;
    @Expose
    @SerializedName("bgColorCode")
    private String bgColorCode;
    @Expose
    @SerializedName("theme")
    private String theme;
    @Expose
    @SerializedName("extension")
    private String extension;
    @Expose
    @SerializedName("mediaType")
    private String mediaType;
    @Expose
    @SerializedName("mediaUrl")
    private String mediaUrl;

    public String getRibbonUrl() {
        return ribbonUrl;
    }

    public void setRibbonUrl(String ribbonUrl) {
        this.ribbonUrl = ribbonUrl;
    }

    @Expose
    @SerializedName("ribbonUrl")
    private String ribbonUrl;
    @Expose
    @SerializedName("sequence")
    private int sequence;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Expose
    @SerializedName("title")
    private String title;

    public String getBgColorCode() {
        return bgColorCode;
    }

    public void setBgColorCode(String bgColorCode) {
        this.bgColorCode = bgColorCode;
    }

    public CtaAction getAction() {
        return action;
    }

    public void setAction(CtaAction action) {
        this.action = action;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public boolean isAllreadyHandled() {
        return isAllreadyHandled;
    }

    public void setAllreadyHandled(boolean allreadyHandled) {
        isAllreadyHandled = allreadyHandled;
    }

    /**
     * Has no SerializedName and is not parceled, so a copy rebuilt from a parcel always starts
     * false.
     */
    private boolean isAllreadyHandled = false;
    /**
     * Starts at 1 on an item built without a parcel, and is parceled as an int between from and
     * timerTextBgColor.
     */
    private int isPause = 1;

    /**
     * Boxed Integer. If the JSON sends null here, it is parceled as 0.
     */
    @Expose
    @SerializedName("is_loyalty_banner")
    private Integer loyaltyBanner = 0;

    @Expose
    @SerializedName("displayDay")
    private DisplayDay displayDay;

    public DisplayDay getDisplayDay() {
        return displayDay;
    }

    public void setDisplayDay(DisplayDay displayDay) {
        this.displayDay = displayDay;
    }

    public Medium() {
    }

    /**
     * Rebuilds items through the Parcel constructor. newArray returns an array of the requested
     * size with every slot null.
     */
    public static final Creator<Medium> CREATOR = new Creator<Medium>() {
        @Override
        public Medium createFromParcel(Parcel in) {
            return new Medium(in);
        }

        @Override
        public Medium[] newArray(int size) {
            return new Medium[size];
        }
    };

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(sequence);
        out.writeString(mediaUrl);
        out.writeString(mediaType);
        out.writeString(extension);
        out.writeString(theme);
        out.writeString(bgColorCode);
        out.writeString(thumb);
        // writeParcelable records the class name before the contents, so readParcelable can
        // rebuild the right type. A null action round-trips as null.
        out.writeParcelable(action, i);
        out.writeString(title);
        out.writeString(gif);
        out.writeString(ribbonUrl);
        out.writeString(videoUrl);
        out.writeString(componentBgColor);
        out.writeString(outerCircleColor);
        out.writeString(addMediaUrl);
        out.writeString(addRibbonUrl);
        out.writeString(ribbonText);
        out.writeString(unitID);
        out.writeLong(autoScrollTime);
        out.writeString(to);
        out.writeString(from);
        out.writeInt(isPause);
        out.writeString(timerTextBgColor);
        out.writeString(timerTextColor);
        // Nested the same way as action; a null displayDay comes back null on read.
        out.writeParcelable(displayDay, i);
        out.writeInt(loyaltyBanner != null ? loyaltyBanner : 0);
    }

    /**
     * Every compared field must be non-null and match; if mediaUrl, videoUrl, addMediaUrl,
     * addRibbonUrl or ribbonText is null on either side, the result is false. An item with null
     * mediaUrl is therefore not even equal to a field-for-field copy of itself, only to the same
     * reference. videoUrl matches ignoring case, so hashCode leaves it out.
     */
    @Override
    public boolean equals(Object obj) {
        // Checks run in a fixed order (mediaUrl, then mediaType and extension, videoUrl,
        // addMediaUrl, addRibbonUrl, ribbonText), and the first failure returns false. Sequence,
        // title, action, colors and displayDay are not compared, so items differing only in those
        // are equal. Example: same URLs, type and extension, with videoUrl "A.mp4" against
        // "a.mp4", returns true.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Medium item2 = (Medium) obj;
        if (mediaUrl != null && mediaUrl.equals(item2.getMediaUrl())) {
            // Only this side's mediaType and extension are null-checked. A null on the other side
            // still fails, because String.equals(null) returns false.
            if (mediaType != null && extension != null &&
                    mediaType.equals(item2.getMediaType()) &&
                    extension.equals(item2.getExtension())) {
                if (videoUrl != null && item2.getVideoUrl() != null &&
                        videoUrl.equalsIgnoreCase(item2.getVideoUrl())) {
                    if (addMediaUrl != null && item2.getAddMediaUrl() != null &&
                            addMediaUrl.equals(item2.getAddMediaUrl())) {
                        if (addRibbonUrl != null && item2.getAddRibbonUrl() != null &&
                                addRibbonUrl.equals(item2.getAddRibbonUrl())) {
                            if (ribbonText != null && item2.getRibbonText() != null &&
                                    ribbonText.equals(item2.getRibbonText())) {
                                return true;
                            } else
                                return false;
                        } else
                            return false;
                    } else
                        return false;
                } else
                    return false;
            } else
                return false;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // Two items equal under equals share all six hashed values, so their hashes agree. Items
        // with null fields still hash, because Objects.hash accepts nulls.
        return Objects.hash(mediaUrl, mediaType, extension, addMediaUrl, addRibbonUrl, ribbonText);
    }

    /**
     * Can return null after setLoyaltyBanner(null) or a JSON null; only a copy rebuilt from a
     * parcel is sure to hold a number.
     */
    public Integer getLoyaltyBanner() {
        return loyaltyBanner;
    }

    public void setLoyaltyBanner(Integer loyaltyBanner) {
        this.loyaltyBanner = loyaltyBanner;
    }
}
