package app.core.data.util.tracking.analytics;

import android.widget.CompoundButton;

import com.sydevan.me.ui.feedback.SaveCardsAdapter;
import com.torlevex.api.model.savedcards.SavedCard;

/** The Lightning Pay switch of a saved card: on pays with it next time, off blocks it. */
public final class CardSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SaveCardsAdapter adapter;
    public final int position;

    public CardSwitchListener(SaveCardsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SavedCard card = adapter.cards.get(position);
        card.setEnableLightningPayInNextPay(isChecked ? 1 : 0);
        card.setIsLightningBlocked(isChecked ? 0 : 1);
    }
}
