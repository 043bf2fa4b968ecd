/*
 * Holds typed references to the eleven views with ids in the loyalty_welcome_no_points_received
 * layout, among them a LottieAnimationView, a ProgressBar and the ConstraintLayout held in
 * clProgress. The class also offers static inflate and bind factories. Each factory resolves
 * through ViewDataBinding with that layout's resource id, and the short overloads pass null as the
 * component. Fields are set once in the constructor and never reassigned.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrolia.sdk.R;


public abstract class LoyaltyWelcomeNoPointsReceivedBinding extends ViewDataBinding {
    public final ConstraintLayout clProgress;
    public final ConstraintLayout clWhiteContainer;
    public final CardView cvContainer;
    public final AppCompatImageView ivBanner;
    public final AppCompatImageView ivBottomBanner;
    public final AppCompatImageView ivCross;
    public final LottieAnimationView lottieBanner;
    public final ProgressBar progress;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvExploreRewards;
    public final AppCompatTextView tvTitle;

    /**
     * The implementation must cast its mapped views in exactly this parameter order.
     * _localFieldCount sizes the parent's table of observed fields.
     */
    public LoyaltyWelcomeNoPointsReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clProgress
            , ConstraintLayout clWhiteContainer
            , CardView cvContainer
            , AppCompatImageView ivBanner
            , AppCompatImageView ivBottomBanner
            , AppCompatImageView ivCross
            , LottieAnimationView lottieBanner
            , ProgressBar progress
            , AppCompatTextView tvDesc
            , AppCompatTextView tvExploreRewards
            , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clProgress = clProgress;
        this.clWhiteContainer = clWhiteContainer;
        this.cvContainer = cvContainer;
        this.ivBanner = ivBanner;
        this.ivBottomBanner = ivBottomBanner;
        this.ivCross = ivCross;
        this.lottieBanner = lottieBanner;
        this.progress = progress;
        this.tvDesc = tvDesc;
        this.tvExploreRewards = tvExploreRewards;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With it false, root only
     * supplies layout params, and a null root supplies none.
     */
    public static LoyaltyWelcomeNoPointsReceivedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialized
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LoyaltyWelcomeNoPointsReceivedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_welcome_no_points_received, root, attachToRoot, component);
    }

    /**
     * The one-argument form inflates with no parent and no attachment.
     */
    public static LoyaltyWelcomeNoPointsReceivedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static LoyaltyWelcomeNoPointsReceivedBinding inflate(LayoutInflater inflater, Object component) {
        // The null parent and false attach flag are fixed here, whatever component is passed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_welcome_no_points_received, null, false, component);
    }

    /**
     * The view passed in is expected to be the root of a loyalty_welcome_no_points_received
     * layout, because the lookup is keyed by that resource id.
     */
    public static LoyaltyWelcomeNoPointsReceivedBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static LoyaltyWelcomeNoPointsReceivedBinding bind(View view, Object component) {
        // The generic result of ViewDataBinding.bind is narrowed to this layout's binding type.
        return (LoyaltyWelcomeNoPointsReceivedBinding) ViewDataBinding.bind(component, view, R.layout.loyalty_welcome_no_points_received);
    }
}
