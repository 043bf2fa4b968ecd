/*
 * Hooks into Glide's image loading for the home promo banner. When a load fails, it hides the
 * fragment's promo container, if that view is still bound, and asks the fragment to start
 * observing loyalty data. When a load succeeds, it leaves the outcome to Glide.
 */
package com.sydevan.me.ui.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** The home promo banner: one that fails to load is hidden, and the loyalty widget comes next. */
public final class PromoBannerLoadListener implements RequestListener<Drawable> {
    public final HomeFragment fragment;

    public PromoBannerLoadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // clPromo can be null, so it is checked before use.
        if (fragment.clPromo != null) {
            fragment.clPromo.setVisibility(View.GONE);
        }
        // This is called only on failure; on success the loyalty step is not started from here.
        fragment.observeLoyalty();
        // Returning false lets Glide still pass the failure on to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide hand the drawable to the target as usual.
        return false;
    }
}
