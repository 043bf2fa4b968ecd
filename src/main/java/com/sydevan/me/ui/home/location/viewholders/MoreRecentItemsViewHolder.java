/*
 * Shows a single clickable "more" row in a RecyclerView. ButterKnife binds the text view in the
 * constructor, and a tap goes to ItemClickListener.onMoreRecentClicked. setItemCount rewrites the
 * label as the count followed by the localized more_address string.
 */
package com.sydevan.me.ui.home.location.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kfc.oman.R;


public class MoreRecentItemsViewHolder extends RecyclerView.ViewHolder {
    public static final int INITIAL_VALUE = 0;

    @BindView(R.id.tv_more_item)
    AppCompatTextView tvMoreItem;

    public MoreRecentItemsViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);
        ButterKnife.bind(this, view);

        tvMoreItem.setOnClickListener(v -> itemClickListener.onMoreRecentClicked());
    }

    public final void setItemCount(int itemCount) {
        // String.format uses the default locale, so a count of 4 reads "4 " followed by the
        // more_address text; this row never hides itself, even at zero.
        tvMoreItem.setText(String.format("%d %s", itemCount, tvMoreItem.getContext().getString(R.string.more_address)));
    }

    public interface ItemClickListener {
        void onMoreRecentClicked();
    }
}
