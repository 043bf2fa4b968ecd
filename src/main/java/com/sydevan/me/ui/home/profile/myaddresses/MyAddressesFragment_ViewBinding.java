/*
 * Fills MyAddressesFragment's view fields and click handlers from the inflated layout, and undoes
 * both on unbind. ButterKnife.bind, called in onCreateView, creates this object. The constructor
 * looks up each view by id and casts it into the fragment's field. For the four clickable views,
 * it also keeps its own reference and attaches a debounced listener that forwards to
 * onViewClicked. unbind may run once: it clears the target, nulls every field it set and detaches
 * each listener.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class MyAddressesFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    public MyAddressesFragment target;
    /**
     * The clickable views are kept here so unbind can detach their listeners even after the
     * fragment's fields are nulled.
     */
    public View viewAddAddresses;
    public View viewBack;
    public View viewAddAddress;
    public View viewChangeCountry;

    public MyAddressesFragment_ViewBinding(final MyAddressesFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in ButterKnife's error if the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_add_addresses, "field 'btnAddAddresses' and method 'onViewClicked'");
        target.btnAddAddresses = Utils.castView(view, R.id.btn_add_addresses, "field 'btnAddAddresses'", AppCompatButton.class);
        viewAddAddresses = view;
        view.setOnClickListener(new AddAddressesClickListener(target));
        target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        this.viewBack = view;
        view.setOnClickListener(new BackClickListener(target));
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivItemNotFound = Utils.findRequiredViewAsType(source, R.id.iv_item_not_found, "field 'ivItemNotFound'", AppCompatImageView.class);
        target.tvEmptyHeader = Utils.findRequiredViewAsType(source, R.id.tv_empty_header, "field 'tvEmptyHeader'", AppCompatTextView.class);
        target.tvEmptySubHeader = Utils.findRequiredViewAsType(source, R.id.tv_empty_sub_header, "field 'tvEmptySubHeader'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
        target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", AppCompatButton.class);
        this.viewAddAddress = view;
        view.setOnClickListener(new AddAddressClickListener(target));
        target.clEmptyAddressContainer = Utils.findRequiredViewAsType(source, R.id.cl_empty_address_container, "field 'clEmptyAddressContainer'", ConstraintLayout.class);
        // tv_change_country has no field in the fragment, only a click handler, so it is looked up
        // without a cast.
        view = Utils.findRequiredView(source, R.id.tv_change_country, "method 'onViewClicked'");
        this.viewChangeCountry = view;
        view.setOnClickListener(new ChangeCountryClickListener(target));
    }

    @Override
    public final void unbind() {
        MyAddressesFragment target = this.target;
        // A second unbind is rejected rather than failing on the nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAddAddresses = null;
        target.rvAddressList = null;
        target.ivBack = null;
        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.ivItemNotFound = null;
        target.tvEmptyHeader = null;
        target.tvEmptySubHeader = null;
        target.btnAddAddress = null;
        target.clEmptyAddressContainer = null;

        // Detaching the listeners drops their references to the fragment, so the views no longer
        // call into it.
        this.viewAddAddresses.setOnClickListener(null);
        this.viewAddAddresses = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewAddAddress.setOnClickListener(null);
        this.viewAddAddress = null;
        this.viewChangeCountry.setOnClickListener(null);
        this.viewChangeCountry = null;
    }
}
