/*
 * ButterKnife binding that finds the video thumbnail and play-icon views in the root and assigns
 * them to the holder. unbind clears both fields.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class VideoViewHolder_ViewBinding implements Unbinder {
    public VideoViewHolder target;

    public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
        this.target = target;

        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", AppCompatImageView.class);
        target.ivYoutubeIcon = Utils.findRequiredViewAsType(source, R.id.iv_youtube_icon, "field 'ivYoutubeIcon'", AppCompatImageView.class);
    }

    @Override
    public final void unbind() {
        VideoViewHolder target = this.target;
        // Throws if unbind is called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideo = null;
        target.ivYoutubeIcon = null;
    }
}
