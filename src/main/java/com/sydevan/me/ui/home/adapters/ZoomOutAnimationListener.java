/*
 * Runs an explore-menu tile's action once its zoom-out animation finishes, then records the click.
 * The adapter's listener is cast to ExploreMenuUIViewHolder to get the widget for tracking, and
 * that holder's listener chain leads to HomeFragment's view model. Start and repeat events are
 * ignored.
 */
package com.sydevan.me.ui.home.adapters;

import android.view.animation.Animation;

import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.viewholders.ExploreMenuUIViewHolder;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.homeresponse.Medium;

import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.HomeViewModel;

public final class ZoomOutAnimationListener implements Animation.AnimationListener {

    public final ExploreMenuAdapter adapter;
    public final Medium medium;

    public ZoomOutAnimationListener(ExploreMenuAdapter adapter, Medium item) {
        this.adapter = adapter;
        this.medium = item;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ExploreMenuAdapter adapter = this.adapter;
        var _this = (ExploreMenuUIViewHolder) adapter.listener;
        final HomeJsonData callerWidget = _this.widget.getHomeWidget();
        final HomeViewModel viewModel = ((HomeFragment) ((HomeWidgetsAdapter) _this.listener).listener).mainViewModel;
        // The CTA action runs only when both medium and its action are present; the tracking calls
        // below run either way, using the tile's and the widget's sequence numbers.
        if (medium != null && medium.getAction() != null) {
            viewModel.handleCtaAction(medium.getAction());
        }
        String title = medium.getTitle();
        FirebaseEventTracker.trackMenuClick(medium.getSequence(), callerWidget.getSequence(), title);
        AnalyticsEvents.sendExploreMenuClick(medium, callerWidget);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
