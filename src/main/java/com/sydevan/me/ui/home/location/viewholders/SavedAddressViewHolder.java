/*
 * Renders a saved-address row in a RecyclerView and reports taps on the row and on its overflow
 * icon. The constructor binds the views and installs both click handlers once. bindAddress maps
 * the address tag to a localized label and icon, shows or hides the overflow icon, and sets the
 * formatted address text. Because holders are recycled, bindAddress sets every view it touches on
 * each call.
 */
package com.sydevan.me.ui.home.location.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.address.Address;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.Localizer;

public class SavedAddressViewHolder extends RecyclerView.ViewHolder {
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

    public SavedAddressViewHolder(View view, final ItemClickListener itemClickListener) {
        super(view);
        ButterKnife.bind(this, view);

        // getAdapterPosition is read at the moment of the tap, not when the listener is created,
        // so the reported position still matches the row after items move. It can be
        // RecyclerView.NO_POSITION (-1) if the holder is no longer bound, so listeners must handle
        // that value.
        clAddressContainer.setOnClickListener(v -> itemClickListener.onAddressClicked(getAdapterPosition()));
        ivMore.setOnClickListener(v -> itemClickListener.onMoreClicked(getAdapterPosition()));
    }

    /**
     * The address tag must not be null, because equalsIgnoreCase is called on it directly.
     */
    public final void bindAddress(Address address, boolean hideIconMore) {
        String tag = address.getTag();


        // Unknown tags fall back to the localized "other" label and icon
        String tagName = Localizer.getInstance(App.appContext).getString(R.string.other);
        // Each tag is matched case-insensitively in either its Arabic or English spelling:
        // "OFFICE" gets the office label and ic_office, while "Work" matches no branch and falls
        // through to ic_location.
        if (tag.equalsIgnoreCase("المنزل") || tag.equalsIgnoreCase("Home")) {
            tagName = Localizer.getInstance(App.appContext).getString(R.string.home);
            ivTagImage.setImageResource(R.drawable.ic_home);
        } else if (tag.equalsIgnoreCase("المكتب") || tag.equalsIgnoreCase("Office")) {
            tagName = Localizer.getInstance(App.appContext).getString(R.string.office);
            ivTagImage.setImageResource(R.drawable.ic_office);
        } else if (tag.equalsIgnoreCase("آخر") || tag.equalsIgnoreCase("Other")) {
            tagName = Localizer.getInstance(App.appContext).getString(R.string.other);
            ivTagImage.setImageResource(R.drawable.ic_location);
        } else if (tag.equalsIgnoreCase("الفندق") || tag.equalsIgnoreCase("Hotel")) {
            tagName = Localizer.getInstance(App.appContext).getString(R.string.hotel);
            ivTagImage.setImageResource(R.drawable.ic_hotel);
        } else {
            ivTagImage.setImageResource(R.drawable.ic_location);
        }
        // When no named branch matches, both the icon and the label fall back to "other".
        tvTagName.setText(tagName);
        // INVISIBLE rather than GONE keeps the icon's space, so the address text lines up the same
        // in rows with and without it. Both branches are needed so a recycled row does not keep
        // its previous visibility.
        if(!hideIconMore) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.INVISIBLE);
        }
        tvCompleteAddress.setText(CartTextFormatter.formatAddress(address,true));
    }

    public interface ItemClickListener {
        void onAddressClicked(int position);

        void onMoreClicked(int position);
    }
}
