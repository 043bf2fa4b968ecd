package app.core.data.util.tracking.analytics;

import android.widget.CompoundButton;

import com.sydevan.me.ui.home.profile.savedcards.SavedCardsItemViewHolder;

/** A user toggle of a card's Lightning Pay switch sends the new status (1 on, 0 off) for its token. */
public final class LightningPaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SavedCardsItemViewHolder holder;

    public LightningPaySwitchListener(SavedCardsItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((SavedCardsAdapter) holder.listener).callback.setLightningPayStatus(isChecked ? 1 : 0, holder.token);
    }
}
