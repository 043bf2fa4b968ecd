/*
 * A RecyclerView adapter over feedback key areas. Each row is a text view whose selected state
 * mirrors the item's flag. A tap flips the flag on the model object itself, rebinds that row and
 * notifies the listener, so the selection lives in the list passed in and callers read it back
 * from there. Nothing clears other rows, so any number can be selected at once.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea;

import java.util.List;

/** The reasons to pick from before the account is deleted; a tap selects or clears one. */
public final class FeedbackKeyAreaAdapter extends RecyclerView.Adapter<FeedbackKeyAreaAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied: the adapter reads and changes the caller's list
     * directly, and a change in its size needs the matching notify call.
     */
    public final List<FeedbackKeyArea> keyAreas;
    public final KeyAreaSelectionListener listener;

    public interface KeyAreaSelectionListener {
        void onKeyAreaSelectionChanged();
    }

    public FeedbackKeyAreaAdapter(List<FeedbackKeyArea> keyAreas, KeyAreaSelectionListener listener) {
        this.keyAreas = keyAreas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_key_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeedbackKeyArea keyArea = keyAreas.get(position);
        holder.tvKeyArea.setText(keyArea.getKeyArea());
        holder.tvKeyArea.setSelected(keyArea.isSelected());
        // The click lambda captures this bind's keyArea. Each rebind sets a new listener, so a
        // recycled row toggles the item it currently shows.
        holder.itemView.setOnClickListener(v -> {
            keyArea.setSelected(!keyArea.isSelected());
            // The position is read when the tap happens rather than taken from the bind-time
            // position, which can go stale once items move.
            notifyItemChanged(holder.getAdapterPosition());
            // Called after the flag has flipped and the row was asked to rebind, so the listener
            // sees the new selection.
            listener.onKeyAreaSelectionChanged();
        });
    }

    @Override
    public int getItemCount() {
        return keyAreas.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView tvKeyArea;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKeyArea = itemView.findViewById(R.id.tv_key_area);
        }
    }
}
