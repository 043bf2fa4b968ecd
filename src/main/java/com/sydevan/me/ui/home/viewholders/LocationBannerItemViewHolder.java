/*
 * Shows one location banner tile in a RecyclerView. The constructor lets ButterKnife fill the four
 * view fields, and bindMedium then sets the title, may resize the tile and starts Glide loads for
 * the main picture and the ribbon.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.kfc.oman.R;
import com.torlevex.api.model.homeresponse.Medium;

public class LocationBannerItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_ribbon)
    ImageView ivRibbon;
    @BindView(R.id.iv_contactless_item_image)
    AppCompatImageView ivContactlessItemImage;
    @BindView(R.id.tv_contact_less_text)
    AppCompatTextView tvContactLessText;
    @BindView(R.id.cons_location_item)
    ConstraintLayout consLocationItem;


    public LocationBannerItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public final void bindMedium(Medium medium, int contactlessItemWidth) {
        tvContactLessText.setText(medium.getTitle());
        // Zero keeps the layout's own height; any other value becomes the tile height in pixels,
        // so passing 160 makes the container 160 pixels tall.
        if (contactlessItemWidth != 0)
            consLocationItem.getLayoutParams().height = contactlessItemWidth;

        // Glide gets the application context, so neither this load nor the ribbon load below is
        // tied to an activity's lifecycle.
        Glide.with(ivContactlessItemImage.getContext().getApplicationContext())
                .load(medium.getMediaUrl())
                .into(ivContactlessItemImage);


        Glide.with(ivRibbon.getContext().getApplicationContext())
                .load(medium.getRibbonUrl())
                .into(ivRibbon);
    }
}
