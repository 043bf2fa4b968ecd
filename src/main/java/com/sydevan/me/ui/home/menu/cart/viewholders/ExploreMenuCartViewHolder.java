/*
 * Shows a tappable cart row that asks for more items. Its wording depends on whether a reward is
 * in play, and the row shakes sideways when showMessage gets a true first flag.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.CartClickListener;

public class ExploreMenuCartViewHolder extends RecyclerView.ViewHolder {

    public static final int ZERO_VALUE = 0;
    @BindView(R.id.rl_explore)
    RelativeLayout rlExplore;
    @BindView(R.id.tv_msg)
    AppCompatTextView tvMsg;

    /**
     * Every tap on the row goes to CartClickListener, which takes the listener and 0.
     */
    public ExploreMenuCartViewHolder(View itemView, ExploreListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new CartClickListener(this, listener, 0));
    }

    public final void showMessage(boolean errCartTotalAchieved, boolean hasReward) {

        if (errCartTotalAchieved) {
            // Moves 0 to 10 pixels along x only. CycleInterpolator(2) swings it back and forth
            // twice within the 700 ms.
            TranslateAnimation shake = new TranslateAnimation(ZERO_VALUE, 10, ZERO_VALUE, ZERO_VALUE);
            shake.setDuration(700);
            shake.setInterpolator(new CycleInterpolator(2));
            // The animation is attached rather than started, so it plays when the row is next
            // drawn.
            rlExplore.setAnimation(shake);
        }

        // A true hasReward selects the earn-reward text; otherwise the plain add-more text is
        // shown. The choice is independent of the shake.
        if (hasReward)
            tvMsg.setText(R.string.add_more_items_and_earn_reward);
        else
            tvMsg.setText(R.string.add_more_items_in_your_cart);
    }

    public interface ExploreListener {
    }

}
