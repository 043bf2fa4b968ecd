/*
 * Connects MyFavoriteProductFragment to its layout and disconnects it again. The constructor finds
 * each required view by id, casts it to its field's type and stores it on the fragment. The back
 * icon and explore button also get debounced listeners that call onViewClicked. unbind nulls those
 * fields, removes the listeners, and may run only once.
 */
package com.sydevan.me.ui.home.profile.favorite;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.kfc.oman.R;

public class MyFavoriteProductFragment_ViewBinding implements Unbinder {

    public MyFavoriteProductFragment target;

    public View ivBackView;
    public View exploreView;

    /**
     * Utils.findRequiredView throws when an id is missing from the layout, using the description
     * string to name the field.
     */
    public MyFavoriteProductFragment_ViewBinding(MyFavoriteProductFragment target, View source) {
        this.target = target;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
        View ivBackView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBackView, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        // The raw views are kept so unbind can remove their click listeners after the fragment's
        // fields are cleared.
        this.ivBackView = ivBackView;
        ivBackView.setOnClickListener(new BackClickListener(target));
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvFavProducts = Utils.findRequiredViewAsType(source, R.id.rv_fav_products, "field 'rvFavProducts'", RecyclerView.class);
        View exploreView = Utils.findRequiredView(source, R.id.tv_explore, "field 'tvExplore' and method 'onViewClicked'");
        target.tvExplore = Utils.castView(exploreView, R.id.tv_explore, "field 'tvExplore'", AppCompatButton.class);
        this.exploreView = exploreView;
        exploreView.setOnClickListener(new ExploreClickListener(target));
        target.clErrorContainer = Utils.findRequiredViewAsType(source, R.id.cl_empty_error_container, "field 'clErrorContainer'", ConstraintLayout.class);
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        MyFavoriteProductFragment target = this.target;
        // target is nulled just after this check, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.toolbar = null;
        target.rvFavProducts = null;
        target.tvExplore = null;
        target.clErrorContainer = null;
        target.clContainer = null;
        target.shimmerFrameLayout = null;

        // Removing the listeners stops the views from holding the fragment through
        // BackClickListener and ExploreClickListener.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        exploreView.setOnClickListener(null);
        exploreView = null;
    }

}
