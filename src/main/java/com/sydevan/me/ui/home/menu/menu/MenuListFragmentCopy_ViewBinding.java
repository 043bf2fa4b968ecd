/*
 * Binds nine views of MenuListFragmentCopy's layout to its fields and clears them again. The
 * constructor looks up each id in the inflated view and casts it to the field's type, failing if a
 * view is missing or of another type. unbind nulls the same fields and may run only once. The
 * fragment gets an instance through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.kfc.oman.R;

public class MenuListFragmentCopy_ViewBinding implements Unbinder {
    public MenuListFragmentCopy target;

    /**
     * Every field assigned here must also be nulled in unbind, or the fragment keeps references to
     * a destroyed view.
     */
    public MenuListFragmentCopy_ViewBinding(MenuListFragmentCopy target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items,
                "field 'rvItems'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container,
                "field 'container'", ConstraintLayout.class);
        target.clErrorContainer = Utils.findRequiredViewAsType(source, R.id.cl_empty_error_container,
                "field 'clErrorContainer'", ConstraintLayout.class);
        target.ivItemNotFound = Utils.findRequiredViewAsType(source, R.id.iv_item_not_found,
                "field 'ivItemNotFound'", AppCompatImageView.class);
        target.tvExplore = Utils.findRequiredViewAsType(source, R.id.tv_explore,
                "field 'tvExplore'", AppCompatButton.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout,
                "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);

        target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet,
                "field 'noInternetView'", LinearLayout.class);
        target.btnChangeCountry = Utils.findRequiredViewAsType(source, R.id.btn_change_country,
                "field 'btnChangeCountry'", AppCompatButton.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry,
                "field 'btnRetry'", AppCompatButton.class);
    }

    @Override
    public final void unbind() {
        MenuListFragmentCopy target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding itself no longer refers to the
        // fragment.
        this.target = null;

        target.rvItems = null;
        target.container = null;
        target.clErrorContainer = null;
        target.ivItemNotFound = null;
        target.tvExplore = null;
        target.shimmerFrameLayout = null;
        target.noInternetView = null;
        target.btnChangeCountry = null;
        target.btnRetry = null;
    }
}
