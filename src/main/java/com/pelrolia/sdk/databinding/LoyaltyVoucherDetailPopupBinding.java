/*
 * Declares the typed view holder for the loyalty_voucher_detail_popup layout. It holds twenty-one
 * final, non-null widget references: text views, image views, linear and constraint layouts, and
 * one NestedScrollView. The constructor only stores what it is given, so the subclass must pass
 * the views in parameter order, which follows the field names alphabetically. Instances come from
 * the static methods: every inflate overload reaches ViewDataBinding.inflateInternal and every
 * bind overload reaches ViewDataBinding.bind, each with R.layout.loyalty_voucher_detail_popup.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyVoucherDetailPopupBinding extends ViewDataBinding {

    /**
     * Despite the btn prefix this is an AppCompatTextView, so only TextView methods are available
     * on it.
     */
    @NonNull
    public final AppCompatTextView btnTitle;

    @NonNull
    public final ConstraintLayout clApplyVoucher;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final AppCompatImageView ivBand;

    @NonNull
    public final AppCompatImageView ivCross;

    @NonNull
    public final AppCompatImageView ivElementLeft;

    @NonNull
    public final AppCompatImageView ivElementRight;

    @NonNull
    public final AppCompatImageView ivProduct;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llKfcThreeLines;

    @NonNull
    public final LinearLayout llOfferDetails;

    @NonNull
    public final LinearLayout llVoucherInfo;

    /**
     * This is the only scroll container in the binding, and as a NestedScrollView it can host only
     * one direct child.
     */
    @NonNull
    public final NestedScrollView nsOfferDetails;

    @NonNull
    public final AppCompatTextView tvCouponCode;

    @NonNull
    public final AppCompatTextView tvErrorDesc;

    @NonNull
    public final AppCompatTextView tvExpiryTimer;

    @NonNull
    public final AppCompatTextView tvOfferDetailsLabel;

    @NonNull
    public final AppCompatTextView tvProductName;

    @NonNull
    public final AppCompatTextView tvViewMore;

    @NonNull
    public final AppCompatTextView tvVoucher;

    @NonNull
    public final AppCompatTextView tvVoucherLabel;

    /**
     * Many parameters share a type: nine text views, five image views and four linear layouts. A
     * misordered call therefore still compiles, and the assignments below simply store each
     * argument in the field of the same name.
     */
    public LoyaltyVoucherDetailPopupBinding(@Nullable Object bindingComponent, @NonNull View rootView, int localFieldCount, @NonNull AppCompatTextView btnTitle, @NonNull ConstraintLayout clApplyVoucher, @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView ivBand, @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView ivElementLeft, @NonNull AppCompatImageView ivElementRight, @NonNull AppCompatImageView ivProduct, @NonNull LinearLayout llContainer, @NonNull LinearLayout llKfcThreeLines, @NonNull LinearLayout llOfferDetails, @NonNull LinearLayout llVoucherInfo, @NonNull NestedScrollView nsOfferDetails, @NonNull AppCompatTextView tvCouponCode, @NonNull AppCompatTextView tvErrorDesc, @NonNull AppCompatTextView tvExpiryTimer, @NonNull AppCompatTextView tvOfferDetailsLabel, @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvViewMore, @NonNull AppCompatTextView tvVoucher, @NonNull AppCompatTextView tvVoucherLabel) {
        // localFieldCount sizes the superclass's table of observed fields before any view is
        // stored.
        super(bindingComponent, rootView, localFieldCount);
        this.btnTitle = btnTitle;
        this.clApplyVoucher = clApplyVoucher;
        this.clMain = clMain;
        this.ivBand = ivBand;
        this.ivCross = ivCross;
        this.ivElementLeft = ivElementLeft;
        this.ivElementRight = ivElementRight;
        this.ivProduct = ivProduct;
        this.llContainer = llContainer;
        this.llKfcThreeLines = llKfcThreeLines;
        this.llOfferDetails = llOfferDetails;
        this.llVoucherInfo = llVoucherInfo;
        this.nsOfferDetails = nsOfferDetails;
        this.tvCouponCode = tvCouponCode;
        this.tvErrorDesc = tvErrorDesc;
        this.tvExpiryTimer = tvExpiryTimer;
        this.tvOfferDetailsLabel = tvOfferDetailsLabel;
        this.tvProductName = tvProductName;
        this.tvViewMore = tvViewMore;
        this.tvVoucher = tvVoucher;
        this.tvVoucherLabel = tvVoucherLabel;
    }
    /**
     * With attachToRoot true the popup's views are added to root; with false, root only supplies
     * layout params. Either way a null component is passed on.
     */
    @NonNull
    public static LoyaltyVoucherDetailPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // ensures the binder mapper holder is initialized
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Passing null resolves to the two-argument Object overload, which gives no parent and no
     * attachment.
     */
    @NonNull
    public static LoyaltyVoucherDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // ensures the binder mapper holder is initialized
        return inflate(inflater, null);
    }
    /**
     * Deprecated path that takes a component and always inflates detached.
     */
    @NonNull
	@Deprecated
    public static LoyaltyVoucherDetailPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);	
    }
    /**
     * Every inflate overload ends here with R.layout.loyalty_voucher_detail_popup.
     */
    @NonNull
	@Deprecated
    public static LoyaltyVoucherDetailPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoyaltyVoucherDetailPopupBinding>inflateInternal(inflater, R.layout.loyalty_voucher_detail_popup, root, attachToRoot, component);
    }
    
    /**
     * Binds an already inflated root of this layout without a component.
     */
    public static LoyaltyVoucherDetailPopupBinding bind(@NonNull View view) {
        // ensures the binder mapper holder is initialized
        return bind(view, null);
    }
    /**
     * The layout id selects the binding in the base bind; the cast assumes it matches this type.
     */
    @Deprecated
    public static LoyaltyVoucherDetailPopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoyaltyVoucherDetailPopupBinding)bind(component, view, R.layout.loyalty_voucher_detail_popup);
    }
}
