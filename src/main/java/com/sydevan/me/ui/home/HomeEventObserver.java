/*
 * Routes LiveData emissions for the home screen to one of three handlers chosen by the eventType
 * fixed at construction, so one class backs several observers. Type 0 takes a one-shot event that
 * carries a promo Medium, and it either shows the banner or moves on to observeLoyalty. Type 1
 * takes an event that carries an ActionTaskData and turns the task's type string into one
 * navigation call on the fragment's host. Any other type treats the value as a list and calls
 * onItemsLoaded when the list is non-null. All work goes through the HomeFragment passed in, whose
 * fields and host are read and written directly.
 */
package com.sydevan.me.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.ActionTaskData;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.ViewHolderClickAction;

public final class HomeEventObserver implements LiveDataObserver {
    /**
     * Selects the branch in onChanged: 0 for the banner event, 1 for the action task, and any
     * other value for the list handler.
     */
    public final int eventType;
    public final HomeFragment fragment;

    public HomeEventObserver(HomeFragment fragment, int eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        int i = this.eventType;
        HomeFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Event event = (Event) object;
                int currentIndex = HomeFragment.DEFAULT_INDEX;
                // A null event or one already handled skips the banner. Together with the not-due
                // case below, this means every emission that does not show the banner still
                // reaches observeLoyalty.
                if (event != null && !event.isAlreadyHandled()) {
                    // The medium is stored on the fragment before the check, even when it is null,
                    // and it replaces any earlier banner medium.
                    fragment.medium = (Medium) event.getData();
                    // The banner shows only when there is a medium and isCacheExpired accepts 24
                    // together with the saved BANNER_SHOWN_TIME; a missing preference is read as
                    // 0L.
                    if (fragment.medium != null && CommonUtils.isCacheExpired(24,
                            fragment.mainViewModel.stateHolder.appComponent.prefManager.preferences
                                    .getLong("BANNER_SHOWN_TIME", 0L))) {
                        // Shows the promo container, then loads the image from PrefManager's home
                        // image base URL with the medium's relative media path appended directly
                        // after it.
                        fragment.clPromo.setVisibility(View.VISIBLE);

                        // listener() replaces any listener, so only this banner listener is
                        // attached.
                        Glide.with(fragment.requireContext())
                                .load(PrefManager.getInstance().getHomeImageUrl() + fragment.medium.getMediaUrl())
                                .listener(new PromoBannerLoadListener(fragment))
                                .into(fragment.ivPromoBanner);
                        fragment.ivPromoBanner.setOnClickListener(new ViewHolderClickAction(fragment, 2));


                    } else {
                        fragment.observeLoyalty();
                    }
                } else {
                    fragment.observeLoyalty();
                }
                return;
            case 1:
                Event event2 = (Event) object;
                int currentIndex2 = HomeFragment.DEFAULT_INDEX;
                // Only the task payload matters here; a null task ends the branch with no
                // navigation.
                ActionTaskData task = (ActionTaskData) event2.getData();
                if (task != null) {
                    String type = task.getType();
                    // getClass() throws NullPointerException for a null type, so a task without a
                    // type stops before the string switch.
                    type.getClass();
                    // 65535 marks an unknown type: it matches no case in the second switch and
                    // falls to that switch's default, which does nothing. The first switch maps
                    // each known string to a small code, for example "video" to 3 and "cart" to
                    // 11.
                    char c = 65535;
                    switch (type) {
                        case "deeplink":
                            c = 0;
                            break;
                        case "menu":
                            c = 1;
                            break;
                        case "pickup_carhop":
                            c = 2;
                            break;
                        case "video":
                            c = 3;
                            break;
                        case "dine_in":
                            c = 4;
                            break;
                        case "favourite":
                            c = 5;
                            break;
                        case "delivery":
                            c = 6;
                            break;
                        case "product":
                            c = 7;
                            break;
                        case "category":
                            c = '\b';
                            break;
                        case "pickup_store":
                            c = '\t';
                            break;
                        case "drive_thru":
                            c = '\n';
                            break;
                        case "cart":
                            c = 11;
                            break;
                    }
                    switch (c) {
                        case 0:
                            // For deeplink the link travels in the videoUrl field; an empty link
                            // ends the branch here.
                            if (!CartTextFormatter.isEmpty(task.getVideoUrl())) {
                                String videoUrl = task.getVideoUrl();
                                // Links that start with the prefix tested here are handled inside
                                // the app as an intent flagged in_app_link. Any other link opens
                                // through openContactlessWeb with an empty second argument.
                                if ((videoUrl == null || !videoUrl.startsWith("kfcoman") ? 0 : 1) != 0) {
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse(task.getVideoUrl()));
                                    intent.putExtra("in_app_link", true);
                                    fragment.host.handleIntent(intent);
                                    return;
                                } else {
                                    fragment.host.openContactlessWeb(task.getVideoUrl(), "");
                                    return;
                                }
                            } else {
                                return;
                            }
                        case 1:
                            fragment.host.openMenu();
                            return;
                        case 2:
                            // The carhop, dine-in, store pickup and drive-thru openers are all
                            // called with three false flags.
                            fragment.host.openCarhop(false, false, false);
                            return;
                        case 3:
                            if (task.getVideoUrl() != null) {
                                fragment.host.playVideo(task.getVideoUrl());
                                return;
                            }
                            return;
                        case 4:
                            fragment.host.openDineIn(false, false, false);
                            return;
                        // favourite and category share one path, and both open the menu category
                        // named by the task's categoryId.
                        case 5:
                        case '\b':
                            fragment.host.openMenuCategory(task.getCategoryId());
                            return;
                        case 6:
                            fragment.host.openDeliveryAddress();
                            return;
                        case 7:
                            fragment.host.openProductCustomization(task.getProductId(), task.getCategoryId());
                            return;
                        case '\t':
                            fragment.host.openDeliveryPickup(false, false, false);
                            return;
                        case '\n':
                            fragment.host.openDriveThru(false, false, false);
                            return;
                        case 11:
                            fragment.host.onCartClicked();
                            return;
                        default:
                            return;
                    }
                }
                return;
            default:
                List results = (List) object;
                int currentIndex3 = HomeFragment.DEFAULT_INDEX;
                // A null list is ignored; any non-null list, even an empty one, triggers
                // onItemsLoaded.
                if (results != null) {
                    fragment.onItemsLoaded();
                    return;
                }
                return;
        }
    }
}
