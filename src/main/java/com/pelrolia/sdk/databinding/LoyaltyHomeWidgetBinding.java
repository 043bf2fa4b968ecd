/*
 * Binds the loyalty home widget layout with plain view lookups rather than data binding. inflate
 * builds the view tree, and bind finds each required child by id once and keeps the results in
 * final fields. The root must be a CardView, and it is stored both as the private rootView
 * returned by getRoot and as the public container field. bind either returns a binding with every
 * view filled or throws, so a caller never holds one with a null view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class LoyaltyHomeWidgetBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout clPelroliaUser;

    /**
     * Same object as rootView, not a child found by id.
     */
    @NonNull
    public final CardView container;

    @NonNull
    public final AppCompatImageView ivImageBg;

    @NonNull
    public final LinearLayout llPoints;

    @NonNull
    public final LinearLayout llRewardsPoints;

    @NonNull
    public final LottieAnimationView lottieBanner;

    @NonNull
    public final AppCompatTextView tvRedeemNow;

    @NonNull
    public final AppCompatTextView tvRewardsPointsTitle;

    private LoyaltyHomeWidgetBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clPelroliaUser,
            @NonNull CardView container, @NonNull AppCompatImageView ivImageBg,
            @NonNull LinearLayout llPoints, @NonNull LinearLayout llRewardsPoints,
            @NonNull LottieAnimationView lottieBanner, @NonNull AppCompatTextView tvRedeemNow,
            @NonNull AppCompatTextView tvRewardsPointsTitle) {
        this.rootView = rootView;
        this.clPelroliaUser = clPelroliaUser;
        this.container = container;
        this.ivImageBg = ivImageBg;
        this.llPoints = llPoints;
        this.llRewardsPoints = llRewardsPoints;
        this.lottieBanner = lottieBanner;
        this.tvRedeemNow = tvRedeemNow;
        this.tvRewardsPointsTitle = tvRewardsPointsTitle;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoyaltyHomeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoyaltyHomeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params, with attachment left false, so the addView
        // below is the only place the root gets added. With attachToParent true, parent must not
        // be null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.loyalty_home_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoyaltyHomeWidgetBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each step sets id before searching, so a break out of this block leaves id naming the
        // first view that was missing. For example, if iv_image_bg is absent, the block exits with
        // id set to R.id.iv_image_bg.
        missingId: {
            id = R.id.cl_pelrolia_user;
            ConstraintLayout clPelroliaUser = ViewBindings.findChildViewById(rootView, id);
            if (clPelroliaUser == null) {
                break missingId;
            }

            // The root itself is the container; this cast throws a ClassCastException if the
            // layout's root is not a CardView.
            CardView container = (CardView) rootView;

            id = R.id.iv_image_bg;
            AppCompatImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
            if (ivImageBg == null) {
                break missingId;
            }

            id = R.id.ll__points;
            LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
            if (llPoints == null) {
                break missingId;
            }

            id = R.id.ll_rewards_points;
            LinearLayout llRewardsPoints = ViewBindings.findChildViewById(rootView, id);
            if (llRewardsPoints == null) {
                break missingId;
            }

            id = R.id.lottie_banner;
            LottieAnimationView lottieBanner = ViewBindings.findChildViewById(rootView, id);
            if (lottieBanner == null) {
                break missingId;
            }

            id = R.id.tv_redeem_now;
            AppCompatTextView tvRedeemNow = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemNow == null) {
                break missingId;
            }

            id = R.id.tv_rewards_points_title;
            AppCompatTextView tvRewardsPointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardsPointsTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view.
            return new LoyaltyHomeWidgetBinding((CardView) rootView, clPelroliaUser, container, ivImageBg, llPoints,
                    llRewardsPoints, lottieBanner, tvRedeemNow, tvRewardsPointsTitle);
        }
        // getResourceName gives the id in the form package:type/entry, so the exception message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
