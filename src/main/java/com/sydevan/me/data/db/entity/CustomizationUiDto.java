package com.sydevan.me.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.model.BundleProductOptions;
import com.sydevan.me.data.model.ConfigurableProductOption;
import com.sydevan.me.data.model.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A product's customization: a type id, two prices, a selected index and three option lists
 * (bundle options, configurable options and items). Each list has a sorted copy that is built
 * lazily, cached and cleared by its setter or by clone, so the next getter sorts again. equals
 * walks the three lists element by element in order. The Parcel form carries only the source
 * lists, so the sorted copies start null after unparcelling.
 */
public class CustomizationUiDto implements Cloneable, Parcelable {

  @Expose
  @SerializedName("typeId")
  public String typeId;
  @SerializedName("orignalPrice")
  @Expose
  public float originalPrice;
  @SerializedName("sellingPrice")
  @Expose
  public float sellingPrice;
  @Expose
  @SerializedName("selectedItem")
  public int selectedItem;
  @Expose
  @SerializedName("bundleProductOptions")
  public List<BundleProductOptions> bundleProductOptions;
  @Expose
  @SerializedName("configurableProductOptions")
  public List<ConfigurableProductOption> configurableProductOptions;
  @Expose
  @SerializedName("items")
  public List<Item> items;

  /**
   * Null until the matching getter first runs on a non-empty list; never parcelled or compared.
   */
  public List<Item> sortedItems;
  public List<ConfigurableProductOption> sortedConfigurableProductOptions;
  public List<BundleProductOptions> sortedBundleProductOptions;

  /**
   * Reads in the order writeToParcel writes; the sorted caches are not read and stay null.
   */
  public CustomizationUiDto(Parcel in) {
    typeId = in.readString();
    originalPrice = in.readFloat();
    sellingPrice = in.readFloat();
    selectedItem = in.readInt();
    bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
    configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
    items = in.createTypedArrayList(Item.CREATOR);
  }

  public static final Creator<CustomizationUiDto> CREATOR = new Creator<CustomizationUiDto>() {
    @Override
    public CustomizationUiDto createFromParcel(Parcel in) {
      return new CustomizationUiDto(in);
    }

    @Override
    public CustomizationUiDto[] newArray(int size) {
      return new CustomizationUiDto[size];
    }
  };

  /**
   * On the first call with a non-empty list, null entries are removed from bundleProductOptions
   * itself, not only from the copy, before sorting. For a null or empty list it returns null and
   * retries on the next call.
   */
  public List<BundleProductOptions> getSortedBundleProductOptions() {
    if (sortedBundleProductOptions == null) {
      if (this.bundleProductOptions != null && this.bundleProductOptions.size() > 0) {
        this.bundleProductOptions.removeAll(Collections.singleton(null));
        sortedBundleProductOptions = new ArrayList<>(this.bundleProductOptions);
        Collections.sort(sortedBundleProductOptions);
      }
    }
    return sortedBundleProductOptions;
  }

  /**
   * Unlike the bundle getter, null entries are not removed before sorting. A null or empty list
   * returns null and leaves the cache unset.
   */
  public List<ConfigurableProductOption> getSortedConfigurableProductOptions() {
    if (sortedConfigurableProductOptions == null) {
      if (this.configurableProductOptions != null && this.configurableProductOptions.size() > 0) {
        sortedConfigurableProductOptions = new ArrayList<>(configurableProductOptions);
        Collections.sort(sortedConfigurableProductOptions);
      }
    }
    return sortedConfigurableProductOptions;
  }

  /**
   * Sorts a copy, so items keeps its order. A null or empty list gives null.
   */
  public List<Item> getSortedItems() {
    if (sortedItems == null) {
      if (this.items != null && this.items.size() > 0) {
        sortedItems = new ArrayList<>(items);
        Collections.sort(sortedItems);
      }
    }
    return sortedItems;
  }

  public CustomizationUiDto() {
  }

  /**
   * Deep-copies the option and item lists; type id and selected item are copied as they are.
   **/
  @Override
  public final Object clone() throws CloneNotSupportedException {
    // super.clone shares every list with the original, so each list below is replaced with
    // element-wise clones before the copy is handed out.
    CustomizationUiDto customizationUiDto = (CustomizationUiDto) super.clone();

    List<BundleProductOptions> bundleProductOptionsListClone;
    if (customizationUiDto.bundleProductOptions != null) {
      bundleProductOptionsListClone = new ArrayList<>();
      for (BundleProductOptions bundleProductOptions : customizationUiDto.bundleProductOptions) {
        // A null bundle entry stays null in the copy instead of being cloned.
        bundleProductOptionsListClone.add(bundleProductOptions == null ? null
            : (BundleProductOptions) bundleProductOptions.clone());
      }
      customizationUiDto.bundleProductOptions = bundleProductOptionsListClone;
      customizationUiDto.sortedBundleProductOptions = null;//-- setting null biz post clone again we must do sorting again;
    }

    List<ConfigurableProductOption> configurableProductOptionsClone;
    // Testing this instance's field is the same as testing the copy's, since super.clone copied
    // the reference.
    if (configurableProductOptions != null) {
      configurableProductOptionsClone = new ArrayList<>();
      for (ConfigurableProductOption configurableProductOption : customizationUiDto.configurableProductOptions) {
        configurableProductOptionsClone.add((ConfigurableProductOption) configurableProductOption.clone());
      }
      customizationUiDto.configurableProductOptions = configurableProductOptionsClone;
      customizationUiDto.sortedConfigurableProductOptions = null;//-- setting null biz post clone again we must do sorting again;
    }

    // The backing list is read directly, so the cloned items keep their original order.
    if (customizationUiDto.items != null) {
      List<Item> itemsListClone = new ArrayList<>();
      for (Item item : customizationUiDto.items) {
        itemsListClone.add((Item) item.clone());
      }
      customizationUiDto.items = itemsListClone;
      customizationUiDto.sortedItems = null; //-- setting null biz post clone again we must do sorting again;
    }

    return customizationUiDto;
  }

  public int getSelectedItem() {
    return selectedItem;
  }

  public String getTypeId() {
    return typeId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CustomizationUiDto)) {
      return false;
    }
    CustomizationUiDto that = (CustomizationUiDto) o;
    // Prices are compared with Float.compare, so 0.0f and -0.0f count as different prices.
    if (!(selectedItem == that.selectedItem && Objects
        .equals(typeId, that.typeId) && Float
        .compare(originalPrice, that.originalPrice) == 0 && Float
        .compare(sellingPrice, that.sellingPrice) == 0)) {
      return false;
    }

    // Lists match only when both are null, or when they have the same size and pairwise equal
    // elements in the same order. A null list never equals an empty one, and [a, b] differs from
    // [b, a].
    boolean bundleProductOptionslistsEqual = (bundleProductOptions == null
        && that.bundleProductOptions == null);

    if (bundleProductOptions != null && that.bundleProductOptions != null) {
      if (bundleProductOptions.size() == that.bundleProductOptions.size()) {
        bundleProductOptionslistsEqual = true;
        for (int i = 0; i < bundleProductOptions.size(); i++) {
          if (!bundleProductOptions.get(i).equals(that.bundleProductOptions.get(i))) {
            bundleProductOptionslistsEqual = false;
            break;
          }
        }

      }
    }
    if (!bundleProductOptionslistsEqual) {
      return false;
    }
    boolean itemslistsEqual =
        items == null && that.items == null;

    if (items != null && that.items != null) {
      if (items.size() == that.items.size()) {
        itemslistsEqual = true;
        for (int i = 0; i < items.size(); i++) {
          if (!items.get(i).equals(that.items.get(i))) {
            itemslistsEqual = false;
            break;
          }
        }

      }
    }
    if (!itemslistsEqual) {
      return false;
    }
    boolean configurableProductOptions =
        this.configurableProductOptions == null && that.configurableProductOptions == null;

    if (this.configurableProductOptions != null && that.configurableProductOptions != null) {
      if (this.configurableProductOptions.size() == that.configurableProductOptions.size()) {
        configurableProductOptions = true;
        for (int i = 0; i < this.configurableProductOptions.size(); i++) {
          if (!this.configurableProductOptions.get(i).equals(that.configurableProductOptions.get(i))) {
            configurableProductOptions = false;
            break;
          }
        }

      }
    }
    if (!configurableProductOptions) {
      return false;
    }
    return true;
  }

  /**
   * Clearing the cache makes the next getSortedBundleProductOptions call sort the new list.
   */
  public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
    this.bundleProductOptions = bundleProductOptions;
    this.sortedBundleProductOptions = null;
  }

  public void setConfigurableProductOptions(
      List<ConfigurableProductOption> configurableProductOptions) {
    this.configurableProductOptions = configurableProductOptions;
    this.sortedConfigurableProductOptions = null;
  }

  public void setItems(List<Item> items) {
    this.items = items;
    this.sortedItems=null;
  }

  @Override
  public int hashCode() {
    // Prices are left out of the hash. This still gives equal hashes for equal objects, because
    // equals also checks everything hashed here.
    return Objects
        .hash(typeId, selectedItem, bundleProductOptions, configurableProductOptions, items);
  }

  public void setOriginalPrice(float originalPrice) {
    this.originalPrice = originalPrice;
  }

  public void setSelectedItem(int selectedItem) {
    this.selectedItem = selectedItem;
  }

  public void setSellingPrice(float sellingPrice) {
    this.sellingPrice = sellingPrice;
  }

  public void setTypeId(String typeId) {
    this.typeId = typeId;
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the source lists are written; the receiver rebuilds the sorted copies on demand.
    dest.writeString(typeId);
    dest.writeFloat(originalPrice);
    dest.writeFloat(sellingPrice);
    dest.writeInt(selectedItem);
    dest.writeTypedList(bundleProductOptions);
    dest.writeTypedList(configurableProductOptions);
    dest.writeTypedList(items);
  }
}
