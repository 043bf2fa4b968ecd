/*
 * Backs the side-menu RecyclerView. The items array fills the text rows, and one extra separator
 * row is placed at a fixed position that depends on loggedIn. getItemViewType picks the row kind
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder maps the adapter position
 * back to an items index, sets a position-based start icon and forwards clicks to the
 * OnMenuItemListener.
 */
package com.sydevan.me.ui.home.sidemenu;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.ViewInflater;

public final class SideMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final boolean loggedIn;
    public final String[] items;
    public final OnMenuItemListener listener;

    public SideMenuAdapter(boolean loggedIn, String[] items, OnMenuItemListener listener) {
        this.items = items;
        this.loggedIn = loggedIn;
        this.listener = listener;
    }

    public interface OnMenuItemListener {
        void onMenuItemClicked(int position);
    }

    @Override
    public final int getItemCount() {
        // One row more than items, for the separator; for example, eight items give nine rows.
        return items.length + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // the separator row sits at position 5 when logged in, otherwise at 4
        if (loggedIn)
            return position == 5 ? 0 : 1;
        return position == 4 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            AppCompatTextView tvName = ((ViewHolder) holder).tvName;

            // rows after the separator are shifted by one in the items array
            if (loggedIn) {
                // Logged in, position 6 reads items[5]; position 5 is the separator, whose
                // SeparatorViewHolder fails the instanceof check and never reaches this line.
                String text = items[position > 4 ? position - 1 : position];
                tvName.setText(text);
            } else {
                // Logged out, position 5 reads items[4] and position 3 reads items[3].
                String text = items[position > 3 ? position - 1 : position];
                tvName.setText(text);
            }

            // Positions not listed below keep zero, so those rows show no start icon.
            int drawable = 0;
            switch (position) {
                case 0:
                    drawable = R.drawable.ic_track_;
                    break;
                case 1:
                    drawable = 2131231731;
                    break;
                case 2:
                    drawable = 2131231500;
                    break;
                case 3:
                    drawable = 2131231535;
                    break;
                case 4:
                    if (loggedIn) drawable = R.drawable.ic_settings;
                    break;
            }
            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0);

            // The listener gets the adapter position with the separator counted, so a row past the
            // separator reports its items index plus one.
            tvName.setOnClickListener(v -> listener.onMenuItemClicked(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 from getItemViewType gets the separator layout; every other type gets a text row
        // bound through ViewHolder.
        switch (viewType) {
            case 0:
                return new SeparatorViewHolder(ViewInflater.inflate(parent, R.layout.item_sidemenu_seperator, parent, false));
            default:
                return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_sidemeuu_text, parent, false));

        }
    }


    public final class SeparatorViewHolder extends RecyclerView.ViewHolder {

        public SeparatorViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_side_menu_name)
        AppCompatTextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
