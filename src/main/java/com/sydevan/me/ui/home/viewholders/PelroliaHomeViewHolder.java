/*
 * Renders the loyalty card in the home widget list. The constructor binds the views, saves the
 * points row's own background and sends taps on the background, the redeem text and the animated
 * banner to the adapter. bind hides the row when the widget has no auth model. Otherwise it picks
 * a background by media type (GIF, static image, or cached Lottie JSON with an image fallback) and
 * shows or hides the points area by guest status and membership. loadLoyaltyPoints and
 * loadBackground are the helpers it calls.
 */
package com.sydevan.me.ui.home.viewholders;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.bumptech.glide.Glide;
import com.kfc.oman.R;
import com.pelrolia.sdk.common.LoyaltyGlobalAppUtil;
import com.pelrolia.sdk.common.LoyaltyLottieCacheManager;
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel;
import com.torlevex.api.db.entity.home.HomeWidgets;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CommonUtils;

public class PelroliaHomeViewHolder extends BaseViewHolder {

    /**
     * Has no methods; the three click listeners cast it to HomeWidgetsAdapter, so any handler
     * passed in must be that adapter.
     */
    public interface ActionHandler {

    }

    @BindView(R.id.iv_image_bg)
    AppCompatImageView ivBg;

    @BindView(R.id.cl_pelrolia_user)
    ConstraintLayout clPelroliaUserView;

    @BindView(R.id.ll_rewards_points)
    LinearLayout llRewardsPoints;

    @BindView(R.id.tv_redeem_now)
    AppCompatTextView tvRedeemNow;
    @BindView(R.id.tv_rewards_points_title)
    AppCompatTextView tvRewardsPointsTitle;
    @BindView(R.id.lottie_banner)
    LottieAnimationView lottieAnimationView;
    /**
     * Holds the last balance shown. It is overwritten only when member details and point metrics
     * are present, so otherwise a recycled holder keeps its earlier value.
     */
    public int points = 0;

    /**
     * Saved before any bind changes it, so balances under 1000 can get the layout's own background
     * back after a gradient was set.
     */
    private final Drawable defaultPointsBg;

    public PelroliaHomeViewHolder(View itemView, ActionHandler actionHandler) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        defaultPointsBg = llRewardsPoints.getBackground();
        ivBg.setOnClickListener(new BackgroundClickListener(actionHandler));
        tvRedeemNow.setOnClickListener(new RedeemClickListener(actionHandler));
        lottieAnimationView.setOnClickListener(new BannerClickListener(actionHandler));
    }

    @Override
    public final void bind(HomeWidgets homeWidgets, List<Object> settingsModel) {
        if (homeWidgets.getAuthResponseModel() != null) {
            itemView.setVisibility(View.VISIBLE);

            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            );
            // Sets a 10 dp margin on each side, converted to pixels with the app context.
            layoutParams.setMargins(CommonUtils.dpToPx(10, App.appContext), CommonUtils.dpToPx(10, App.appContext), CommonUtils.dpToPx(10, App.appContext), CommonUtils.dpToPx(10, App.appContext));
            itemView.setLayoutParams(layoutParams);

            AuthResponseModel authResponseModel = (AuthResponseModel) homeWidgets.getAuthResponseModel();
            // getMediaType must not be null, since a switch on a null String throws. Any other
            // type leaves both background views as the previous bind set them.
            switch (authResponseModel.getMediaType()) {

                case "GIF":
                    ivBg.setVisibility(View.VISIBLE);
                    lottieAnimationView.setVisibility(View.GONE);
                    String gifUrl = (String) authResponseModel.getTempDataHolder();
                    // Logged-in non-guest loyalty members get the member artwork as placeholder,
                    // and everyone else gets the non-login artwork. This GIF load sets no error
                    // image, unlike loadBackground.
                    int gifPlaceholder = PrefManager.getInstance().hasUserInfo() && PrefManager.getInstance().getGuestStatus() == 0 && authResponseModel.isLoyaltyMember()
                            ? R.drawable.ic_pelrolia_home_widget_bg
                            : R.drawable.ic_loyalty_non_login;
                    Glide.with(ivBg.getContext()).asGif().load(gifUrl).placeholder(gifPlaceholder).into(ivBg);
                    break;

                case "IMAGE":
                    loadBackground(authResponseModel);
                    break;
                case "LOTTIE":
                    ivBg.setVisibility(View.GONE);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    String url = (String) authResponseModel.getTempDataHolder();
                    // An empty URL, or one with no cached JSON, falls back to loading the same URL
                    // as a static image.
                    if (!CartTextFormatter.isEmpty(url)) {
                        String lottieJson = LoyaltyLottieCacheManager.readAllCachedText(LoyaltyGlobalAppUtil.getFileKey(url), lottieAnimationView.getContext());
                        if (!CartTextFormatter.isEmpty(lottieJson)) {
                            // Set before the JSON is handed over, so a failed composition load
                            // also falls back to the static image.
                            lottieAnimationView.setFailureListener(throwable -> {
                                loadBackground(authResponseModel);
                            });
                    lottieAnimationView.setAnimationFromJson(lottieJson, LoyaltyGlobalAppUtil.getFileKey(url));
                    lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                    lottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
                    lottieAnimationView.playAnimation();
                      } else {
                            loadBackground(authResponseModel);

                       }
                    } else {
                        loadBackground(authResponseModel);

                    }
                    break;

                default:
                    break;
            }
            // Guest status 1 wins over membership: only the background stays, and it is made
            // clickable.
            if (PrefManager.getInstance().getGuestStatus() == 1) {
                llRewardsPoints.setVisibility(View.GONE);
                tvRewardsPointsTitle.setVisibility(View.GONE);
                clPelroliaUserView.setVisibility(View.GONE);
                tvRedeemNow.setVisibility(View.GONE);
                ivBg.setClickable(true);
            } else if (authResponseModel.isLoyaltyMember()) {
                clPelroliaUserView.setVisibility(View.VISIBLE);
                tvRedeemNow.setVisibility(View.VISIBLE);
                llRewardsPoints.setVisibility(View.VISIBLE);
                tvRewardsPointsTitle.setVisibility(View.VISIBLE);
                if (authResponseModel.getMemberDetailModel() != null) {
                    Objects.requireNonNull(authResponseModel.getMemberDetailModel());
                    if (authResponseModel.getMemberDetailModel().getPointMetrics() != null) {
                        points = authResponseModel.getMemberDetailModel().getPointMetrics().getPointBalance();
                    }
                }

                // With a threshold of 500, 620 points shows the redeem text and 320 shows view
                // rewards. A balance of zero or below hides the digits but keeps their space,
                // because it uses INVISIBLE.
                if (points > 0) {
                    if (points >= authResponseModel.getRedemptionThreshold()) {
                        tvRedeemNow.setText(tvRedeemNow.getContext().getString(R.string.reedem_now));
                    } else {
                        tvRedeemNow.setText(tvRedeemNow.getContext().getString(R.string.view_rewards));
                    }
                    // 10000 and above uses gradient 5, 1000 to 9999 uses gradient 4, and lower
                    // balances get the saved default back.
                    if (points > 9999) {
                        llRewardsPoints.setBackgroundResource(com.pelrolia.sdk.R.drawable.points_gradient_bg_5);
                    } else if (points > 999) {
                        llRewardsPoints.setBackgroundResource(com.pelrolia.sdk.R.drawable.points_gradient_bg_4);
                    } else {
                        llRewardsPoints.setBackground(defaultPointsBg);
                    }

                    // Balances under 100 are padded to three digits, so 7 becomes "007" and 42
                    // becomes "042"; 1234 prints unchanged.
                    loadLoyaltyPoints(llRewardsPoints, String.valueOf(points < 100 ? String.format(Locale.ENGLISH, "%03d", points) : points));

                } else {
                    tvRedeemNow.setText(tvRedeemNow.getContext().getString(R.string.view_rewards));
                    tvRewardsPointsTitle.setVisibility(View.INVISIBLE);
                    llRewardsPoints.setVisibility(View.INVISIBLE);
                }


            } else {
                // Logged-in users who are not members see the user area but no points and no
                // redeem action.
                clPelroliaUserView.setVisibility(View.VISIBLE);
                tvRedeemNow.setVisibility(View.GONE);
                tvRewardsPointsTitle.setVisibility(View.GONE);
                llRewardsPoints.setVisibility(View.GONE);
                ivBg.setClickable(true);
            }
        } else {
            // With no auth model the row is hidden and sized 0 by 0, so the list keeps no space
            // for it.
            itemView.setVisibility(View.GONE);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            itemView.setVisibility(View.GONE);
        }


    }

    // Shows each digit of the point balance in its own cell, with a divider between cells
    private void loadLoyaltyPoints(LinearLayout pointsLayout, String digits) {
        // Holders are recycled, so old digit cells are removed first, or they would pile up next
        // to the new ones.
        pointsLayout.removeAllViews();
        // Each cell has weight 1 and the sum equals the digit count, so the cells share the row
        // evenly: "007" gives three equal cells.
        pointsLayout.setWeightSum(digits.length());
        for (int i = 0; i < digits.length(); i++) {
            View digitView = LayoutInflater.from(pointsLayout.getContext())
                    .inflate(R.layout.loyalty_home_widget_point_view, null, false);
            digitView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            TextView tvPoint = (AppCompatTextView) digitView.findViewById(R.id.tv_point);
            View verticalLine = digitView.findViewById(R.id.view_vertical_line);
            tvPoint.setText(String.valueOf(digits.charAt(i)));
            // The last cell hides its divider, so dividers appear only between digits.
            if (i == digits.length() - 1) {
                verticalLine.setVisibility(View.GONE);
            }
            pointsLayout.addView(digitView);
        }
    }

    /**
     * Shows the static image view and loads the URL from getTempDataHolder. The member or
     * non-login artwork, chosen as in the GIF case, serves as both placeholder and error image. It
     * serves the IMAGE case and is the Lottie fallback.
     */
    public final void loadBackground(AuthResponseModel authResponseModel) {
        ivBg.setVisibility(View.VISIBLE);
        lottieAnimationView.setVisibility(View.GONE);
        String imageUrl = (String) authResponseModel.getTempDataHolder();
        int fallbackImage = PrefManager.getInstance().hasUserInfo() && PrefManager.getInstance().getGuestStatus() == 0 && authResponseModel.isLoyaltyMember()
                ? R.drawable.ic_pelrolia_home_widget_bg
                : R.drawable.ic_loyalty_non_login;
        Glide.with(ivBg.getContext()).load(imageUrl)
                .placeholder(fallbackImage).error(fallbackImage).into(ivBg);
    }

}
