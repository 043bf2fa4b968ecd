/*
 * Holds one widget entry of a home record: its id, the owning homeId, a sequence number, a
 * HomeJsonData payload, locale and menu ids, plus product, order-history, auth and pending-order
 * data. compareTo orders entries by ascending sequence, equals decides whether two entries carry
 * the same content, and clone gives a copy with its own product list. Only the id, homeId,
 * sequence, locale, menu, payload, flag and unicode fields go through the parcel, so the product
 * list, order history, auth model and pending order are lost on a round trip.
 */
package com.torlevex.api.db.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.torlevex.api.db.entity.menu.PendingOrderUIDTO;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("All")
public class HomeWidgets implements Parcelable, Comparable<HomeWidgets>, Cloneable {

    @Expose
    private int id;

    @Expose
    private int homeId;

    @Expose
    private int sequence;
    @Expose
    private HomeJsonData homeWidget;
    @Expose
    private String language;
    private String country;
    private String langCountry;
    private int menuId;
    private int menuTempId;
    /**
     * A boxed flag that stays null until set; package-private, unlike the other fields.
     */
    Boolean isImageBaseUrlHasChanged;
    private List<ProductUiDto> productUiDtos;

    private OrderHistoryList orderHistoryList;
    private Object authResponseModel;
    private PendingOrderUIDTO pendingOrderUIDTO;
    private String unicode;

    public HomeWidgets() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; the flag byte becomes a non-null
     * Boolean, true only for a nonzero byte.
     */
    public HomeWidgets(Parcel in) {
        id = in.readInt();
        homeId = in.readInt();
        sequence = in.readInt();
        // The HomeJsonData class loader is passed so the nested parcelable can be resolved.
        homeWidget = in.readParcelable(HomeJsonData.class.getClassLoader());
        language = in.readString();
        country = in.readString();
        langCountry = in.readString();
        menuId = in.readInt();
        menuTempId = in.readInt();
        isImageBaseUrlHasChanged = in.readByte() != 0;
        unicode = in.readString();
    }

    public static final Creator<HomeWidgets> CREATOR = new Creator<HomeWidgets>() {
        @Override
        public HomeWidgets createFromParcel(Parcel in) {
            return new HomeWidgets(in);
        }

        @Override
        public HomeWidgets[] newArray(int size) {
            return new HomeWidgets[size];
        }
    };

    @Override
    public int compareTo(HomeWidgets otherHomeWidgets) {
        // Subtracts sequences, so an entry with sequence 2 sorts before one with 5 (2 - 5 = -3).
        return this.sequence - otherHomeWidgets.getSequence();
    }

    /**
     * Order-sensitive, element-by-element equals check: [a, b] and [b, a] differ; two null lists
     * match, while a null list never matches an empty one.
     */
    private boolean areSameProductsList(List<ProductUiDto> productList1, List<ProductUiDto> productList2) {
        if (productList1 == null && productList2 == null)
            return true;
        if (productList1 == null || productList2 == null)
            return false;

        if (productList1.size() != productList2.size()) {
            return false;
        } else {
            for (int i = 0; i < productList1.size(); i++) {
                if (!productList1.get(i).equals(productList2.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Compares two pending orders; two nulls count as the same.
     */
    private boolean areTrackOrderSame(PendingOrderUIDTO pendingOrderUIDTO1, PendingOrderUIDTO pendingOrderUIDTO2) {
        if (pendingOrderUIDTO1 == null && pendingOrderUIDTO2 == null)
            return true;
        if (pendingOrderUIDTO1 == null || pendingOrderUIDTO2 == null)
            return false;
        else {
            return pendingOrderUIDTO1.equals(pendingOrderUIDTO2);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies every field by reference, including homeWidget and pendingOrderUIDTO;
        // only the product list is rebuilt below.
        HomeWidgets homeWidgets = (HomeWidgets) super.clone();

        List<ProductUiDto> updatedProductUiDtoList = new ArrayList<>();
        if (productUiDtos != null) {
            for (int i = 0; i < productUiDtos.size(); i++) {
                // Each product is cloned, so edits to the copy's products do not reach this
                // instance's list.
                updatedProductUiDtoList.add((ProductUiDto) this.productUiDtos.get(i).clone());
            }
            // When productUiDtos is null the copy keeps the null reference from super.clone.
            homeWidgets.setProductUiDtos(updatedProductUiDtoList);
        }

        return homeWidgets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses the exact class, so a subclass instance never equals a HomeWidgets.
        if (obj == null || getClass() != obj.getClass())
            return false;
        // Only the payload, the flag, the products, the pending order and the sequence decide
        // equality; id, homeId, locale and menu fields are ignored.
        HomeWidgets homeWidgets = (HomeWidgets) obj;

        // A null homeWidget equals only another null one. The Boolean flag is compared with ==,
        // which is reference equality on Boolean objects.
        return Objects.equals(homeWidget, homeWidgets.homeWidget) && isImageBaseUrlHasChanged == homeWidgets.isImageBaseUrlHasChanged
                && areSameProductsList(this.productUiDtos, homeWidgets.productUiDtos)
                && areTrackOrderSame(this.pendingOrderUIDTO, homeWidgets.pendingOrderUIDTO)
                && sequence == homeWidgets.sequence;
    }

    public Object getAuthResponseModel() {
        return authResponseModel;
    }

    public String getCountry() {
        return country;
    }

    public int getHomeId() {
        return homeId;
    }

    public HomeJsonData getHomeWidget() {
        // Replaces the payload's media with a sorted copy on each call, so the returned
        // HomeJsonData is changed in place and its media elements must be Comparable.
        List sortedMediaList = null;
        if (homeWidget.getMedia() != null) {
            sortedMediaList = new ArrayList<>(homeWidget.getMedia());
        } else {
            // A missing media list is replaced by an empty list through setMedia.
            sortedMediaList = new ArrayList();
        }

        // The class-wide lock covers only the sort of this local copy.
        synchronized (HomeWidgets.class) {
            Collections.sort(sortedMediaList);
        }
        homeWidget.setMedia(sortedMediaList);
        return homeWidget;
    }

    public int getId() {
        return id;
    }

    /**
     * May return null for an instance built with the no-arg constructor and never given a value.
     */
    public Boolean getImageBaseUrlHasChanged() {
        return isImageBaseUrlHasChanged;
    }

    public String getLangCountry() {
        return langCountry;
    }

    public String getLanguage() {
        return language;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public OrderHistoryList getOrderHistoryList() {
        return orderHistoryList;
    }

    public PendingOrderUIDTO getPendingOrderUIDTO() {
        return pendingOrderUIDTO;
    }

    public List<ProductUiDto> getProductUiDtos() {
        return productUiDtos;
    }

    public int getSequence() {
        return sequence;
    }

    public String getUnicode() {
        return unicode;
    }

    public void setAuthResponseModel(Object authResponseModel) {
        this.authResponseModel = authResponseModel;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public void setHomeWidget(HomeJsonData homeWidgetData) {
        this.homeWidget = homeWidgetData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageBaseUrlHasChanged(Boolean imageBaseUrlHasChanged) {
        isImageBaseUrlHasChanged = imageBaseUrlHasChanged;
    }

    public void setLangCountry(String langCountry) {
        this.langCountry = langCountry;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setOrderHistoryList(OrderHistoryList orderHistoryList) {
        this.orderHistoryList = orderHistoryList;
    }

    public void setPendingOrderUIDTO(PendingOrderUIDTO pendingOrderUIDTO) {
        this.pendingOrderUIDTO = pendingOrderUIDTO;
    }

    public void setProductUiDtos(List<ProductUiDto> productUiDtos) {
        this.productUiDtos = productUiDtos;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setUnicode(String unicode) {
        this.unicode = unicode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field.
        dest.writeInt(id);
        dest.writeInt(homeId);
        dest.writeInt(sequence);
        // Written with the caller's flags; the constructor reads it back with readParcelable.
        dest.writeParcelable(homeWidget, flags);
        dest.writeString(language);
        dest.writeString(country);
        dest.writeString(langCountry);
        dest.writeInt(menuId);
        dest.writeInt(menuTempId);
        // A flag that was never set is written as false.
        dest.writeByte((byte) (Boolean.TRUE.equals(isImageBaseUrlHasChanged) ? 1 : 0));
        dest.writeString(unicode);
    }
}
