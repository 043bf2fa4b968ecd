/*
 * Shows the home-widget list in a RecyclerView and routes clicks and view events from its holders
 * back to the HomeFragment and its view models. getItemViewType turns each widget's type name into
 * a numeric code, and onCreateViewHolder turns that code into a holder, with a blank holder for
 * unrecognised codes. Binding and attach/detach calls are forwarded to BaseViewHolder.
 * updateWidgets attaches order history and auth data to copies of the widgets that need them, then
 * hands the list on after a short delay. The click and tracking handlers cast the constructor's
 * listener to HomeFragment, so it must be that fragment.
 */
package com.sydevan.me.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.data.model.ImageReload;
import com.sydevan.me.ui.home.viewholders.BannerViewHolder;
import com.sydevan.me.ui.home.viewholders.BestSellerViewHolder;
import com.sydevan.me.ui.home.viewholders.ContactLessViewHolder;
import com.sydevan.me.ui.home.viewholders.ExploreMenuUIViewHolder;
import com.sydevan.me.ui.home.viewholders.HomeExclusiveOfferAdapter;
import com.sydevan.me.ui.home.viewholders.PelroliaHomeViewHolder;
import com.sydevan.me.ui.home.viewholders.ReOrderViewHolder;
import com.sydevan.me.ui.home.viewholders.SmallBannerViewHolder;
import com.sydevan.me.ui.home.viewholders.TrackOrderViewHolder;
import com.sydevan.me.ui.home.viewholders.VideoViewHolder;
import com.sydevan.me.ui.home.viewholders.WhatsNewViewHolder;
import com.sydevan.me.util.GlideWrapper;
import com.kfc.oman.R;
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel;
import com.pelrolia.sdk.presentation.onboarding.LoyaltyOnBoardingViewModel;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.CtaAction;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.List;
import java.util.Map;

import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.AnalyticsSession;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.BlankViewHolder;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.HomeViewModel;
import app.core.data.util.tracking.analytics.HomeWidgetDiffCallback;
import app.core.data.util.tracking.analytics.ListUpdateRunnable;
import app.core.common.shared.support.util.SessionStore;
import app.core.data.util.tracking.analytics.StringUtils;
import app.core.data.util.tracking.analytics.ViewInflater;

public final class HomeWidgetsAdapter extends ListAdapter implements TrackOrderViewHolder.ClickListener, VideoViewHolder.ClickListener, BestSellerViewHolder.ProductListListener, BannerViewHolder.BannerClickListener, ExploreMenuUIViewHolder.ExploreMenuClickListener, WhatsNewViewHolder.WhatsNewListener, ContactLessViewHolder.ContactLessHolderCallback, ReOrderViewHolder.ReOrderListener, HomeExclusiveOfferAdapter.HomeOfferListener, PelroliaHomeViewHolder.ActionHandler {
    /**
     * Passed only to the exclusive-offers holder when it is created.
     */
    public final androidx.fragment.app.FragmentActivity fragmentManager;
    /**
     * Cast to HomeFragment by trackPromotion, onLoyaltyClicked and onViewAllClicked, so any other
     * implementation fails with a ClassCastException there.
     */
    public final HomeAdapterListener listener;
    public LinearLayoutManager layoutManager;
    /**
     * Handed to the best-seller and what's-new holders, both the priced and the price-free
     * variants.
     */
    public final int spanCount;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder zVar, int i) {
        ((BaseViewHolder) zVar).bind((HomeWidgets) super.getCurrentList().get(i), (List) null);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder zVar, int i, List list) {
        ((BaseViewHolder) zVar).bind((HomeWidgets) super.getCurrentList().get(i), list);
    }

    public interface HomeAdapterListener {
    }

    public HomeWidgetsAdapter(int i, HomeAdapterListener homeAdapterListener, HomeWidgetDiffCallback diffCallback, androidx.fragment.app.FragmentActivity lVar) {
        super(diffCallback);
        this.spanCount = i;
        this.listener = homeAdapterListener;
        this.fragmentManager = lVar;
    }

    /**
     * Clears the pending-order data on every track-order widget in the given list, not just the
     * first one. The widgets are changed in place, and the list itself keeps its size.
     */
    public static void clearTrackOrderPendingOrders(List list) {
        for (int i = 0; i < list.size(); i++) {
            if (EditTextUtils.isWidgetType((HomeWidgets) list.get(i), "HOME_TRACKORDER_BASIC")) {
                ((HomeWidgets) list.get(i)).setPendingOrderUIDTO(null);
            }
        }
    }

    @Override
    public final List<HomeWidgets> getCurrentList() {
        return super.getCurrentList();
    }

    @Override
    public final int getItemViewType(int i) {
        // The match is case-sensitive and covers the same thirteen names the observer keeps. For
        // example "BANNER_SMALL" gives 7, and onCreateViewHolder builds a SmallBannerViewHolder
        // for it.
        String widgetType = ((HomeWidgets) super.getCurrentList().get(i)).getHomeWidget().getWidgetType();
        switch (widgetType) {
            case "WHATS_NEW":
                return 4;
            case "LOYALTY_HOME":
                return 14;
            case "BANNER_MEDIUM":
                return 3;
            case "REORDER_BASIC":
                return 10;
            case "WHATS_NEW_WITHOUT_PRICE":
                return 13;
            case "HOME_TRACKORDER_BASIC":
                return 5;
            case "BANNER_SMALL":
                return 7;
            case "BANNER_VIDEO":
                return 6;
            case "BEST_SELLERS_WITHOUT_PRICE":
                return 12;
            case "EXPLORE_MENU":
                return 1;
            case "CONTACTLESS_DELIVERY":
                return 9;
            case "BEST_SELLERS":
                return 2;
            case "BANNER_LARGE_305x158":
                return 11;
            default:
                // 8 has no case in onCreateViewHolder, so an unknown type gets the blank holder.
                return 8;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder bannerViewHolder;
        int i2 = this.spanCount;
        switch (i) {
            case 1:
                bannerViewHolder = new ExploreMenuUIViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_home_explore_menu_ui, viewGroup, false), this);
                break;
            case 2:
                // Codes 2 and 12 share BestSellerViewHolder, and codes 4 and 13 share
                // WhatsNewViewHolder. The last argument is false for the priced variants and true
                // for the WITHOUT_PRICE ones.
                bannerViewHolder = new BestSellerViewHolder(ViewInflater.inflate(viewGroup, R.layout.row_infalte_home_best_seller, viewGroup, false), i2, this, false);
                break;
            case 3:
                bannerViewHolder = new BannerViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_home_banner, viewGroup, false), this);
                break;
            case 4:
                bannerViewHolder = new WhatsNewViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_recyclerview, viewGroup, false), i2, this, false);
                break;
            case 5:
                bannerViewHolder = new TrackOrderViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_home_track_order, viewGroup, false), this);
                break;
            case 6:
                bannerViewHolder = new VideoViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_video_view, viewGroup, false), this);
                break;
            case 7:
                bannerViewHolder = new SmallBannerViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_home_banner_small, viewGroup, false));
                break;
            case 9:
                bannerViewHolder = new ContactLessViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_recyclerview, viewGroup, false), this);
                break;
            case 10:
                bannerViewHolder = new ReOrderViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_home_track_order, viewGroup, false), this);
                break;
            case 11:
                bannerViewHolder = new HomeExclusiveOfferAdapter(ViewInflater.inflate(viewGroup, R.layout.layout_exclusive_offers, viewGroup, false), this, this.fragmentManager);
                break;
            case 12:
                bannerViewHolder = new BestSellerViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_recyclerview, viewGroup, false), i2, this, true);
                break;
            case 13:
                bannerViewHolder = new WhatsNewViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_recyclerview, viewGroup, false), i2, this, true);
                break;
            case 14:
                bannerViewHolder = new PelroliaHomeViewHolder(ViewInflater.inflate(viewGroup, R.layout.loyalty_home_widget, viewGroup, false), this);
                break;
            default:
                bannerViewHolder = null;
                break;
        }
        // Any code without a case, 8 included, falls back to a blank row, so the list never gets a
        // null holder.
        return bannerViewHolder == null ? new BlankViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_default_blank, viewGroup, false)) : bannerViewHolder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder zVar) {
        ((BaseViewHolder) zVar).onAttached();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder zVar) {
        ((BaseViewHolder) zVar).onDetached();
    }

    /**
     * Synchronized on the adapter, so overlapping calls run one at a time. The list argument is
     * changed in place, which is why callers pass a copy.
     */
    public final synchronized void updateWidgets(List<HomeWidgets> list, OrderHistoryList orderHistoryList, OrderHistoryList orderHistoryList2, AuthResponseModel authResponseModel) {
        HomeWidgets homeWidgets;
        OrderHistoryList orderHistoryList3;
        for (int i = 0; i < list.size(); i++) {
            // A matching widget is replaced by a new HomeWidgets that copies the original's fields
            // and adds the order history. The shared original object is never written to. The type
            // check ignores case here, unlike getItemViewType.
            if (list.get(i).getHomeWidget().getWidgetType().equalsIgnoreCase("HOME_TRACKORDER_BASIC") && orderHistoryList != null) {
                homeWidgets = new HomeWidgets();
                homeWidgets.setHomeWidget(list.get(i).getHomeWidget());
                homeWidgets.setSequence(list.get(i).getSequence());
                homeWidgets.setLanguage(list.get(i).getLanguage());
                homeWidgets.setHomeId(list.get(i).getHomeId());
                homeWidgets.setId(list.get(i).getId());
                try {
                    // A clone gives each widget its own order-history object. If cloning throws,
                    // the code falls back to the original reference, so the widget then shares it
                    // with the caller.
                    orderHistoryList3 = (OrderHistoryList) orderHistoryList.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    orderHistoryList3 = null;
                }
                if (orderHistoryList3 == null) {
                    orderHistoryList3 = orderHistoryList;
                }
                homeWidgets.setOrderHistoryList(orderHistoryList3);
                // Removing and re-inserting at the same index keeps the list size and order, so
                // the loop index stays valid.
                list.remove(i);
                list.add(i, homeWidgets);
            } else if (list.get(i).getHomeWidget().getWidgetType().equalsIgnoreCase("LOYALTY_HOME") && authResponseModel != null) {
                HomeWidgets homeWidgets2 = new HomeWidgets();
                homeWidgets2.setHomeWidget(list.get(i).getHomeWidget());
                homeWidgets2.setSequence(list.get(i).getSequence());
                homeWidgets2.setLanguage(list.get(i).getLanguage());
                homeWidgets2.setHomeId(list.get(i).getHomeId());
                homeWidgets2.setId(list.get(i).getId());
                homeWidgets2.setAuthResponseModel(authResponseModel);
                int i2 = i;
                list.remove(i2);
                list.add(i2, homeWidgets2);
            } else if (list.get(i).getHomeWidget().getWidgetType().equalsIgnoreCase("REORDER_BASIC") && orderHistoryList2 != null) {
                homeWidgets = new HomeWidgets();
                homeWidgets.setHomeWidget(list.get(i).getHomeWidget());
                homeWidgets.setSequence(list.get(i).getSequence());
                homeWidgets.setLanguage(list.get(i).getLanguage());
                homeWidgets.setHomeId(list.get(i).getHomeId());
                homeWidgets.setId(list.get(i).getId());
                // Only the reorder copy also carries the country over from the original.
                homeWidgets.setCountry(list.get(i).getCountry());
                try {
                    orderHistoryList3 = (OrderHistoryList) orderHistoryList2.clone();
                } catch (CloneNotSupportedException e2) {
                    e2.printStackTrace();
                    orderHistoryList3 = null;
                }
                if (orderHistoryList3 == null) {
                    orderHistoryList3 = orderHistoryList2;
                }
                homeWidgets.setOrderHistoryList(orderHistoryList3);
                list.remove(i);
                list.add(i, homeWidgets);
            }
        }
        // The rebuilt list goes to ListUpdateRunnable 100 ms later on this thread's Looper, after
        // all three replacements are done.
        new Handler().postDelayed(new ListUpdateRunnable(0, this, list), 100);
    }

    public final void trackPromotion(Medium medium) {
        // Reads the widget that the observer stored as the first large banner. If it is still
        // null, no promotion event is logged at all.
        HomeFragment homeFragment = (HomeFragment) this.listener;
        HomeViewModel homeViewModel = homeFragment.mainViewModel;
        HomeWidgets homeWidgets = homeFragment.homeWidget;
        homeViewModel.stateHolder.getClass();
        if (medium != null && homeWidgets != null) {
            Bundle bundle = new Bundle();
            bundle.putString("promotion_name", homeWidgets.getHomeWidget().getTitle());
            if (medium.getAction() != null) {
                // Without a CTA action the promotion id is logged as "0".
                bundle.putString("promotion_id", String.valueOf(medium.getAction().getId()));
            } else {
                bundle.putString("promotion_id", String.valueOf(0));
            }
            // The creative name is the media URL, or the thumbnail when the URL is empty.
            bundle.putString("creative_name", !StringUtils.isEmpty(medium.getMediaUrl()) ? medium.getMediaUrl() : medium.getThumb());
            bundle.putString("location_id", homeWidgets.getHomeWidget().getWidgetType());
            FirebaseEventTracker.logEvent("view_promotion", "Home", bundle);
            try {
                // The banner event is logged only when the medium has a non-empty target. Any
                // exception from that logging is swallowed, so tracking never breaks the caller.
                if (!StringUtils.isEmpty(medium.getTo())) {
                    FirebaseEventTracker.logBannerEvent("ViewedLTOBanner", !StringUtils.isEmpty(medium.getMediaUrl()) ? medium.getMediaUrl() : medium.getThumb(), AnalyticsSession.getProperties());
                }
            } catch (Exception unused) {
            }
        }
        // This runs even when the guard above failed, so it checks homeWidgets on its own.
        if (homeWidgets != null) {
            AnalyticsEvents.sendViewBanner(medium, homeWidgets.getSequence());
        }
    }

    public final void onLoyaltyClicked() {
        String string;
        HomeFragment homeFragment = (HomeFragment) this.listener;
        AuthResponseModel authResponseModel = homeFragment.authResponse;
        // Users without an auth response count as non-members. For them the order is: not logged
        // in leads to login, logged in without a verified phone leads to the verification dialog,
        // and otherwise enrolment opens.
        if (authResponseModel == null || !authResponseModel.isLoyaltyMember()) {
            if (homeFragment.mainViewModel.isLoggedIn()) {
                if (!StringUtils.isEmpty(homeFragment.mainViewModel.getVerifiedPhoneNumber())) {
                    homeFragment.host.openLoyaltyEnrolment("ClickedOnHomeWidget");
                } else {
                    homeFragment.showPhoneDialog(homeFragment.getString(R.string.non_verified_phone), homeFragment.getString(R.string.please_verify_your_phone_number_to_enrol), homeFragment.getString(R.string.verify_phone));
                }
            } else {
                homeFragment.mainViewModel.getClass();
                homeFragment.host.openLogin();
            }
            LoyaltyOnBoardingViewModel loyaltyOnBoardingViewModel = homeFragment.onBoardingViewModel;
            // This entry-point event fires on every non-member path, whichever screen was opened.
            loyaltyOnBoardingViewModel.fireKFcEntryPointClicked("AppHomePage", "UnlockRewards", loyaltyOnBoardingViewModel.getPelroliaRewardsPoints());
        } else {
            if (!StringUtils.isEmpty(homeFragment.mainViewModel.getVerifiedPhoneNumber())) {
                HomeFragment.HomeHost homeHost = homeFragment.host;
                AuthResponseModel authResponseModel2 = homeFragment.authResponse;
                // The store flag is false when the auth response has gone null, and true only when
                // it reports the store as enabled.
                boolean z = authResponseModel2 != null && authResponseModel2.isStoreEnabled();
                homeHost.openLoyaltyHome(homeFragment.mainViewModel.getStoreId(), z);
                LoyaltyOnBoardingViewModel loyaltyOnBoardingViewModel2 = homeFragment.onBoardingViewModel;
                // The comparison is strict. With a threshold of 100, 150 points give "ViewRewards"
                // and exactly 100 points give "RedeemNow".
                if (loyaltyOnBoardingViewModel2.redemptionThreshold() < homeFragment.onBoardingViewModel.getPelroliaRewardsPoints()) {
                    string = "ViewRewards";
                } else {
                    string = "RedeemNow";
                }
                loyaltyOnBoardingViewModel2.fireKFcEntryPointClicked("AppHomePage", string, homeFragment.onBoardingViewModel.getPelroliaRewardsPoints());
            } else {
                // Members without a verified phone see this dialog, and no entry-point event is
                // fired for them.
                homeFragment.showPhoneDialog(homeFragment.getString(R.string.add_local_number_), homeFragment.getString(R.string.please_add_your_local_number_to_access_kfc_rewards), homeFragment.getString(R.string.add_number));
            }
        }
        // Runs after every branch above, so a pending target stored in SessionStore is opened even
        // after a login or dialog was shown.
        if (SessionStore.getInstance().pending != null && !StringUtils.isEmpty(SessionStore.getInstance().pending.target)) {
            homeFragment.host.openTarget(SessionStore.getInstance().pending.target);
        }
    }

    public final void reloadImages() {
        // Each failed entry maps an image URL (key) to a widget type (value). Only the first
        // widget of that type, matched ignoring case, is notified, with an ImageReload payload
        // carrying the URL.
        for (Map.Entry next : GlideWrapper.failedImageUrls.entrySet()) {
            List<HomeWidgets> currentList = super.getCurrentList();
            for (int i = 0; i < currentList.size(); i++) {
                if (currentList.get(i).getHomeWidget().getWidgetType().equalsIgnoreCase((String) next.getValue())) {
                    notifyItemChanged(i, new ImageReload((String) next.getKey()));
                    break;
                }
            }
        }
    }

    public final void onViewAllClicked(CtaAction ctaAction, HomeJsonData homeJsonData) {
        HomeViewModel homeViewModel = ((HomeFragment) this.listener).mainViewModel;
        if (ctaAction != null) {
            homeViewModel.stateHolder.getClass();
            // The click is logged with -1 and the widget's sequence. The explore-menu click is
            // sent only when the widget has at least one medium, and only the first medium is
            // used.
            FirebaseEventTracker.logWidgetClick(-1, homeJsonData.getSequence(), "viewAll");
            if (!(homeJsonData.getMedia() == null || homeJsonData.getMedia().isEmpty())) {
                AnalyticsEvents.sendExploreMenuClick(homeJsonData.getMedia().get(0), homeJsonData);
            }
            homeViewModel.handleCtaAction(ctaAction);
            return;
        }
        homeViewModel.getClass();
    }

    /** A tap on a widget's title runs its first call to action, as its "view all" does. */
    public final void onHeaderClicked(HomeJsonData homeJsonData) {
        // With a null or empty CTA list nothing happens, not even the click log.
        if (homeJsonData.getCtaAction() != null && !homeJsonData.getCtaAction().isEmpty()) {
            onViewAllClicked(homeJsonData.getCtaAction().get(0), homeJsonData);
        }
    }

    public final void refreshLargeBanner() {
        List<HomeWidgets> currentList = super.getCurrentList();
        for (int i = 0; i < currentList.size(); i++) {
            if (EditTextUtils.isWidgetType(currentList.get(i), "BANNER_LARGE_305x158")) {
                // No payload is sent, so the first large banner gets a full bind. Any later large
                // banners are left alone.
                notifyItemChanged(i);
                break;
            }
        }
    }
}
