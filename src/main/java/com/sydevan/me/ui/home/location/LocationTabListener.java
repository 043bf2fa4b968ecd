/*
 * Tab listener that LocationBaseFragment registers on its order-mode TabLayout. On selection, it
 * restyles the tab with animation, unless the fragment's ignoreTabSelection flag is set, in which
 * case it only clears the flag. On unselection, it restores the tab's small icon and deselected
 * color. It then logs the change and passes the new order mode to the fragment, but only when the
 * unselected tab and the layout's selected tab both map to non-empty sub type types.
 */
package com.sydevan.me.ui.home.location;

import app.core.data.util.tracking.analytics.AnalyticsEvents;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.App;
import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.HomeViewModel;
import app.core.data.util.tracking.analytics.Localizer;

public final class LocationTabListener implements TabLayout.OnTabSelectedListener {
    public final LocationBaseFragment fragment;

    public LocationTabListener(LocationBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        LocationBaseFragment self = this.fragment;
        if (tab.getCustomView() != null) {
            // Events before the sub type list is filled are ignored.
            if (self.addressSubTypes != null && self.addressSubTypes.size() > 0) {
                // The flag skips one selection only: it is cleared here, so later selections
                // restyle normally.
                if (!self.ignoreTabSelection) {
                    // Clears the home page data's searchCall before the user-driven restyle.
                    self.locationViewModel.stateHolder.activityHomePageData.data.searchCall = false;
                    self.updateTabView(tab.getCustomView(), tab, tab.getPosition(), true);
                } else {
                    self.ignoreTabSelection = false;
                }
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        LocationBaseFragment self = this.fragment;
        if (tab.getCustomView() == null) {
            return;
        }
        AppCompatTextView tvTabText = tab.getCustomView().findViewById(R.id.tv_tab_text);
        AppCompatImageView ivTabImage = tab.getCustomView().findViewById(R.id.iv_tab_image);
        self.setTabIconSize(false, ivTabImage);
        BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.tab_txt_deselected, tvTabText);
        // The unselected icon is redrawn only when the sub type has a non-empty image. Otherwise
        // the current icon stays, at default size.
        if (!CartTextFormatter.isEmpty(self.addressSubTypes.get(tab.getPosition()).getImage())) {
            self.setTabIcon(ivTabImage, self.addressSubTypes.get(tab.getPosition()), false);
        }
        TabLayout.Tab preSelectedTab = self.tbDeliveryType.getTabAt(self.tbDeliveryType.getSelectedTabPosition());
        if (preSelectedTab != null && preSelectedTab.getCustomView() != null) {
            // Both positions must be inside the list and both types non-empty. Otherwise nothing
            // is logged and the fragment is not notified.
            if (self.addressSubTypes != null && self.addressSubTypes.size() > tab.getPosition() && self.addressSubTypes.size() > self.tbDeliveryType.getSelectedTabPosition() && !(CartTextFormatter.isEmpty(self.addressSubTypes.get(tab.getPosition()).getType()) || CartTextFormatter.isEmpty(self.addressSubTypes.get(self.tbDeliveryType.getSelectedTabPosition()).getType()))) {
                String fromType = self.addressSubTypes.get(tab.getPosition()).getType();
                String toType = self.addressSubTypes.get(self.tbDeliveryType.getSelectedTabPosition()).getType();
                String orderMode = self.getOrderMode();
                // An order mode of "STORE", matched ignoring case, is reported as "PICKUP" in the
                // selection log and the view mode log. The start event sends only the two types
                // and "location".
                if (orderMode.equalsIgnoreCase("STORE"))
                    orderMode = "PICKUP";
                HomeViewModel.logLocalisationSelection(fromType, toType, orderMode);
                AnalyticsEvents.sendLocalisationStart(self.addressSubTypes.get(tab.getPosition()).getType(), self.addressSubTypes.get(self.tbDeliveryType.getSelectedTabPosition()).getType(), "location");
                self.orderModeViewModel.logViewMode(self.getViewModeName(), null, "ChangeOrderMode", toType, orderMode);
                // Notified last, after all three logging calls.
                self.onOrderModeSelected(toType);
            }
        }
    }
}
