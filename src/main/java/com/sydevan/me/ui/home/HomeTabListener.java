/*
 * Reacts to changes of the order-mode tabs on the home screen, whose positions index the
 * fragment's addressSubTypes list. Selecting a tab restyles it, logs analytics and tells the
 * fragment which mode was chosen, unless the fragment marked the selection with isTabSelected.
 * Unselecting a tab restores the deselected style and logs the switch between the two tab types.
 * The reselect and select paths share lastTabChangeTime as a one-second debounce, so rapid taps do
 * not call onDeliveryTabSelected twice.
 */
package com.sydevan.me.ui.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.App;
import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.HomeViewModel;
import app.core.data.util.tracking.analytics.Localizer;

public final class HomeTabListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment fragment;

    public HomeTabListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Debounce: a reselect counts only if more than 1000 ms have passed since the last
        // accepted change, so taps at 0 ms and 800 ms produce one call. The time is stamped after
        // the call.
        long start = System.currentTimeMillis();
        HomeFragment homeFragment = fragment;
        if (start - homeFragment.lastTabChangeTime > 1000L) {
            homeFragment.onDeliveryTabSelected(tab.getPosition(), false);
            fragment.lastTabChangeTime = System.currentTimeMillis();
            fragment.tbDeliveryType.setSelectedTabIndicatorColor(
                    Localizer.getInstance(App.appContext).getColor(R.color.red));
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            HomeFragment homeFragment = fragment;
            // With no sub types loaded there is nothing to index, so the tab gets no styling or
            // tracking.
            if (homeFragment.addressSubTypes == null || homeFragment.addressSubTypes.size() <= 0) {
                return;
            }
            // A disabled mode is ignored entirely, including tracking and styling.
            if (!fragment.addressSubTypes.get(tab.getPosition()).isEnable()) {
                return;
            }

            // Each accepted selection is reported twice, through FirebaseEventTracker and
            // AnalyticsEvents, and both reports use the sub type's sequence and name.
            FirebaseEventTracker.trackEvent(fragment.addressSubTypes.get(tab.getPosition()).getSequence(),
                    "Order mode icon", fragment.addressSubTypes.get(tab.getPosition()).getName(),
                    "Home");
            AnalyticsEvents.sendClickedOnHome("location_bar",
                    "Order mode icon",
                    fragment.addressSubTypes.get(tab.getPosition()).getName(), null,
                    fragment.addressSubTypes.get(tab.getPosition()).getSequence(),
                    "home", null);
            AppCompatTextView tvTabText = view.findViewById(R.id.tv_tab_text);
            AppCompatImageView ivTabImage = view.findViewById(R.id.iv_tab_image);
            HomeFragment homeFragment2 = fragment;
            homeFragment2.setTabIconSize(true, ivTabImage);
            tvTabText.setTextColor(Localizer.getInstance(App.appContext).getColor(R.color.red));
            tvTabText.setCompoundDrawablePadding(0);
            // The alternate image gives the selected icon; without one the icon is left as it was,
            // and only its size and the text colour change.
            if (!CartTextFormatter.isEmpty(homeFragment2.addressSubTypes.get(tab.getPosition()).getImageAlt())) {
                fragment.setTabIcon(ivTabImage, fragment.addressSubTypes.get(tab.getPosition()), true);
            }
            fragment.tbDeliveryType.setSelectedTabIndicatorColor(
                    Localizer.getInstance(App.appContext).getColor(R.color.red));
            // When the fragment has set isTabSelected, one onDeliveryTabSelected call is skipped
            // and the flag is cleared. Otherwise the same 1000 ms debounce as on reselect applies,
            // so a selection within a second of the last change is styled but not acted on.
            if (!fragment.isTabSelected) {
                if (System.currentTimeMillis() - fragment.lastTabChangeTime > 1000L) {
                    fragment.onDeliveryTabSelected(tab.getPosition(), false);
                    fragment.lastTabChangeTime = System.currentTimeMillis();
                    return;
                }
                return;
            }
            fragment.isTabSelected = false;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            AppCompatTextView tvTabText = view.findViewById(R.id.tv_tab_text);
            AppCompatImageView ivTabImage = view.findViewById(R.id.iv_tab_image);
            HomeFragment homeFragment = fragment;
            homeFragment.setTabIconSize(false, ivTabImage);
            // The deselected text colour comes from tab_txt_deselected through the shared
            // Localizer.
            BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.tab_txt_deselected, tvTabText);
            // No bounds check here, unlike the analytics block below; tab.getPosition() must index
            // addressSubTypes.
            if (!CartTextFormatter.isEmpty(fragment.addressSubTypes.get(tab.getPosition()).getImage())) {
                fragment.setTabIcon(ivTabImage, fragment.addressSubTypes.get(tab.getPosition()), false);
            }
            TabLayout tabLayout = fragment.tbDeliveryType;
            TabLayout.Tab tabAt = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            if (tabAt != null) {
                HomeFragment homeFragment2 = fragment;
                if (tabAt.getCustomView() != null) {
                    // Both the unselected position and the currently selected position must be
                    // valid indexes before the two types are read.
                    if (homeFragment2.addressSubTypes != null && homeFragment2.addressSubTypes.size() > tab.getPosition() && fragment.addressSubTypes.size() > fragment.tbDeliveryType.getSelectedTabPosition()) {
                        HomeFragment homeFragment3 = fragment;
                        String type = homeFragment3.addressSubTypes.get(tab.getPosition()).getType();
                        if (!CartTextFormatter.isEmpty(type)) {
                            String position = fragment.addressSubTypes.get(fragment.tbDeliveryType.getSelectedTabPosition()).getType();
                            if (!CartTextFormatter.isEmpty(position)) {
                                HomeViewModel homeViewModel = fragment.mainViewModel;
                                String previousType = fragment.addressSubTypes.get(tab.getPosition()).getType();
                                String selectedType = fragment.addressSubTypes.get(fragment.tbDeliveryType.getSelectedTabPosition()).getType();
                                homeViewModel.getClass();
                                // The change is logged only when both types are non-empty. It goes
                                // through the view model's static logger and AnalyticsEvents, each
                                // taking the unselected tab's type first and the selected tab's
                                // type second.
                                HomeViewModel.logLocalisationSelection(previousType, selectedType, "Home");
                                AnalyticsEvents.sendLocalisationStart(fragment.addressSubTypes.get(tab.getPosition()).getType(),
                                        fragment.addressSubTypes.get(fragment.tbDeliveryType.getSelectedTabPosition()).getType(), "home");
                            }
                        }
                    }
                }
            }
        }
    }
}
