/*
 * Looks up each widget of the track-order screen in an inflated view tree and stores it in the
 * matching TrackOrderFragment field, then undoes this on unbind. The back icon and submit button
 * also get debounced listeners that both route to the fragment's onViewClicked. Their views are
 * kept here so unbind can detach those listeners. Construct it only after the layout is inflated,
 * and call unbind at most once.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;

public class TrackOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value afterwards marks the binding as
     * spent, which makes a second unbind throw.
     */
    public TrackOrderFragment fragment;

    /**
     * Kept only so unbind can remove the listener from the back icon. The fragment field holds the
     * same view cast to its widget type.
     */
    public View ivBackView;
    public View btnSubmitView;

    public TrackOrderFragment_ViewBinding(final TrackOrderFragment fragment, View source) {
        this.fragment = fragment;
        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the layout
        // has no view with this id. A layout missing the back icon therefore fails here, not at
        // first use.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        fragment.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        view.setOnClickListener(new BackClickListener(fragment));
        // Each findRequiredViewAsType combines lookup and cast, and fails the same way for a
        // missing id or a view of another class.
        fragment.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
        fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        fragment.etCountryCode = Utils.findRequiredViewAsType(source, R.id.et_country_code, "field 'etCountryCode'", AppCompatEditText.class);
        fragment.etOrderId = Utils.findRequiredViewAsType(source, R.id.et_order_id, "field 'etOrderId'", TextInputEditText.class);
        fragment.tilOrderId = Utils.findRequiredViewAsType(source, R.id.til_order_id, "field 'tilOrderId'", TextInputLayout.class);
        fragment.tilMobileNum = Utils.findRequiredViewAsType(source, R.id.til_mobile_num, "field 'tilMobileNum'", TextInputLayout.class);
        fragment.clFillOrderInfoContainer = Utils.findRequiredViewAsType(source, R.id.cl_fill_order_info_container, "field 'clFillOrderInfoContainer'", ConstraintLayout.class);
        fragment.tvRecentOrderLabel = Utils.findRequiredViewAsType(source, R.id.tv_recent_order_label, "field 'tvRecentOrderLabel'", AppCompatTextView.class);
        fragment.rvOrderTrackList = Utils.findRequiredViewAsType(source, R.id.rv_order_track_list, "field 'rvOrderTrackList'", RecyclerView.class);
        fragment.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        fragment.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
        btnSubmitView = view;
        view.setOnClickListener(new SubmitClickListener(fragment));
        fragment.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public final void unbind() {
        TrackOrderFragment target = fragment;
        // A second call finds the field already null and fails fast instead of touching cleared
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        target.ivBack = null;
        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.etCountryCode = null;
        target.etOrderId = null;
        target.tilOrderId = null;
        target.tilMobileNum = null;
        target.clFillOrderInfoContainer = null;
        target.tvRecentOrderLabel = null;
        target.rvOrderTrackList = null;
        target.etMobileNumber = null;
        target.btnSubmit = null;
        target.nestedScrollView = null;

        // Removing the listeners breaks the link from these views back to the fragment. It must
        // happen before the view fields are nulled, because the fields are needed to reach the
        // views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
