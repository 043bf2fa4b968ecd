/*
 * ButterKnife binding for TrackOrderViewHolder: the constructor looks up each annotated view in
 * the given root and assigns it to the holder, and unbind releases those references. Each lookup
 * is required, so if a view is missing or has the wrong type, binding fails at once instead of
 * leaving a null field.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class TrackOrderViewHolder_ViewBinding implements Unbinder {
    public TrackOrderViewHolder target;

    /**
     * Each lookup uses the view id, and the field description string is used in the error message
     * if the view is not found or cannot be cast.
     */
    public TrackOrderViewHolder_ViewBinding(TrackOrderViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.ivBackImage = Utils.findRequiredViewAsType(source, R.id.iv_back_image, "field 'ivBackImage'", ImageView.class);
        target.ivFrontImage = Utils.findRequiredViewAsType(source, R.id.iv_front_image, "field 'ivFrontImage'", ImageView.class);
        target.flImagesContainer = Utils.findRequiredViewAsType(source, R.id.fl_images_container, "field 'flImagesContainer'", FrameLayout.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", AppCompatTextView.class);
        target.tvTrackOrder = Utils.findRequiredViewAsType(source, R.id.tv_track_order, "field 'tvTrackOrder'", AppCompatTextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", AppCompatTextView.class);
        // vDivider is declared as a plain View, so it is found without a type check.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", AppCompatTextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", AppCompatTextView.class);
        target.clTrackOrder = Utils.findRequiredViewAsType(source, R.id.cl_track_order, "field 'clTrackOrder'", ConstraintLayout.class);
        target.ivKioskOrder = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_order, "field 'ivKioskOrder'", AppCompatImageView.class);

    }

    @Override
    public final void unbind() {
        TrackOrderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the holder
        // whatever happens next.
        this.target = null;

        // Only the view fields are set to null. Fields that are not views, such as orderHistory,
        // keep their values.
        target.tvTitle = null;
        target.ivBackImage = null;
        target.ivFrontImage = null;
        target.flImagesContainer = null;
        target.tvOrderId = null;
        target.tvOrderDate = null;
        target.tvTrackOrder = null;
        target.tvDetail = null;
        target.vDivider = null;
        target.tvOrderPrice = null;
        target.tvDiscountPrice = null;
        target.clTrackOrder = null;
        target.ivKioskOrder = null;
    }
}
