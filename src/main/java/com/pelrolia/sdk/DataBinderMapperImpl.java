/*
 * Maps layout resource ids and view tags to the matching binding classes for the AndroidX data
 * binding library. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local number, and getDataBinder switches on that number. The view's tag then picks the concrete
 * binding class, so the id and the tag must agree. getLayoutId works in the reverse direction,
 * from a tag string to a layout id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All lookup tables are static and filled once in static initialisers, so every
 * instance shares them and only reads them afterwards.
 */
package com.pelrolia.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.databinding.LoyaltyBannerPagerBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyCartPotentialPointsViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyEmptyBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyFailureDialogBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyFaqItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHistoryShimmerBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeOfferBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeRewardsHistoryBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeVoucherBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeWidgetPointViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkItemStepsBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyKfcThreeLinesBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyLoaderBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyMorePointsBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyOfferDetailsItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyOfferItemViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyOfferPopupBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyPagerItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyPointViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyPopUpWindowBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRedeemSuccessDialogBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRedeemSuccessDialogBindingSw600dpImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardPointViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsHistoryDetailsFragmentBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsHistoryItemViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsHomeBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsPointsHeaderBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsShimmerBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyStoreIsNotAvailableDialogBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyTourDialogBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyTourItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyVoucherDetailPopupBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyVoucherEmptyItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyVoucherItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyWelcomeNoPointsReceivedBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyWelcomeRewardPopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Extends the library's DataBinderMapper. Instances hold no state of their own, so every call
 * answers from the static tables. Adding a layout means changing four places together: a new
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder,
 * and a tag key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 39 without gaps or repeats. They must stay above zero,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "layout
   * not handled here".
   */
  private static final int LAYOUT_LOYALTYBANNERPAGER = 1;

  private static final int LAYOUT_LOYALTYCARTPOTENTIALPOINTSVIEW = 2;

  private static final int LAYOUT_LOYALTYEMPTY = 3;

  private static final int LAYOUT_LOYALTYFAILUREDIALOG = 4;

  private static final int LAYOUT_LOYALTYFAQITEM = 5;

  private static final int LAYOUT_LOYALTYHISTORYSHIMMER = 6;

  private static final int LAYOUT_LOYALTYHOMEOFFER = 7;

  private static final int LAYOUT_LOYALTYHOMEOFFEREMPTYVIEW = 8;

  private static final int LAYOUT_LOYALTYHOMEREWARDSHISTORY = 9;

  private static final int LAYOUT_LOYALTYHOMEVOUCHER = 10;

  private static final int LAYOUT_LOYALTYHOMEWIDGETPOINTVIEW = 11;

  private static final int LAYOUT_LOYALTYHOWITWORK = 12;

  private static final int LAYOUT_LOYALTYHOWITWORKITEM = 13;

  private static final int LAYOUT_LOYALTYHOWITWORKITEMSTEPS = 14;

  private static final int LAYOUT_LOYALTYKFCTHREELINES = 15;

  private static final int LAYOUT_LOYALTYLOADER = 16;

  private static final int LAYOUT_LOYALTYMOREPOINTS = 17;

  private static final int LAYOUT_LOYALTYOFFERDETAILSITEM = 18;

  private static final int LAYOUT_LOYALTYOFFERITEMVIEW = 19;

  private static final int LAYOUT_LOYALTYOFFERPOPUP = 20;

  private static final int LAYOUT_LOYALTYPAGERITEM = 21;

  private static final int LAYOUT_LOYALTYPOINTVIEW = 22;

  private static final int LAYOUT_LOYALTYPOPUPWINDOW = 23;

  /**
   * One local number covers both variants of this layout. Its switch case tells them apart by tag
   * rather than by a second constant.
   */
  private static final int LAYOUT_LOYALTYREDEEMSUCCESSDIALOG = 24;

  private static final int LAYOUT_LOYALTYREWARDPOINTVIEW = 25;

  private static final int LAYOUT_LOYALTYREWARDSHISTORYDETAILSFRAGMENT = 26;

  private static final int LAYOUT_LOYALTYREWARDSHISTORYITEMVIEW = 27;

  private static final int LAYOUT_LOYALTYREWARDSHOME = 28;

  private static final int LAYOUT_LOYALTYREWARDSPOINTSHEADER = 29;

  private static final int LAYOUT_LOYALTYREWARDSREFRESHVIEW = 30;

  private static final int LAYOUT_LOYALTYREWARDSSHIMMER = 31;

  private static final int LAYOUT_LOYALTYSTOREISNOTAVAILABLEDIALOG = 32;

  private static final int LAYOUT_LOYALTYTOURDIALOG = 33;

  private static final int LAYOUT_LOYALTYTOURITEM = 34;

  private static final int LAYOUT_LOYALTYVOUCHERDETAILPOPUP = 35;

  private static final int LAYOUT_LOYALTYVOUCHEREMPTYITEM = 36;

  private static final int LAYOUT_LOYALTYVOUCHERITEM = 37;

  private static final int LAYOUT_LOYALTYWELCOMENOPOINTSRECEIVED = 38;

  /**
   * The highest local number, 39, equals the count of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_LOYALTYWELCOMEREWARDPOPUP = 39;

  /**
   * Keyed by the R.layout resource id, with the local number from 1 to 39 as the value. Resource
   * ids are large, sparse ints, so this table lets the switch work on a dense small range instead.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs one R.layout id with its constant, and the order of the puts has no effect on
    // lookups. If a layout id is never put here, getDataBinder returns null for it even when a
    // switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_banner_pager, LAYOUT_LOYALTYBANNERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_cart_potential_points_view, LAYOUT_LOYALTYCARTPOTENTIALPOINTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_empty, LAYOUT_LOYALTYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_failure_dialog, LAYOUT_LOYALTYFAILUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_faq_item, LAYOUT_LOYALTYFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_history_shimmer, LAYOUT_LOYALTYHISTORYSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_offer, LAYOUT_LOYALTYHOMEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_offer_empty_view, LAYOUT_LOYALTYHOMEOFFEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_rewards_history, LAYOUT_LOYALTYHOMEREWARDSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_voucher, LAYOUT_LOYALTYHOMEVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_widget_point_view, LAYOUT_LOYALTYHOMEWIDGETPOINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_how_it_work, LAYOUT_LOYALTYHOWITWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_how_it_work_item, LAYOUT_LOYALTYHOWITWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_how_it_work_item_steps, LAYOUT_LOYALTYHOWITWORKITEMSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_kfc_three_lines, LAYOUT_LOYALTYKFCTHREELINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_loader, LAYOUT_LOYALTYLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_more_points, LAYOUT_LOYALTYMOREPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_offer_details_item, LAYOUT_LOYALTYOFFERDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_offer_item_view, LAYOUT_LOYALTYOFFERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_offer_popup, LAYOUT_LOYALTYOFFERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_pager_item, LAYOUT_LOYALTYPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_point_view, LAYOUT_LOYALTYPOINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_pop_up_window, LAYOUT_LOYALTYPOPUPWINDOW);
    // This dialog needs only a single entry even though it has a second, sw600dp variant, because
    // both variants share the same R.layout id. The tag decides between them later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_redeem_success_dialog, LAYOUT_LOYALTYREDEEMSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_reward_point_view, LAYOUT_LOYALTYREWARDPOINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_history_details_fragment, LAYOUT_LOYALTYREWARDSHISTORYDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_history_item_view, LAYOUT_LOYALTYREWARDSHISTORYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_home, LAYOUT_LOYALTYREWARDSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_points_header, LAYOUT_LOYALTYREWARDSPOINTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_refresh_view, LAYOUT_LOYALTYREWARDSREFRESHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_shimmer, LAYOUT_LOYALTYREWARDSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_store_is_not_available_dialog, LAYOUT_LOYALTYSTOREISNOTAVAILABLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_tour_dialog, LAYOUT_LOYALTYTOURDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_tour_item, LAYOUT_LOYALTYTOURITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_voucher_detail_popup, LAYOUT_LOYALTYVOUCHERDETAILPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_voucher_empty_item, LAYOUT_LOYALTYVOUCHEREMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_voucher_item, LAYOUT_LOYALTYVOUCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_welcome_no_points_received, LAYOUT_LOYALTYWELCOMENOPOINTSRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_welcome_reward_popup, LAYOUT_LOYALTYWELCOMEREWARDPOPUP);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.loyalty_empty looks up to 3, and
   * the switch reaches LAYOUT_LOYALTYEMPTY. A view tagged "layout/loyalty_empty_0" then yields a
   * new LoyaltyEmptyBindingImpl(component, view). An id not in the table returns null. A known id
   * with no tag throws RuntimeException, and a known id with any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0 rather than throwing, and the next test relies on that.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id belongs to no layout in this table. The method then skips the tag check
    // entirely and falls through to return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of unrelated layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class, so this
      // fails at once with a RuntimeException before any comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with an exact string and then either returns a new binding or
      // throws. No case falls through to the next, so the final return null is reached only after
      // a zero lookup.
      switch(localizedLayoutId) {
        case  LAYOUT_LOYALTYBANNERPAGER: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // false. It then ends in the IllegalArgumentException below rather than a
          // ClassCastException.
          if ("layout/loyalty_banner_pager_0".equals(tag)) {
            return new LoyaltyBannerPagerBindingImpl(component, view);
          }
          // String concatenation calls the received tag's toString, so the message shows the
          // actual wrong value.
          throw new IllegalArgumentException("The tag for loyalty_banner_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYCARTPOTENTIALPOINTSVIEW: {
          if ("layout/loyalty_cart_potential_points_view_0".equals(tag)) {
            return new LoyaltyCartPotentialPointsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_cart_potential_points_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYEMPTY: {
          if ("layout/loyalty_empty_0".equals(tag)) {
            return new LoyaltyEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYFAILUREDIALOG: {
          if ("layout/loyalty_failure_dialog_0".equals(tag)) {
            return new LoyaltyFailureDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_failure_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYFAQITEM: {
          if ("layout/loyalty_faq_item_0".equals(tag)) {
            return new LoyaltyFaqItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_faq_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHISTORYSHIMMER: {
          if ("layout/loyalty_history_shimmer_0".equals(tag)) {
            return new LoyaltyHistoryShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_history_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEOFFER: {
          if ("layout/loyalty_home_offer_0".equals(tag)) {
            return new LoyaltyHomeOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEOFFEREMPTYVIEW: {
          if ("layout/loyalty_home_offer_empty_view_0".equals(tag)) {
            return new LoyaltyHomeOfferEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_offer_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEREWARDSHISTORY: {
          if ("layout/loyalty_home_rewards_history_0".equals(tag)) {
            return new LoyaltyHomeRewardsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_rewards_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEVOUCHER: {
          if ("layout/loyalty_home_voucher_0".equals(tag)) {
            return new LoyaltyHomeVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEWIDGETPOINTVIEW: {
          if ("layout/loyalty_home_widget_point_view_0".equals(tag)) {
            return new LoyaltyHomeWidgetPointViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_widget_point_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOWITWORK: {
          if ("layout/loyalty_how_it_work_0".equals(tag)) {
            return new LoyaltyHowItWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_how_it_work is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOWITWORKITEM: {
          if ("layout/loyalty_how_it_work_item_0".equals(tag)) {
            return new LoyaltyHowItWorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_how_it_work_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOWITWORKITEMSTEPS: {
          if ("layout/loyalty_how_it_work_item_steps_0".equals(tag)) {
            return new LoyaltyHowItWorkItemStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_how_it_work_item_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYKFCTHREELINES: {
          if ("layout/loyalty_kfc_three_lines_0".equals(tag)) {
            return new LoyaltyKfcThreeLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_kfc_three_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYLOADER: {
          if ("layout/loyalty_loader_0".equals(tag)) {
            return new LoyaltyLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_loader is invalid. Received: " + tag);
        }
        // As in every case, the binding constructor receives the component and view exactly as
        // passed in. This mapper keeps no reference to the binding it returns.
        case  LAYOUT_LOYALTYMOREPOINTS: {
          if ("layout/loyalty_more_points_0".equals(tag)) {
            return new LoyaltyMorePointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_more_points is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYOFFERDETAILSITEM: {
          if ("layout/loyalty_offer_details_item_0".equals(tag)) {
            return new LoyaltyOfferDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_offer_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYOFFERITEMVIEW: {
          if ("layout/loyalty_offer_item_view_0".equals(tag)) {
            return new LoyaltyOfferItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_offer_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYOFFERPOPUP: {
          if ("layout/loyalty_offer_popup_0".equals(tag)) {
            return new LoyaltyOfferPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_offer_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYPAGERITEM: {
          if ("layout/loyalty_pager_item_0".equals(tag)) {
            return new LoyaltyPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYPOINTVIEW: {
          if ("layout/loyalty_point_view_0".equals(tag)) {
            return new LoyaltyPointViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_point_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYPOPUPWINDOW: {
          if ("layout/loyalty_pop_up_window_0".equals(tag)) {
            return new LoyaltyPopUpWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_pop_up_window is invalid. Received: " + tag);
        }
        // The only layout with two accepted tags: the plain layout tag and the sw600dp-qualified
        // one. Each tag maps to its own binding class.
        case  LAYOUT_LOYALTYREDEEMSUCCESSDIALOG: {
          if ("layout/loyalty_redeem_success_dialog_0".equals(tag)) {
            return new LoyaltyRedeemSuccessDialogBindingImpl(component, view);
          }
          // Checked only after the plain tag fails. Example: the tag
          // "layout-sw600dp/loyalty_redeem_success_dialog_0" fails the first test and returns
          // LoyaltyRedeemSuccessDialogBindingSw600dpImpl. Any third tag still reaches the throw
          // below.
          if ("layout-sw600dp/loyalty_redeem_success_dialog_0".equals(tag)) {
            return new LoyaltyRedeemSuccessDialogBindingSw600dpImpl(component, view);
          }
          // The message names the layout, not a variant, since either of the two tags would have
          // been accepted.
          throw new IllegalArgumentException("The tag for loyalty_redeem_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDPOINTVIEW: {
          if ("layout/loyalty_reward_point_view_0".equals(tag)) {
            return new LoyaltyRewardPointViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_reward_point_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSHISTORYDETAILSFRAGMENT: {
          if ("layout/loyalty_rewards_history_details_fragment_0".equals(tag)) {
            return new LoyaltyRewardsHistoryDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_history_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSHISTORYITEMVIEW: {
          if ("layout/loyalty_rewards_history_item_view_0".equals(tag)) {
            return new LoyaltyRewardsHistoryItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_history_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSHOME: {
          if ("layout/loyalty_rewards_home_0".equals(tag)) {
            return new LoyaltyRewardsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSPOINTSHEADER: {
          if ("layout/loyalty_rewards_points_header_0".equals(tag)) {
            return new LoyaltyRewardsPointsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_points_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSREFRESHVIEW: {
          if ("layout/loyalty_rewards_refresh_view_0".equals(tag)) {
            return new LoyaltyRewardsRefreshViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_refresh_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSSHIMMER: {
          if ("layout/loyalty_rewards_shimmer_0".equals(tag)) {
            return new LoyaltyRewardsShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYSTOREISNOTAVAILABLEDIALOG: {
          if ("layout/loyalty_store_is_not_available_dialog_0".equals(tag)) {
            return new LoyaltyStoreIsNotAvailableDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_store_is_not_available_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYTOURDIALOG: {
          if ("layout/loyalty_tour_dialog_0".equals(tag)) {
            return new LoyaltyTourDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_tour_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYTOURITEM: {
          if ("layout/loyalty_tour_item_0".equals(tag)) {
            return new LoyaltyTourItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_tour_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYVOUCHERDETAILPOPUP: {
          if ("layout/loyalty_voucher_detail_popup_0".equals(tag)) {
            return new LoyaltyVoucherDetailPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_voucher_detail_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYVOUCHEREMPTYITEM: {
          if ("layout/loyalty_voucher_empty_item_0".equals(tag)) {
            return new LoyaltyVoucherEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_voucher_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYVOUCHERITEM: {
          if ("layout/loyalty_voucher_item_0".equals(tag)) {
            return new LoyaltyVoucherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_voucher_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYWELCOMENOPOINTSRECEIVED: {
          if ("layout/loyalty_welcome_no_points_received_0".equals(tag)) {
            return new LoyaltyWelcomeNoPointsReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_welcome_no_points_received is invalid. Received: " + tag);
        }
        // The last case. Its constant 39 is the top of the range, so a new layout would take 40
        // and need its own case here.
        case  LAYOUT_LOYALTYWELCOMEREWARDPOPUP: {
          if ("layout/loyalty_welcome_reward_popup_0".equals(tag)) {
            return new LoyaltyWelcomeRewardPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_welcome_reward_popup is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case above returns or throws.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null for a null or empty
   * array, and for an unknown id after the same zero test as above. For a known id it only checks
   * that the first view has a tag, throwing RuntimeException if not. It has no cases of its own,
   * so a tagged first view still leads to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below, which would otherwise throw ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same zero test as the single-view method: an id outside the table returns null without any
    // tag being read.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later elements of the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id through InnerLayoutIdLookup. Example:
   * both "layout/loyalty_redeem_success_dialog_0" and
   * "layout-sw600dp/loyalty_redeem_success_dialog_0" return
   * R.layout.loyalty_redeem_success_dialog. An unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 up front, the same as an unknown tag, so callers can read 0 as "not
    // found here" in both cases.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key. Keeping the boxed Integer lets null be caught
    // before unboxing, which would otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id to its name through InnerBrLookup. Only id 0 is known and
   * returns "_all". For every other id SparseArray.get yields null, and that null is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers that callers should also consult; here the only dependency is the AndroidX
   * base adapters mapper. Each call creates a fresh list and a fresh mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. The private constructor prevents
   * instances, so the class is used only through its static field.
   */
  public static class InnerBrLookup {
    /**
     * Package-private and static. It is filled once by the static initialiser below and only read
     * afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Entry 0 maps to "_all" and is the only key present.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId. Like InnerBrLookup, it cannot be
   * instantiated.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are R.layout
     * ids. The map holds 40 entries for 39 layouts, because one layout has two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key must match the corresponding switch literal above character for character. If a
      // tag is present here but not in the switch, getLayoutId succeeds while getDataBinder throws
      // IllegalArgumentException for the same view.
      sKeys.put("layout/loyalty_banner_pager_0", com.pelrolia.sdk.R.layout.loyalty_banner_pager);
      sKeys.put("layout/loyalty_cart_potential_points_view_0", com.pelrolia.sdk.R.layout.loyalty_cart_potential_points_view);
      sKeys.put("layout/loyalty_empty_0", com.pelrolia.sdk.R.layout.loyalty_empty);
      sKeys.put("layout/loyalty_failure_dialog_0", com.pelrolia.sdk.R.layout.loyalty_failure_dialog);
      sKeys.put("layout/loyalty_faq_item_0", com.pelrolia.sdk.R.layout.loyalty_faq_item);
      sKeys.put("layout/loyalty_history_shimmer_0", com.pelrolia.sdk.R.layout.loyalty_history_shimmer);
      sKeys.put("layout/loyalty_home_offer_0", com.pelrolia.sdk.R.layout.loyalty_home_offer);
      sKeys.put("layout/loyalty_home_offer_empty_view_0", com.pelrolia.sdk.R.layout.loyalty_home_offer_empty_view);
      sKeys.put("layout/loyalty_home_rewards_history_0", com.pelrolia.sdk.R.layout.loyalty_home_rewards_history);
      sKeys.put("layout/loyalty_home_voucher_0", com.pelrolia.sdk.R.layout.loyalty_home_voucher);
      sKeys.put("layout/loyalty_home_widget_point_view_0", com.pelrolia.sdk.R.layout.loyalty_home_widget_point_view);
      sKeys.put("layout/loyalty_how_it_work_0", com.pelrolia.sdk.R.layout.loyalty_how_it_work);
      sKeys.put("layout/loyalty_how_it_work_item_0", com.pelrolia.sdk.R.layout.loyalty_how_it_work_item);
      sKeys.put("layout/loyalty_how_it_work_item_steps_0", com.pelrolia.sdk.R.layout.loyalty_how_it_work_item_steps);
      sKeys.put("layout/loyalty_kfc_three_lines_0", com.pelrolia.sdk.R.layout.loyalty_kfc_three_lines);
      sKeys.put("layout/loyalty_loader_0", com.pelrolia.sdk.R.layout.loyalty_loader);
      sKeys.put("layout/loyalty_more_points_0", com.pelrolia.sdk.R.layout.loyalty_more_points);
      sKeys.put("layout/loyalty_offer_details_item_0", com.pelrolia.sdk.R.layout.loyalty_offer_details_item);
      sKeys.put("layout/loyalty_offer_item_view_0", com.pelrolia.sdk.R.layout.loyalty_offer_item_view);
      sKeys.put("layout/loyalty_offer_popup_0", com.pelrolia.sdk.R.layout.loyalty_offer_popup);
      sKeys.put("layout/loyalty_pager_item_0", com.pelrolia.sdk.R.layout.loyalty_pager_item);
      sKeys.put("layout/loyalty_point_view_0", com.pelrolia.sdk.R.layout.loyalty_point_view);
      sKeys.put("layout/loyalty_pop_up_window_0", com.pelrolia.sdk.R.layout.loyalty_pop_up_window);
      // This key and the next map to the same value, so getLayoutId cannot report which variant a
      // tag named. Only getDataBinder's tag comparison separates the two.
      sKeys.put("layout/loyalty_redeem_success_dialog_0", com.pelrolia.sdk.R.layout.loyalty_redeem_success_dialog);
      sKeys.put("layout-sw600dp/loyalty_redeem_success_dialog_0", com.pelrolia.sdk.R.layout.loyalty_redeem_success_dialog);
      sKeys.put("layout/loyalty_reward_point_view_0", com.pelrolia.sdk.R.layout.loyalty_reward_point_view);
      sKeys.put("layout/loyalty_rewards_history_details_fragment_0", com.pelrolia.sdk.R.layout.loyalty_rewards_history_details_fragment);
      sKeys.put("layout/loyalty_rewards_history_item_view_0", com.pelrolia.sdk.R.layout.loyalty_rewards_history_item_view);
      sKeys.put("layout/loyalty_rewards_home_0", com.pelrolia.sdk.R.layout.loyalty_rewards_home);
      sKeys.put("layout/loyalty_rewards_points_header_0", com.pelrolia.sdk.R.layout.loyalty_rewards_points_header);
      sKeys.put("layout/loyalty_rewards_refresh_view_0", com.pelrolia.sdk.R.layout.loyalty_rewards_refresh_view);
      sKeys.put("layout/loyalty_rewards_shimmer_0", com.pelrolia.sdk.R.layout.loyalty_rewards_shimmer);
      sKeys.put("layout/loyalty_store_is_not_available_dialog_0", com.pelrolia.sdk.R.layout.loyalty_store_is_not_available_dialog);
      sKeys.put("layout/loyalty_tour_dialog_0", com.pelrolia.sdk.R.layout.loyalty_tour_dialog);
      sKeys.put("layout/loyalty_tour_item_0", com.pelrolia.sdk.R.layout.loyalty_tour_item);
      sKeys.put("layout/loyalty_voucher_detail_popup_0", com.pelrolia.sdk.R.layout.loyalty_voucher_detail_popup);
      sKeys.put("layout/loyalty_voucher_empty_item_0", com.pelrolia.sdk.R.layout.loyalty_voucher_empty_item);
      sKeys.put("layout/loyalty_voucher_item_0", com.pelrolia.sdk.R.layout.loyalty_voucher_item);
      sKeys.put("layout/loyalty_welcome_no_points_received_0", com.pelrolia.sdk.R.layout.loyalty_welcome_no_points_received);
      // The last of the 40 keys. Any new layout tag added here needs its counterparts in
      // INTERNAL_LAYOUT_ID_LOOKUP and the switch, or the two lookup directions stop agreeing.
      sKeys.put("layout/loyalty_welcome_reward_popup_0", com.pelrolia.sdk.R.layout.loyalty_welcome_reward_popup);
    }

    /**
     * Private, so the class serves only as a holder for sKeys.
     */
    private InnerLayoutIdLookup() {}
  }
}
