/*
 * Binds the nine views of the menu list layout to MenuListFragment's fields and clears them again,
 * with the same ids and field names as MenuListFragmentCopy_ViewBinding. The constructor fails if
 * a view is missing or of another type. unbind nulls every field and may be called only once.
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

public class MenuListFragment_ViewBinding implements Unbinder {
    public MenuListFragment target;

    /**
     * Each lookup is required and type-checked, so the layout must contain all nine ids with these
     * view types.
     */
    public MenuListFragment_ViewBinding(MenuListFragment target, View source) {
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
        MenuListFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields nulled here must match the ones assigned in the constructor, so that no view
        // outlives the binding.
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
