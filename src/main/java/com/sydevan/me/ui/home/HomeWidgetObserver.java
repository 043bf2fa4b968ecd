/*
 * Renders home-screen updates on the HomeFragment, choosing what to do from the type code fixed at
 * construction. With type 0 the value is an Event holding home widgets. The no-internet and promo
 * views are hidden and only the widget types the home adapter can render are kept. The first large
 * banner is stored on the fragment for promotion tracking, and a copy of the list goes to the
 * fragment's adapter with its order history and auth data. Any other type code treats the value as
 * an Address and shows it as the saved address.
 */
package com.sydevan.me.ui.home;

import android.os.Handler;
import android.view.View;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.db.entity.home.HomeWidgetsUiDto;
import com.torlevex.api.model.base.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.HomeFragmentRunnable;
import app.core.data.util.tracking.analytics.LiveDataObserver;

public final class HomeWidgetObserver implements LiveDataObserver {
    /**
     * Chooses the branch in onChanged. With 0 every value is cast to Event, and with any other
     * code to Address, so each instance must observe data of the matching kind.
     */
    public final int type;

    public HomeWidgetObserver(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    public final HomeFragment fragment;

    @Override
    public void onChanged(Object obj) {
        int i = this.type;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                Event event = (Event) obj;
                int i2 = HomeFragment.DEFAULT_INDEX;
                // 8 is the value of View.GONE, so the no-internet view is hidden on every type-0
                // update, even one whose event is null.
                homeFragment.setNoInternetVisibility(8);
                if (event != null) {
                    homeFragment.clPromo.setVisibility(View.GONE);
                    HomeWidgetsUiDto homeWidgetsUiDto = (HomeWidgetsUiDto) event.getData();
                    // A null widget response or a null widget list skips all rendering, but
                    // control still reaches hideProgress below.
                    if (!(homeWidgetsUiDto == null || homeWidgetsUiDto.getHomeWidgets() == null)) {
                        ArrayList arrayList = new ArrayList();
                        for (int i3 = 0; i3 < homeWidgetsUiDto.getHomeWidgets().size(); i3++) {
                            // Only these thirteen type names are kept, in their original order,
                            // and they are the same names that getItemViewType gives a dedicated
                            // code. Any other widget is dropped before it reaches the adapter.
                            if (EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "EXPLORE_MENU") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "BEST_SELLERS") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "BANNER_MEDIUM") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "WHATS_NEW") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "BANNER_SMALL") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "HOME_TRACKORDER_BASIC") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "BANNER_LARGE_305x158") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "BANNER_VIDEO") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "CONTACTLESS_DELIVERY") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "REORDER_BASIC") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "WHATS_NEW_WITHOUT_PRICE") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "BEST_SELLERS_WITHOUT_PRICE") || EditTextUtils.isWidgetType(homeWidgetsUiDto.getHomeWidgets().get(i3), "LOYALTY_HOME")) {
                                arrayList.add(homeWidgetsUiDto.getHomeWidgets().get(i3));
                            }
                        }
                        homeWidgetsUiDto.setHomeWidgets(arrayList);
                        // Runs HomeFragmentRunnable 400 ms later on this thread's Looper. The
                        // no-argument Handler requires the calling thread to have a Looper, as the
                        // main thread does.
                        new Handler().postDelayed(new HomeFragmentRunnable(homeFragment), 400);
                        if (homeWidgetsUiDto.getHomeWidgets() != null) {
                            List<HomeWidgets> homeWidgets = homeWidgetsUiDto.getHomeWidgets();
                            for (int i4 = 0; i4 < homeWidgets.size(); i4++) {
                                // Only the first large banner counts. Its media are sorted in
                                // place into their natural order, and the widget is kept on the
                                // fragment, where trackPromotion reads it as the promotion source.
                                if (EditTextUtils.isWidgetType(homeWidgets.get(i4), "BANNER_LARGE_305x158")) {
                                    if (homeWidgets.get(i4).getHomeWidget().getMedia() != null) {
                                        Collections.sort(homeWidgets.get(i4).getHomeWidget().getMedia());
                                    }
                                    homeFragment.homeWidget = homeWidgets.get(i4);
                                    break;
                                }
                            }
                        }
                        List<HomeWidgets> homeWidgets2 = homeWidgetsUiDto.getHomeWidgets();
                        if (homeWidgets2 != null) {
                            homeFragment.rvHome.setVisibility(View.VISIBLE);
                            homeFragment.homeWidgets = homeWidgets2;
                            // The adapter receives a new ArrayList, so the in-place element
                            // replacements done by updateWidgets leave the fragment's own
                            // homeWidgets list untouched.
                            homeFragment.homeAdapter.updateWidgets(new ArrayList(homeFragment.homeWidgets), homeFragment.orderHistory, homeFragment.selectedOrderHistory, homeFragment.authResponse);
                        }
                    }
                }
                // Reached on every type-0 update, including null events and empty responses, so
                // the progress indicator never stays up after a delivery.
                homeFragment.hideProgress();
                return;
            default:
                Address address = (Address) obj;
                int i5 = HomeFragment.DEFAULT_INDEX;
                homeFragment.showSavedAddress(address);
                return;
        }
    }
}
