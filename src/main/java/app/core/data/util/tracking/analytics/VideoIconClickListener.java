package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.viewholders.VideoViewHolder;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.List;

/**
 * The play icon of the home screen's video widget: plays the widget's first video. widgetKind is
 * the home widget kind of the row (5, video); listener is the home screen's widget adapter.
 */
public final class VideoIconClickListener implements View.OnClickListener {
    public final int widgetKind;
    public final VideoViewHolder holder;
    public final Object listener;

    public VideoIconClickListener(int widgetKind, VideoViewHolder holder, VideoViewHolder.ClickListener listener) {
        this.widgetKind = widgetKind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (holder.homeWidgets == null || !(listener instanceof HomeWidgetsAdapter)) return;
        List<Medium> media = holder.homeWidgets.getHomeWidget().getMedia();
        if (media == null || media.isEmpty() || media.get(0).getVideoUrl() == null) return;
        HomeFragment fragment = (HomeFragment) ((HomeWidgetsAdapter) listener).listener;
        if (fragment.host != null) {
            fragment.host.playVideo(media.get(0).getVideoUrl());
        }
    }
}
