/*
 * Binds the search screen's views into the fields of a SearchItemFragment and sends clicks on four
 * of them to its onViewClicked. The constructor looks up each required view by resource id and
 * casts it to the field's declared type. It also keeps the four clickable views in its own fields
 * so that unbind can detach their listeners. unbind nulls every field the constructor set on the
 * target and removes those listeners. It can run once per binding.
 */
package com.sydevan.me.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.kfc.oman.R;

public class SearchItemFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    public SearchItemFragment target;

    /**
     * This field and the three below hold the same views as the matching fragment fields. They are
     * kept only so unbind can clear the click listeners after the fragment fields are nulled.
     */
    public View backView;

    public View clearSearchView;

    public View exploreView;

    public View cartView;

    public SearchItemFragment_ViewBinding(final SearchItemFragment target, View source) {
        this.target = target;

        View view;
        // If source has no view with this id, findRequiredView throws, and the description string
        // appears in the error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable post runs on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // All four listeners call the same method, so the fragment must tell the views
                // apart by the v it receives.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'onViewClicked'");
        target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
        clearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step, because no listener has to
        // be attached to them.
        target.rvMenuItem = Utils.findRequiredViewAsType(source, R.id.rv_menu_item, "field 'rvMenuItem'", RecyclerView.class);
        target.ivItemNotFound = Utils.findRequiredViewAsType(source, R.id.iv_item_not_found, "field 'ivItemNotFound'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
        target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", AppCompatTextView.class);
        target.clErrorContainer = Utils.findRequiredViewAsType(source, R.id.cl_error_container, "field 'clErrorContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_explore, "field 'tvExplore' and method 'onViewClicked'");
        target.tvExplore = Utils.castView(view, R.id.tv_explore, "field 'tvExplore'", AppCompatTextView.class);
        exploreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvErrorDescription = Utils.findRequiredViewAsType(source, R.id.tv_error_description, "field 'tvErrorDescription'", AppCompatTextView.class);
        // The id cart fills the field cvCart. The cast fails if the view with that id in the
        // layout is not a ConstraintLayout.
        view = Utils.findRequiredView(source, R.id.cart, "field 'cvCart' and method 'onViewClicked'");
        target.cvCart = Utils.castView(view, R.id.cart, "field 'cvCart'", ConstraintLayout.class);
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", AppCompatImageView.class);
        target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", AppCompatTextView.class);
        target.tvSaved = Utils.findRequiredViewAsType(source, R.id.tv_saved, "field 'tvSaved'", AppCompatTextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvTotalPrice'", AppCompatTextView.class);
        // rlData is bound to the rl_toolbar id, not to an id that matches its own name.
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlData'", RelativeLayout.class);
        target.tvAddToCrt = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCrt'", AppCompatTextView.class);
        target.tvItemsLabel = Utils.findRequiredViewAsType(source, R.id.tv_items_label, "field 'tvItemsLabel'", AppCompatTextView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    public final void unbind() {
        SearchItemFragment target = this.target;
        // A second unbind throws instead of doing nothing, so a double release shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivClearSearch = null;
        target.rvMenuItem = null;
        target.ivItemNotFound = null;
        target.etSearch = null;
        target.tvErrorText = null;
        target.clErrorContainer = null;
        target.tvExplore = null;
        target.tvErrorDescription = null;
        target.cvCart = null;
        target.container = null;
        target.ivProductImage = null;
        target.tvItems = null;
        target.tvSaved = null;
        target.tvTotalPrice = null;
        target.rlData = null;
        target.tvAddToCrt = null;
        target.tvItemsLabel = null;
        target.shimmerFrameLayout = null;

        // Each anonymous listener captures the final target parameter. A view that outlives the
        // fragment would keep the fragment reachable until its listener is removed here.
        backView.setOnClickListener(null);
        backView = null;
        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
        exploreView.setOnClickListener(null);
        exploreView = null;
        cartView.setOnClickListener(null);
        cartView = null;
    }
}
