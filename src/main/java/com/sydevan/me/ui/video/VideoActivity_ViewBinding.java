/*
 * Fills VideoActivity's player view and back button from the given root view. unbind nulls both
 * fields once and throws if it is called again.
 */
package com.sydevan.me.ui.video;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.kfc.oman.R;

public class VideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as used.
     */
    public VideoActivity activity;

    public VideoActivity_ViewBinding(VideoActivity activity, View source) {
        this.activity = activity;

        activity.playerView = Utils.findRequiredViewAsType(source, R.id.pv, "field 'playerView'", PlayerView.class);
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    }

    @Override
    public final void unbind() {
        VideoActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.playerView = null;
        activity.ivBack = null;
    }
}
