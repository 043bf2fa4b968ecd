/*
 * Exposes the twenty-one views with ids in the voucher list item layout as public final fields.
 * These include a ShimmerFrameLayout and four plain View fields. The class also provides the
 * static inflate and bind entry points. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.loyalty_voucher_item, and the overloads without a component
 * pass null. Each field is assigned once in the constructor, so callers use the views directly
 * instead of looking them up.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.sdk.R;


public abstract class LoyaltyVoucherItemBinding extends ViewDataBinding {
    public final ConstraintLayout clExpiry;
    public final CardView cvCouponCode;
    public final ConstraintLayout cvMainContainer;
    public final AppCompatTextView ivApplyNow;
    public final AppCompatImageView ivBanner;
    public final AppCompatImageView ivCopy;
    public final AppCompatImageView ivInfo;
    public final AppCompatImageView ivTag;
    public final AppCompatImageView ivTimer;
    public final AppCompatImageView ivTopLogo;
    public final LinearLayout llApplyNow;
    public final ShimmerFrameLayout shimmer1;
    public final AppCompatTextView tvCouponCode;
    public final AppCompatTextView tvExpiryLable;
    public final AppCompatTextView tvExpiryValue;
    public final AppCompatTextView tvRedeemRibbon;
    public final AppCompatTextView tvVoucherName;
    /**
     * These four are plain View fields, so only the base View API is available on them without a
     * cast.
     */
    public final View vSemiCircle1;
    public final View vSemiCircle2;
    public final View vSemiCircleAr1;
    public final View vSemiCircleAr2;

    /**
     * This parameter order is the order the implementation must follow when it casts the mapped
     * array. Adding or reordering a field changes both places.
     */
    public LoyaltyVoucherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clExpiry
            , CardView cvCouponCode
            , ConstraintLayout cvMainContainer
            , AppCompatTextView ivApplyNow
            , AppCompatImageView ivBanner
            , AppCompatImageView ivCopy
            , AppCompatImageView ivInfo
            , AppCompatImageView ivTag
            , AppCompatImageView ivTimer
            , AppCompatImageView ivTopLogo
            , LinearLayout llApplyNow
            , ShimmerFrameLayout shimmer1
            , AppCompatTextView tvCouponCode
            , AppCompatTextView tvExpiryLable
            , AppCompatTextView tvExpiryValue
            , AppCompatTextView tvRedeemRibbon
            , AppCompatTextView tvVoucherName
            , View vSemiCircle1
            , View vSemiCircle2
            , View vSemiCircleAr1
            , View vSemiCircleAr2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clExpiry = clExpiry;
        this.cvCouponCode = cvCouponCode;
        this.cvMainContainer = cvMainContainer;
        this.ivApplyNow = ivApplyNow;
        this.ivBanner = ivBanner;
        this.ivCopy = ivCopy;
        this.ivInfo = ivInfo;
        this.ivTag = ivTag;
        this.ivTimer = ivTimer;
        this.ivTopLogo = ivTopLogo;
        this.llApplyNow = llApplyNow;
        this.shimmer1 = shimmer1;
        this.tvCouponCode = tvCouponCode;
        this.tvExpiryLable = tvExpiryLable;
        this.tvExpiryValue = tvExpiryValue;
        this.tvRedeemRibbon = tvRedeemRibbon;
        this.tvVoucherName = tvVoucherName;
        this.vSemiCircle1 = vSemiCircle1;
        this.vSemiCircle2 = vSemiCircle2;
        this.vSemiCircleAr1 = vSemiCircleAr1;
        this.vSemiCircleAr2 = vSemiCircleAr2;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With it false, root only
     * supplies layout params, and a null root supplies none.
     */
    public static LoyaltyVoucherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialized
        // Passing null selects the default binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LoyaltyVoucherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_voucher_item, root, attachToRoot, component);
    }

    /**
     * The one-argument form inflates with no parent and no attachment, then passes a null
     * component.
     */
    public static LoyaltyVoucherItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static LoyaltyVoucherItemBinding inflate(LayoutInflater inflater, Object component) {
        // The null parent and false attach flag are fixed here, whatever component is passed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_voucher_item, null, false, component);
    }

    /**
     * The view passed in is expected to be the root of a loyalty_voucher_item layout, because the
     * lookup is keyed by that resource id.
     */
    public static LoyaltyVoucherItemBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static LoyaltyVoucherItemBinding bind(View view, Object component) {
        // The generic result of ViewDataBinding.bind is narrowed to this layout's binding type.
        return (LoyaltyVoucherItemBinding) ViewDataBinding.bind(component, view, R.layout.loyalty_voucher_item);
    }
}
