/*
 * Holds a list row with three bound text views and sends clicks on the explore view to the given
 * listener through a HolderClickListener built with code 0 and this holder.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.HolderClickListener;

public class AddNewCardViewHolder extends RecyclerView.ViewHolder {
    public static final int ROW_TYPE = 0;
    @BindView(R.id.tv_add_new_label)
    AppCompatTextView tvAddNewLabel;
    @BindView(R.id.tv_order_label)
    AppCompatTextView tvOrderLabel;
    @BindView(R.id.tv_explore)
    AppCompatTextView tvExplore;

    public interface AddNewCardListener {
    }

    public AddNewCardViewHolder(View itemView, AddNewCardListener listener) {
        super(itemView);
        // Binding must come first: tvExplore is null until ButterKnife fills it, and the next line
        // would fail without it.
        ButterKnife.bind(this, itemView);
        tvExplore.setOnClickListener(new HolderClickListener(0, this, listener));
    }
}
