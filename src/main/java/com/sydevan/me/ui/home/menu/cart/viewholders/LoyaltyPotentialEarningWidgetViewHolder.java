/*
 * Shows the loyalty points a cart could earn. When the info icon is tapped, it opens a popup with
 * the earning description, and the popup's terms action is forwarded to the listener supplied at
 * construction.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.LoyaltyEarningInfo;

public class LoyaltyPotentialEarningWidgetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_earning_info)
    AppCompatImageView ivEarningInfo;

    @BindView(R.id.tv_point)
    AppCompatTextView tvPoint;

    public final TermsListener termsListener;

    public LoyaltyPotentialEarningWidgetViewHolder(@NonNull View itemView, TermsListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.termsListener = listener;


    }

    /**
     * Reads info.points and info.description, so info must not be null. The click listener is
     * replaced on every bind, so a recycled holder's popup shows the description of the last bound
     * item.
     */
    public final void bindPoints(LoyaltyEarningInfo info) {
        tvPoint.setText(String.valueOf(info.points));
        ivEarningInfo.setOnClickListener(v -> {
            DialogHelper.showLoyaltyInfoPopup(ivEarningInfo, info.description,
                    () -> termsListener.termsConditionClicked());
        });
    }

    public interface TermsListener {
        void termsConditionClicked();
    }
}
