/*
 * Displays one recent address in a RecyclerView row. The constructor binds the views, hides the
 * overflow icon and attaches one click listener to the row container. bindAddress then fills the
 * tag and description text for each address it is given.
 */
package com.sydevan.me.ui.home.location.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kfc.oman.R;
import com.torlevex.api.db.entity.address.Address;

import app.core.data.util.tracking.analytics.RowClickListener;

public class RecentAddressViewHolder extends RecyclerView.ViewHolder {
    public static final int INITIAL_VALUE = 0;

    @BindView(R.id.iv_tag_image)
    AppCompatImageView ivTagImage;

    @BindView(R.id.iv_more)
    AppCompatImageView ivMore;

    @BindView(R.id.tv_tag_name)
    AppCompatTextView tvTagName;

    @BindView(R.id.tv_complete_address)
    AppCompatTextView tvCompleteAddress;

    @BindView(R.id.cl_address_container)
    ConstraintLayout clAddressContainer;


    public RecentAddressViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);
        ButterKnife.bind(this, view);

        // The overflow icon is hidden once here and never shown again by this holder, so recent
        // rows offer no per-row menu.
        ivMore.setVisibility(View.GONE);
        // The click listener is created once per holder rather than on each bind, and it receives
        // this holder and the ItemClickListener together.
        clAddressContainer.setOnClickListener(new RowClickListener(0, RecentAddressViewHolder.this, itemClickListener));

    }

    public final void bindAddress(Address address) {
        // The tag is shown exactly as stored, without the label and icon mapping that
        // saved-address rows use.
        tvTagName.setText(address.getTag());
        tvCompleteAddress.setText(address.getDescription());
    }

    public interface ItemClickListener {
        void onRecentAddressClicked(int position);
    }
}
