/*
 * Maps the four country-change layout resources to their binding implementation classes for
 * Android data binding. `getDataBinder` turns a layout resource id into a small local id through
 * `INTERNAL_LAYOUT_ID_LOOKUP`, checks that the inflated root view carries the expected tag string,
 * and only then builds the matching binding. `getLayoutId` goes the other way, from tag string to
 * resource id, through `InnerLayoutIdLookup`. `collectDependencies` adds the base adapters mapper
 * so that its layouts are resolved alongside these ones.
 */
package com.torlevex.countrymanager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.kfc.oman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.data.util.tracking.analytics.AdpterChangeCountryItemBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.core.data.util.tracking.analytics.LayoutChangeCountryBindingImpl;
import app.core.data.util.tracking.analytics.LayoutChangeCountryFlatViewBindingImpl;
import app.core.data.util.tracking.analytics.LayoutChangeCountryNonServicableCountryBindingImpl;
import app.core.data.util.tracking.analytics.MapBuilder;
import app.core.data.util.tracking.analytics.PrefUtils;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because a lookup miss in `INTERNAL_LAYOUT_ID_LOOKUP` yields 0, which
   * `getDataBinder` treats as "not one of ours".
   */
  private static final int LAYOUT_ADPTERCHANGECOUNTRYITEM = 1;

  private static final int LAYOUT_LAYOUTCHANGECOUNTRY = 2;

  private static final int LAYOUT_LAYOUTCHANGECOUNTRYFLATVIEW = 3;

  private static final int LAYOUT_LAYOUTCHANGECOUNTRYNONSERVICABLECOUNTRY = 4;

  /**
   * Keyed by `R.layout` resource id, valued by the local ids above; the capacity of 4 matches the
   * four entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adpter_change_country_item, LAYOUT_ADPTERCHANGECOUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_country, LAYOUT_LAYOUTCHANGECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_country_flat_view, LAYOUT_LAYOUTCHANGECOUNTRYFLATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_country_non_servicable_country, LAYOUT_LAYOUTCHANGECOUNTRYNONSERVICABLECOUNTRY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // `SparseIntArray.get` returns 0 for a missing key, so a layout id not registered here skips
    // the switch and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared against the fixed "layout/<name>_0" string for the layout. A known
      // layout whose root view has no tag fails at once rather than building a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADPTERCHANGECOUNTRYITEM: {
          // The tag must equal the exact string for this layout; any other tag throws with the
          // received value appended, so a view inflated from a different layout is never bound
          // with this class.
          if("layout/adpter_change_country_item_0".equals(tag)) {
            return new AdpterChangeCountryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrefUtils.concat("The tag for adpter_change_country_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCHANGECOUNTRY: {
          if("layout/layout_change_country_0".equals(tag)) {
            return new LayoutChangeCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrefUtils.concat("The tag for layout_change_country is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCHANGECOUNTRYFLATVIEW: {
          if("layout/layout_change_country_flat_view_0".equals(tag)) {
            return new LayoutChangeCountryFlatViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrefUtils.concat("The tag for layout_change_country_flat_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCHANGECOUNTRYNONSERVICABLECOUNTRY: {
          if("layout/layout_change_country_non_servicable_country_0".equals(tag)) {
            return new LayoutChangeCountryNonServicableCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PrefUtils.concat("The tag for layout_change_country_non_servicable_country is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a registered layout the first view
    // must still carry a tag, but this method then falls through to null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; any other id gets null from `SparseArray.get`.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag not found in the map both give 0, so callers see the same "unknown"
    // value; the null check on `tmpVal` avoids unboxing a missing entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse table for binding variable ids, holding only the catch-all id 0.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-string to layout-resource-id table read by `getLayoutId`, sized for the four layouts.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // `MapBuilder.putEntries` receives `sKeys` together with each layout resource id and its
      // "layout/<name>_0" tag string, the same tags that `getDataBinder` checks.
      MapBuilder.putEntries(R.layout.adpter_change_country_item, sKeys, "layout/adpter_change_country_item_0",
          R.layout.layout_change_country, "layout/layout_change_country_0",
          R.layout.layout_change_country_flat_view, "layout/layout_change_country_flat_view_0",
          R.layout.layout_change_country_non_servicable_country,
          "layout/layout_change_country_non_servicable_country_0");
    }
  }
}
