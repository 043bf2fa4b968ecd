/*
 * RecyclerView adapter for saved cards. Each SavedCard in cards gives its own view type, which
 * picks a card row, an add-new-card row or a verify-number row. The adapter is the listener for
 * all three row types and forwards their actions to the Callback. cards and lightningPayEnabled
 * are changed from outside, so callers must notify the adapter themselves.
 */
package app.core.data.util.tracking.analytics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.profile.savedcards.AddNewCardViewHolder;
import com.sydevan.me.ui.home.profile.savedcards.GetNumberVerifiedViewHolder;
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsItemViewHolder;
import com.kfc.oman.R;
import com.torlevex.api.model.savedcards.SavedCard;

import java.util.ArrayList;

public final class SavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements SavedCardsItemViewHolder.SavedCardsItemListener, AddNewCardViewHolder.AddNewCardListener, GetNumberVerifiedViewHolder.GetNumberVerifiedListener
{
  /** What the rows ask of the screen that lists them. */
  public interface Callback {
    void onDeleteCard(String token);

    void setLightningPayStatus(int status, String token);

    void onExploreClicked();

    void onVerifyNumberClicked();
  }

  public final ArrayList<SavedCard> cards = new ArrayList<>();

  public final Callback callback;

  public boolean lightningPayEnabled;

  public SavedCardsAdapter(Callback callback) {
    this.callback = callback;
  }

  @Override
  public final int getItemCount() {
    return this.cards.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // The row kind comes from the card itself, so one list can mix card rows with the bottom rows.
    return ((SavedCard)this.cards.get(position)).getViewType();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Only card rows are bound. lightningPayEnabled is read here, so changing it takes effect only after
    // the rows are rebound.
    if (holder instanceof SavedCardsItemViewHolder)
      ((SavedCardsItemViewHolder)holder).bindCard(this.cards.get(position), this.lightningPayEnabled);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 1 builds the add-new-card row and type 2 the verify row, both from the same bottom
    // layout; type 0 and any other type give a card row.
    switch (viewType) {
      case 1:
        return new AddNewCardViewHolder(ViewInflater.inflate(parent, R.layout.item_saved_card_bottom, parent, false), this);
      case 2:
        return new GetNumberVerifiedViewHolder(ViewInflater.inflate(parent, R.layout.item_saved_card_bottom, parent, false), this);
      case 0:
        return new SavedCardsItemViewHolder(ViewInflater.inflate(parent, R.layout.item_saved_cards, parent, false), this);
    }
    return new SavedCardsItemViewHolder(ViewInflater.inflate(parent, R.layout.item_saved_cards, parent, false), this);
  }

  public final void notifyCardChangedByToken(String token) {
    // Refreshes only the row of the first card whose token matches, ignoring case; when no card
    // matches, nothing happens.
    if (this.cards.size() > 0)
      for (SavedCard card : this.cards) {
        if (card.getToken().equalsIgnoreCase(token)) {
          notifyItemChanged(this.cards.indexOf(card));

          return;
        }
      }
  }
}
