package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlevex.api.db.entity.home.HomeWidgets;

import java.util.List;

/** View holder of the app's lists; the home list binds each widget through bind. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Binds the widget; payloads is null on a full rebind. */
    public void bind(HomeWidgets widgets, List<Object> payloads) {
    }

    /** The holder's view was attached to the window. */
    public void onAttached() {
    }

    /** The holder's view was detached from the window. */
    public void onDetached() {
    }
}
