/*
 * Base class of the loyalty_welcome_reward_popup binding. It holds fourteen final view fields,
 * assigned once in the constructor from the views the subclass finds. The static inflate overloads
 * build the layout through data binding's inflateInternal, with or without a parent. The bind
 * overloads wrap an already-inflated root. Two overloads that take a component are deprecated; the
 * others pass DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.pelrolia.sdk.R;

/**
 * Base binding for R.layout.loyalty_welcome_reward_popup, with views set once at construction.
 */
public abstract class LoyaltyWelcomeRewardPopupBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clNoPointView;
    @NonNull
    public final ConstraintLayout clPointView;
    @NonNull
    public final ConstraintLayout clProgress;
    @NonNull
    public final CardView cvContainer;
    @NonNull
    public final AppCompatImageView ivBanner;
    @NonNull
    public final AppCompatImageView ivBottomBanner;
    @NonNull
    public final AppCompatImageView ivCross;
    @NonNull
    public final LinearLayout llRewardsPoints;
    @NonNull
    public final LottieAnimationView lottieBanner;
    @NonNull
    public final AppCompatTextView tvCongrats;
    @NonNull
    public final AppCompatTextView tvExploreRewards;
    @NonNull
    public final AppCompatTextView tvNoPointDesc;
    @NonNull
    public final AppCompatTextView tvSubTitle;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The parameters follow the alphabetical order of the fields. The subclass must pass views in
     * exactly this order, since several share a type and a swap would not fail.
     */
    protected LoyaltyWelcomeRewardPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clNoPointView
            , ConstraintLayout clPointView
            , ConstraintLayout clProgress
            , CardView cvContainer
            , AppCompatImageView ivBanner
            , AppCompatImageView ivBottomBanner
            , AppCompatImageView ivCross
            , LinearLayout llRewardsPoints
            , LottieAnimationView lottieBanner
            , AppCompatTextView tvCongrats
            , AppCompatTextView tvExploreRewards
            , AppCompatTextView tvNoPointDesc
            , AppCompatTextView tvSubTitle
            , AppCompatTextView tvTitle
    ) {
        // _localFieldCount is how many observable fields the binding tracks; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clNoPointView = clNoPointView;
        this.clPointView = clPointView;
        this.clProgress = clProgress;
        this.cvContainer = cvContainer;
        this.ivBanner = ivBanner;
        this.ivBottomBanner = ivBottomBanner;
        this.ivCross = ivCross;
        this.llRewardsPoints = llRewardsPoints;
        this.lottieBanner = lottieBanner;
        this.tvCongrats = tvCongrats;
        this.tvExploreRewards = tvExploreRewards;
        this.tvNoPointDesc = tvNoPointDesc;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * With a parent, the root's layout parameters come from it. attachToRoot false leaves adding
     * it to the caller.
     */
    @NonNull
    public static LoyaltyWelcomeRewardPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoyaltyWelcomeRewardPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through data binding, which builds the subclass for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_welcome_reward_popup, root, attachToRoot, component);
    }

    /**
     * No parent: the root is inflated detached, so layout_width and layout_height on its root tag
     * have no parent to apply to.
     */
    @NonNull
    public static LoyaltyWelcomeRewardPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoyaltyWelcomeRewardPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_welcome_reward_popup, null, false, component);
    }

    /**
     * view must be the root of an inflated loyalty_welcome_reward_popup, or the binding cannot be
     * made.
     */
    public static LoyaltyWelcomeRewardPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoyaltyWelcomeRewardPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs the layout id to match; the result comes back as this base type.
        return (LoyaltyWelcomeRewardPopupBinding) bind(component, view, R.layout.loyalty_welcome_reward_popup);
    }
}
