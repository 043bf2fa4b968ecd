/*
 * Renders one home-screen banner widget: a title that can carry an appended HTML entity, an
 * optional call-to-action label taken from the first CTA, and an image loaded through
 * GlideWrapper. bind stores the widget in the shared widget field that loadImage reads, so
 * loadImage only works after bind has set it. The payload list decides how much is redrawn: an
 * ImageReload reloads just the image, an empty list redraws everything, and a list payload
 * containing 3 reloads the image. Image taps go through a DebouncedClickListener.
 */
package com.sydevan.me.ui.home.viewholders;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.model.ImageReload;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.GlideWrapper;
import com.bumptech.glide.Glide;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.List;

import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.BannerClickAction;
import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.DebouncedClickListener;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.PrefUtils;

public class BannerViewHolder extends BaseViewHolder {

    @BindView(R.id.image)
    AppCompatImageView ivItemImage;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_end)
    AppCompatTextView tvEnd;
    /**
     * Set on every bind call, including image-only reloads; loadImage and the click action given
     * this holder read it.
     */
    public HomeWidgets widget;

    public BannerViewHolder(View itemView, BannerClickListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        Glide.with(itemView.getContext().getApplicationContext());
        // The image is the only clickable view; the action is given this holder and the listener,
        // not the widget itself.
        ivItemImage.setOnClickListener(new DebouncedClickListener(new BannerClickAction(2, this, listener)));

    }

    @Override
    public final void bind(HomeWidgets homeWidget, List<Object> payloads) {
        widget = homeWidget;
        // Image-only refresh: the texts are left as they are and no view-banner event is sent,
        // since that call sits in the else branch.
        if (payloads.size() > 0 && (payloads.get(0) instanceof ImageReload)) {
            loadImage();
        } else {
            // No payload means a full bind, so visibility is set in both branches and a recycled
            // holder never keeps the previous widget's state.
            if (payloads.size() == 0) {
                if (widget.getHomeWidget().getTitle() == null || widget.getHomeWidget().getTitle().isEmpty()) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(widget.getHomeWidget().getTitle());
                    // When a unicode value exists, the plain text set just above is replaced by
                    // HTML built from the title plus that entity.
                    if(!CartTextFormatter.isEmpty(widget.getHomeWidget().getUnicode())){
                        tvTitle.setText(Html.fromHtml( widget.getHomeWidget().getTitle() +  CartTextFormatter.toHtmlEntity(widget.getHomeWidget().getUnicode())));
                    }
                }
                // Only the first CTA counts; a null list, an empty list or a blank first title
                // hides the label.
                if (widget.getHomeWidget().getCtaAction() == null || widget.getHomeWidget().getCtaAction().size() <= 0 || CartTextFormatter.isEmpty(widget.getHomeWidget().getCtaAction().get(0).getTitle())) {
                    tvEnd.setVisibility(View.GONE);
                } else {
                    tvEnd.setVisibility(View.VISIBLE);
                    tvEnd.setText(widget.getHomeWidget().getCtaAction().get(0).getTitle());
                }

                loadImage();
            } else if (((List) payloads.get(0)).size() > 0 && ((List<Integer>) payloads.get(0)).contains(3)) {
                // Reached when the first payload is a list that contains 3; only the image is
                // reloaded, and other list payloads change no views.
                loadImage();
            }
            // Runs for full binds and list payloads alike, so a partial update also sends a
            // view-banner event; the guard mirrors the one in loadImage.
            if (homeWidget.getHomeWidget().getMedia() != null && !homeWidget.getHomeWidget().getMedia().isEmpty() && PrefUtils.getMedium(homeWidget,0) != null) {
                AnalyticsEvents.sendViewBanner( PrefUtils.getMedium(homeWidget,0),1);
            }
        }
    }

    /**
     * Expects widget to be set and does nothing when it has no medium; the first medium's URL is
     * the default.
     */
    public final void loadImage() {
        if (widget.getHomeWidget().getMedia() == null || widget.getHomeWidget().getMedia().isEmpty() || PrefUtils.getMedium(widget,0) == null) {
            return;
        }
        String imgUrl =  PrefUtils.getMedium(widget,0).getMediaUrl();

        // With several banners, the loyalty banner wins while the loyalty store is enabled.
        if(widget.getHomeWidget().getMedia().size() >1) {
            // The loop does not break, so when several media are flagged the last flagged one
            // wins; a widget with one medium always uses it.
            for (Medium medium : widget.getHomeWidget().getMedia()) {
                // The preference is read on each pass and counts as false when the key is absent.
                if (medium.getLoyaltyBanner() == 1 && PrefManager.getInstance().sharedPreferences.getBoolean("Loyalty_store_enable", false)) {
                    imgUrl = medium.getMediaUrl();
                }
            }
        }
        // The URL doubles as the image name, and the same placeholder drawable serves as the error
        // image.
        GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
        request.imageUrl = imgUrl;
        request.imageName = imgUrl;
        request.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.useEtagCache = true;
        request.fallbackUrl = "BANNER_MEDIUM";
        request.apiType = 0;
        request.into(ivItemImage);
    }

    /**
     * Declares no methods; it is only handed on to the click action.
     */
    public interface BannerClickListener {
    }

}
