package com.sydevan.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kfc.oman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.data.util.tracking.analytics.AdapterNoLocationResultsBinding;
import app.core.data.util.tracking.analytics.CouponDetailBottomsheetBinding;
import app.core.data.util.tracking.analytics.DialogProgressiveCouponReplaceBinding;
import app.core.data.util.tracking.analytics.FragmentRiderTrackingFeedbackBinding;
import app.core.data.util.tracking.analytics.FragmentRiderTrackingOrderStatusBinding;
import app.core.data.util.tracking.analytics.FragmentRiderTrackingWebViewBinding;
import app.core.data.util.tracking.analytics.ItemMapChooseOrderModeBinding;
import app.core.data.util.tracking.analytics.ItemMapSelectedStoreMarketBinding;
import app.core.data.util.tracking.analytics.ItemMapStoreBinding;
import app.core.data.util.tracking.analytics.ItemMapStoreListBottomsheetBinding;
import app.core.data.util.tracking.analytics.LayoutLocPermissionOnDropDownBinding;
import app.core.data.util.tracking.analytics.LayoutThreeLinesBinding;
import app.core.data.util.tracking.analytics.LoyaltyCartInfoPopupWindowBinding;
import app.core.data.util.tracking.analytics.LoyaltyTermsItemBinding;
import app.core.data.util.tracking.analytics.MapDialogGuidelineBinding;
import app.core.data.util.tracking.analytics.MapDialogNoStoreHrdBinding;
import app.core.data.util.tracking.analytics.MapDialogNostoreBinding;
import app.core.data.util.tracking.analytics.OrderCompletedBinding;
import app.core.data.util.tracking.analytics.OrderModeDialogBinding;
import app.core.data.util.tracking.analytics.RiderTrackingCallConfirmationBinding;
import app.core.data.util.tracking.analytics.RiderTrackingFeedbackHeaderBinding;
import app.core.data.util.tracking.analytics.RiderTrackingFeedbackOptionBinding;
import app.core.data.util.tracking.analytics.RiderTrackingOrderFeedbackBinding;
import app.core.data.util.tracking.analytics.RiderTrackingOrderInfoBinding;
import app.core.data.util.tracking.analytics.RiderTrackingOrderRatingBinding;
import app.core.data.util.tracking.analytics.RiderTrackingOrderStatusBinding;
import app.core.data.util.tracking.analytics.RiderTrackingStatusHeaderBinding;
import app.core.data.util.tracking.analytics.RiderTrackingToolbarBinding;
import app.core.data.util.tracking.analytics.ToolbarBinding;
import app.core.data.util.tracking.analytics.ToolbarMapStoreSelectionBinding;

public class DataBinderMapperImpl
  extends DataBinderMapper
{
  // layout resource id -> index of the binding created in getDataBinder
  public static final SparseIntArray layoutIds = new SparseIntArray(30);
  
  static
  {
    layoutIds.put(R.layout.adapter_no_location_results, 1);
    layoutIds.put(R.layout.coupon_detail_bottomsheet, 2);
    layoutIds.put(R.layout.dialog_progressive_coupon_replace, 3);
    layoutIds.put(R.layout.fragment_rider_tracking_feedback, 4);
    layoutIds.put(R.layout.fragment_rider_tracking_order_status, 5);
    layoutIds.put(R.layout.fragment_rider_tracking_web_view, 6);
    layoutIds.put(R.layout.item_map_choose_order_mode, 7);
    layoutIds.put(R.layout.item_map_selected_store_market, 8);
    layoutIds.put(R.layout.item_map_store, 9);
    layoutIds.put(R.layout.item_map_store_list_bottomsheet, 10);
    layoutIds.put(R.layout.layout_kfc_three_lines, 11);
    layoutIds.put(R.layout.layout_loc_permission_on_drop_down, 12);
    layoutIds.put(R.layout.loyalty_cart_info_popup_window, 13);
    layoutIds.put(R.layout.loyalty_terms_item, 14);
    layoutIds.put(R.layout.map_dialog_guideline, 15);
    layoutIds.put(R.layout.map_dialog_no_store_hrd, 16);
    layoutIds.put(R.layout.map_dialog_nostore, 17);
    layoutIds.put(R.layout.map_dialog_ordermode_not_available, 18);
    layoutIds.put(R.layout.rider_tracking_call_confirmation, 19);
    layoutIds.put(R.layout.rider_tracking_feedback_header, 20);
    layoutIds.put(R.layout.rider_tracking_feedback_option, 21);
    layoutIds.put(R.layout.rider_tracking_order_delivered, 22);
    layoutIds.put(R.layout.rider_tracking_order_feedback, 23);
    layoutIds.put(R.layout.rider_tracking_order_info, 24);
    layoutIds.put(R.layout.rider_tracking_order_rating, 25);
    layoutIds.put(R.layout.rider_tracking_order_status, 26);
    layoutIds.put(R.layout.rider_tracking_status_header, 27);
    layoutIds.put(R.layout.rider_tracking_toolbar, 28);
    layoutIds.put(R.layout.toolbar, 29);
    layoutIds.put(R.layout.toolbar_map_store_selection, 30);
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // The incoming resource id is replaced by its index from layoutIds; an unknown id yields 0,
    // which skips the lookup and returns null.
    layoutId = layoutIds.get(layoutId);
    // Indexes start at 1 so that the 0 returned for a missing key means "not ours" and lets the
    // dependency mappers try.
    if (layoutId > 0)
    {
      Object tag = view.getTag();
      // A tagged root view is required for every layout listed here; a missing tag is a hard
      // failure, not a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the exact tag string before building its binding, so a view inflated from
      // a different layout with the same id mapping fails loudly instead of binding wrong fields.
      switch (layoutId)
      {
      // Unreachable while every value in layoutIds has a case below; adding a layout to the table
      // without a case here makes it return null.
      default: 
        return null;
      case 1: 
        if (!"layout/adapter_no_location_results_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_no_location_results is invalid. Received: " + tag);
        }
        return new AdapterNoLocationResultsBinding(component, view);
      case 2: 
        if (!"layout/coupon_detail_bottomsheet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for coupon_detail_bottomsheet is invalid. Received: " + tag);
        }
        return new CouponDetailBottomsheetBinding(component, view);
      case 3: 
        if (!"layout/dialog_progressive_coupon_replace_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_progressive_coupon_replace is invalid. Received: " + tag);
        }
        return new DialogProgressiveCouponReplaceBinding(component, view);
      case 4: 
        if (!"layout/fragment_rider_tracking_feedback_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_rider_tracking_feedback is invalid. Received: " + tag);
        }
        return new FragmentRiderTrackingFeedbackBinding(component, view);
      case 5: 
        if (!"layout/fragment_rider_tracking_order_status_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_rider_tracking_order_status is invalid. Received: " + tag);
        }
        return new FragmentRiderTrackingOrderStatusBinding(component, view);
      case 6: 
        if (!"layout/fragment_rider_tracking_web_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_rider_tracking_web_view is invalid. Received: " + tag);
        }
        return new FragmentRiderTrackingWebViewBinding(component, view);
      case 7: 
        if (!"layout/item_map_choose_order_mode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_map_choose_order_mode is invalid. Received: " + tag);
        }
        return new ItemMapChooseOrderModeBinding(component, view);
      case 8: 
        if (!"layout/item_map_selected_store_market_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_map_selected_store_market is invalid. Received: " + tag);
        }
        return new ItemMapSelectedStoreMarketBinding(component, view);
      case 9: 
        if (!"layout/item_map_store_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_map_store is invalid. Received: " + tag);
        }
        return new ItemMapStoreBinding(component, view);
      case 10: 
        if (!"layout/item_map_store_list_bottomsheet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_map_store_list_bottomsheet is invalid. Received: " + tag);
        }
        return new ItemMapStoreListBottomsheetBinding(component, view);
      case 11: 
        // The tag and layout name keep the "kfc" part while the binding class does not; the tag
        // must match the resource name, not the class name.
        if (!"layout/layout_kfc_three_lines_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_kfc_three_lines is invalid. Received: " + tag);
        }
        return new LayoutThreeLinesBinding(component, view);
      case 12: 
        if (!"layout/layout_loc_permission_on_drop_down_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_loc_permission_on_drop_down is invalid. Received: " + tag);
        }
        return new LayoutLocPermissionOnDropDownBinding(component, view);
      case 13: 
        if (!"layout/loyalty_cart_info_popup_window_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for loyalty_cart_info_popup_window is invalid. Received: " + tag);
        }
        return new LoyaltyCartInfoPopupWindowBinding(component, view);
      case 14: 
        if (!"layout/loyalty_terms_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for loyalty_terms_item is invalid. Received: " + tag);
        }
        return new LoyaltyTermsItemBinding(component, view);
      case 15: 
        if (!"layout/map_dialog_guideline_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for map_dialog_guideline is invalid. Received: " + tag);
        }
        return new MapDialogGuidelineBinding(component, view);
      case 16: 
        if (!"layout/map_dialog_no_store_hrd_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for map_dialog_no_store_hrd is invalid. Received: " + tag);
        }
        return new MapDialogNoStoreHrdBinding(component, view);
      case 17: 
        if (!"layout/map_dialog_nostore_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for map_dialog_nostore is invalid. Received: " + tag);
        }
        return new MapDialogNostoreBinding(component, view);
      case 18: 
        // This layout is bound by OrderModeDialogBinding, whose name does not follow the resource
        // name.
        if (!"layout/map_dialog_ordermode_not_available_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for map_dialog_ordermode_not_available is invalid. Received: " + tag);
        }
        return new OrderModeDialogBinding(component, view);
      case 19: 
        if (!"layout/rider_tracking_call_confirmation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rider_tracking_call_confirmation is invalid. Received: " + tag);
        }
        return new RiderTrackingCallConfirmationBinding(component, view);
      case 20: 
        if (!"layout/rider_tracking_feedback_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rider_tracking_feedback_header is invalid. Received: " + tag);
        }
        return new RiderTrackingFeedbackHeaderBinding(component, view);
      case 21: 
        if (!"layout/rider_tracking_feedback_option_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rider_tracking_feedback_option is invalid. Received: " + tag);
        }
        return new RiderTrackingFeedbackOptionBinding(component, view);
      case 22: 
        // This layout is bound by OrderCompletedBinding, whose name does not follow the resource
        // name.
        if (!"layout/rider_tracking_order_delivered_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rider_tracking_order_delivered is invalid. Received: " + tag);
        }
        return new OrderCompletedBinding(component, view);
      case 23: 
        if (!"layout/rider_tracking_order_feedback_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rider_tracking_order_feedback is invalid. Received: " + tag);
        }
        return new RiderTrackingOrderFeedbackBinding(component, view);
      case 24: 
        if (!"layout/rider_tracking_order_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rider_tracking_order_info is invalid. Received: " + tag);
        }
        return new RiderTrackingOrderInfoBinding(component, view);
      case 25: 
        if (!"layout/rider_tracking_order_rating_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rider_tracking_order_rating is invalid. Received: " + tag);
        }
        return new RiderTrackingOrderRatingBinding(component, view);
      case 26: 
        if (!"layout/rider_tracking_order_status_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rider_tracking_order_status is invalid. Received: " + tag);
        }
        return new RiderTrackingOrderStatusBinding(component, view);
      case 27: 
        if (!"layout/rider_tracking_status_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rider_tracking_status_header is invalid. Received: " + tag);
        }
        return new RiderTrackingStatusHeaderBinding(component, view);
      case 28: 
        if (!"layout/rider_tracking_toolbar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rider_tracking_toolbar is invalid. Received: " + tag);
        }
        return new RiderTrackingToolbarBinding(component, view);
      case 29: 
        if (!"layout/toolbar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        return new ToolbarBinding(component, view);
      case 30: 
        if (!"layout/toolbar_map_store_selection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for toolbar_map_store_selection is invalid. Received: " + tag);
        }
        return new ToolbarMapStoreSelectionBinding(component, view);
      }
    }
    return null;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // No multi-view binding is built for any layout here; the only effect is to reject an untagged
    // first view of a known layout, and null is returned otherwise, including for a null or empty
    // array.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies()
  {
    // These mappers cover layouts from other modules; they are consulted when this mapper returns
    // null or 0.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<>(3);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.pelrolia.sdk.DataBinderMapperImpl());
    dependencies.add(new com.torlevex.countrymanager.DataBinderMapperImpl());
    return dependencies;
  }
  
  @Override
  public final String convertBrIdToString(int brId)
  {
    // Only id 0 ("_all") is registered, so any other id yields null.
    return DataBinderMapperImpl.BrIds.brNames.get(brId);
  }
  
  @Override
  public final int getLayoutId(String tag)
  {
    // 0 is the "not found" result for a null or unknown tag, matching the 0 sentinel used by
    // getDataBinder.
    int layoutId = 0;
    if (tag != null)
    {
      Integer id = DataBinderMapperImpl.LayoutIds.layoutNameToId.get(tag);
      if (id != null) {
        layoutId = id.intValue();
      }
    }
    return layoutId;
  }
  
  public static final class BrIds
  {
    /**
     * Holds a single entry, so the capacity is 1.
     */
    public static final SparseArray<String> brNames = new SparseArray<>(1);
    
    static
    {
      brNames.put(0, "_all");
    }
  }
  
  public static final class LayoutIds
  {
    /**
     * Maps the tag string of each layout to its resource id; the 30 keys must match the tag checks
     * in getDataBinder one for one.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<>(30);
    
    static
    {
      layoutNameToId.put("layout/adapter_no_location_results_0", R.layout.adapter_no_location_results);
      layoutNameToId.put("layout/coupon_detail_bottomsheet_0", R.layout.coupon_detail_bottomsheet);
      layoutNameToId.put("layout/dialog_progressive_coupon_replace_0", R.layout.dialog_progressive_coupon_replace);
      layoutNameToId.put("layout/fragment_rider_tracking_feedback_0", R.layout.fragment_rider_tracking_feedback);
      layoutNameToId.put("layout/fragment_rider_tracking_order_status_0", R.layout.fragment_rider_tracking_order_status);
      layoutNameToId.put("layout/fragment_rider_tracking_web_view_0", R.layout.fragment_rider_tracking_web_view);
      layoutNameToId.put("layout/item_map_choose_order_mode_0", R.layout.item_map_choose_order_mode);
      layoutNameToId.put("layout/item_map_selected_store_market_0", R.layout.item_map_selected_store_market);
      layoutNameToId.put("layout/item_map_store_0", R.layout.item_map_store);
      layoutNameToId.put("layout/item_map_store_list_bottomsheet_0", R.layout.item_map_store_list_bottomsheet);
      layoutNameToId.put("layout/layout_kfc_three_lines_0", R.layout.layout_kfc_three_lines);
      layoutNameToId.put("layout/layout_loc_permission_on_drop_down_0", R.layout.layout_loc_permission_on_drop_down);
      layoutNameToId.put("layout/loyalty_cart_info_popup_window_0", R.layout.loyalty_cart_info_popup_window);
      layoutNameToId.put("layout/loyalty_terms_item_0", R.layout.loyalty_terms_item);
      layoutNameToId.put("layout/map_dialog_guideline_0", R.layout.map_dialog_guideline);
      layoutNameToId.put("layout/map_dialog_no_store_hrd_0", R.layout.map_dialog_no_store_hrd);
      layoutNameToId.put("layout/map_dialog_nostore_0", R.layout.map_dialog_nostore);
      layoutNameToId.put("layout/map_dialog_ordermode_not_available_0", R.layout.map_dialog_ordermode_not_available);
      layoutNameToId.put("layout/rider_tracking_call_confirmation_0", R.layout.rider_tracking_call_confirmation);
      layoutNameToId.put("layout/rider_tracking_feedback_header_0", R.layout.rider_tracking_feedback_header);
      layoutNameToId.put("layout/rider_tracking_feedback_option_0", R.layout.rider_tracking_feedback_option);
      layoutNameToId.put("layout/rider_tracking_order_delivered_0", R.layout.rider_tracking_order_delivered);
      layoutNameToId.put("layout/rider_tracking_order_feedback_0", R.layout.rider_tracking_order_feedback);
      layoutNameToId.put("layout/rider_tracking_order_info_0", R.layout.rider_tracking_order_info);
      layoutNameToId.put("layout/rider_tracking_order_rating_0", R.layout.rider_tracking_order_rating);
      layoutNameToId.put("layout/rider_tracking_order_status_0", R.layout.rider_tracking_order_status);
      layoutNameToId.put("layout/rider_tracking_status_header_0", R.layout.rider_tracking_status_header);
      layoutNameToId.put("layout/rider_tracking_toolbar_0", R.layout.rider_tracking_toolbar);
      layoutNameToId.put("layout/toolbar_0", R.layout.toolbar);
      layoutNameToId.put("layout/toolbar_map_store_selection_0", R.layout.toolbar_map_store_selection);
    }
  }
}
