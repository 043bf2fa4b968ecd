/*
 * Binds a home widget that shows a video thumbnail with a play icon on top. The widget is stored
 * on every bind, and loadThumbnail reads the first medium from that stored widget. Taps on the
 * icon go through a debounced listener built with code 5 and this holder.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.model.ImageReload;
import com.sydevan.me.util.GlideWrapper;
import com.bumptech.glide.Glide;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;

import java.util.List;

import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.DebouncedClickListener;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.PrefUtils;
import app.core.data.util.tracking.analytics.VideoIconClickListener;

public class VideoViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_video)
    AppCompatImageView ivVideo;

    @BindView(R.id.iv_youtube_icon)
    AppCompatImageView ivYoutubeIcon;
    public HomeWidgets homeWidgets;

    public interface ClickListener {
    }

    public VideoViewHolder(View itemView, ClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        Glide.with(itemView.getContext().getApplicationContext());

        // Only the icon is clickable, not the thumbnail, and repeated taps are debounced.
        ivYoutubeIcon.setOnClickListener(new DebouncedClickListener(new VideoIconClickListener(5, VideoViewHolder.this, listener)));
    }


    @Override
    public final void bind(HomeWidgets homeWidgets, List<Object> payloads) {
        this.homeWidgets = homeWidgets;
        if (payloads.size() > 0 && payloads.get(0) instanceof ImageReload) {
            loadThumbnail();
        } else if (payloads.size() == 0) {
            loadThumbnail();
        } else if (((List) payloads.get(0)).size() > 0 && ((List) payloads.get(0)).contains(3)) {
            loadThumbnail();
        }
    }

    /**
     * Must run after bind has set homeWidgets. It uses the thumb of the medium at index 0 as both
     * the image name and the URL.
     */
    public final void loadThumbnail() {
        GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
        request.imageName = PrefUtils.getMedium(homeWidgets, 0).getThumb();
        request.imageUrl = PrefUtils.getMedium(homeWidgets, 0).getThumb();
        request.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.useEtagCache = true;
        // Sets "BANNER_VIDEO" as the fallback key, together with ETag caching and API type 0.
        request.fallbackUrl = "BANNER_VIDEO";
        request.apiType = 0;
        request.into(ivVideo);
    }
}
