/*
 * Holds a list row whose label and action text come from localized string resources and are set
 * once, when the holder is built, not on each bind. It binds three text views and forwards clicks
 * on the action view to the listener through a ListenerClickForwarder with code 2.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.ListenerClickForwarder;
import app.core.data.util.tracking.analytics.Localizer;

public class GetNumberVerifiedViewHolder extends RecyclerView.ViewHolder {
    public static final int ROW_TYPE = 0;
    @BindView(R.id.tv_add_new_label)
    AppCompatTextView tvAddNewLabel;
    @BindView(R.id.tv_order_label)
    AppCompatTextView tvOrderLabel;
    @BindView(R.id.tv_explore)
    AppCompatTextView tvExplore;

    public interface GetNumberVerifiedListener {
    }

    public GetNumberVerifiedViewHolder(View itemView, GetNumberVerifiedListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Runs after binding because tvOrderLabel and tvExplore stay null until ButterKnife fills
        // them.
        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.please_verify_mobile_to_enable_saved_cards, tvOrderLabel);
        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.verify_mobile_number, tvExplore);
        tvExplore.setOnClickListener(new ListenerClickForwarder(listener, 2));
    }
}
