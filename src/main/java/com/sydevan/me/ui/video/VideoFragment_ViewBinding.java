/*
 * Fills VideoFragment's player view and back button from the fragment's root view. unbind nulls
 * both fields once and throws if it is called again.
 */
package com.sydevan.me.ui.video;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.kfc.oman.R;

public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as used.
     */
    public VideoFragment fragment;

    public VideoFragment_ViewBinding(VideoFragment fragment, View source) {
        this.fragment = fragment;

        fragment.playerView = Utils.findRequiredViewAsType(source, R.id.pv, "field 'playerView'", PlayerView.class);
        fragment.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    }

    @Override
    public final void unbind() {
        VideoFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.playerView = null;
        fragment.ivBack = null;
    }
}
