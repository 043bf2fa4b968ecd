/*
 * Binds BannerViewHolder's image, title and trailing text views from the item view by id, and
 * clears them again on unbind. findRequiredViewAsType throws when a view is missing or has the
 * wrong type, so a layout lacking any of these ids fails at construction.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class BannerViewHolder_ViewBinding implements Unbinder {
    public BannerViewHolder target;

    public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
        this.target = target;

        target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivItemImage'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        BannerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of running twice.
        this.target = null;

        target.ivItemImage = null;
        target.tvTitle = null;
        target.tvEnd = null;
    }
}
