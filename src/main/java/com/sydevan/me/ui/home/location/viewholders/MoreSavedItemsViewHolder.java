/*
 * Shows the saved-address "more" row plus a change-country link in a RecyclerView. The constructor
 * binds both text views through ButterKnife and attaches click handling from a single
 * ItemClickListener. setItemCount updates the count label and hides the row when there is nothing
 * more to show.
 */
package com.sydevan.me.ui.home.location.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.SnackbarDismissListener;

public class MoreSavedItemsViewHolder extends RecyclerView.ViewHolder {
    public static final int INITIAL_VALUE = 0;

    @BindView(R.id.tv_more_item)
    AppCompatTextView tvMoreItem;

    @BindView(R.id.tv_change_country)
    AppCompatTextView tvChangeCountry;

    public MoreSavedItemsViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);
        ButterKnife.bind(this, view);

        // The more row and the change-country link share one listener, each with its own action.
        tvMoreItem.setOnClickListener(v -> itemClickListener.onMoreSavedClicked());

        // The change-country link is made visible in code each time a holder is created,
        // overriding whatever visibility the layout gives it.
        tvChangeCountry.setVisibility(View.VISIBLE);
        tvChangeCountry.setOnClickListener(new SnackbarDismissListener(itemClickListener, 1));
    }

    public final void setItemCount(int itemCount) {
        tvMoreItem.setText(String.format("%d %s", itemCount, tvMoreItem.getContext().getString(R.string.more_address)));

        // Visibility is set on every call so a recycled holder does not keep an earlier state: a
        // count of 0 hides the row with GONE, freeing its space, while a count of 2 shows "2 "
        // followed by the more_address text.
        tvMoreItem.setVisibility(itemCount > INITIAL_VALUE ? View.VISIBLE : View.GONE);
    }

    public interface ItemClickListener {
        void onMoreSavedClicked();

        void onChangeCountryClicked();
    }
}
