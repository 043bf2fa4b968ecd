/*
 * Shows a small home banner: an image loaded through GlideWrapper, plus optional body text, a
 * title and a call-to-action label. bind stores the widget first because loadBanner reads its
 * media from homeWidget. It then uses the payload to decide how much to refresh: an ImageReload,
 * or a list containing 3, reloads only the image, while an empty payload redraws everything.
 * Partial refreshes leave the text views as they were.
 */
package com.sydevan.me.ui.home.viewholders;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.model.ImageReload;
import com.sydevan.me.util.GlideWrapper;
import com.bumptech.glide.Glide;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;

import java.util.List;

import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.PrefUtils;

public class SmallBannerViewHolder extends BaseViewHolder {

    @BindView(R.id.image)
    AppCompatImageView ivItemImage;
    @BindView(R.id.tv_text)
    AppCompatTextView tvText;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_end)
    AppCompatTextView tvEnd;
    /**
     * Must be set before loadBanner runs, since that method reads media index 0 from it.
     */
    public HomeWidgets homeWidget;

    public SmallBannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        Context context = itemView.getContext();
        Glide.with(context.getApplicationContext());
    }

    @Override
    public final void bind(HomeWidgets sectionItem, List<Object> payload) {
        this.homeWidget = sectionItem;
        // ImageReload is tested first. Any other non-empty payload must have a List as its first
        // element, or the cast in the last branch fails.
        if (payload.size() > 0 && payload.get(0) instanceof ImageReload) {
            loadBanner();
        } else if (payload.size() == 0) {
            loadBanner();
            // A null content clears whatever text the recycled view last showed.
            if (sectionItem.getHomeWidget().getContent() != null) {
                tvText.setText(sectionItem.getHomeWidget().getContent());
            } else {
                tvText.setText("");
            }
            if (sectionItem.getHomeWidget().getTitle() != null && !sectionItem.getHomeWidget().getTitle().isEmpty()) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(sectionItem.getHomeWidget().getTitle());
                if(!CartTextFormatter.isEmpty(sectionItem.getHomeWidget().getUnicode())) {
                    tvTitle.setText(Html.fromHtml(sectionItem.getHomeWidget().getTitle()+ CartTextFormatter.toHtmlEntity(sectionItem.getHomeWidget().getUnicode())));
                }

            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // Only the first CTA action is used. Its label shows only when the list is non-empty
            // and that action's title is non-empty.
            if (sectionItem.getHomeWidget().getCtaAction() != null && sectionItem.getHomeWidget().getCtaAction().size() > 0 && !CartTextFormatter.isEmpty(sectionItem.getHomeWidget().getCtaAction().get(0).getTitle())) {
                tvEnd.setVisibility(View.VISIBLE);
                tvEnd.setText(sectionItem.getHomeWidget().getCtaAction().get(0).getTitle());
            } else {
                tvEnd.setVisibility(View.GONE);
            }
        } else {
            List payloadList = (List) payload.get(0);
            // contains compares against an autoboxed Integer, so the list must hold Integer 3, not
            // a Long or a String, to trigger a reload.
            if (payloadList.size() > 0 && payloadList.contains(3)) {
                loadBanner();
            }
        }

    }

    public final void loadBanner() {
        GlideWrapper.ImageRequest builder = new GlideWrapper.ImageRequest();
        // The media URL serves as both the image name and the URL. The placeholder and the error
        // image use the same background drawable.
        builder.imageName = PrefUtils.getMedium(homeWidget, 0).getMediaUrl();
        builder.imageUrl = PrefUtils.getMedium(homeWidget, 0).getMediaUrl();
        builder.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        builder.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        builder.useEtagCache = true;
        builder.fallbackUrl = "BANNER_SMALL";
        builder.apiType = 0;
        builder.into(ivItemImage);
    }
}
