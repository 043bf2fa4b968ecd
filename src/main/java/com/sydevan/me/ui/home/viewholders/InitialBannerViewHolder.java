/*
 * Shows one banner image sized to half the screen width; bindMedium loads a Medium's URL into it
 * through a GlideWrapper image request.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.util.GlideWrapper;
import com.kfc.oman.R;
import com.torlevex.api.model.homeresponse.Medium;

import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.Localizer;

public class InitialBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_contactless_large_banner)
    AppCompatImageView ivContactLesslargebanner;

    public InitialBannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The width is fixed once at construction; for example, a 1080 px screen gives 540 px.
        ivContactLesslargebanner.getLayoutParams().width = (CommonUtils.getScreenWidth()) / 2;
    }

    public final void bindMedium(Medium bannerUrl) {
        GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
        // The media URL serves as both the request's name and its URL, and placeholder_bg is shown
        // while loading and on error.
        request.imageName = bannerUrl.getMediaUrl();
        request.imageUrl = bannerUrl.getMediaUrl();
        request.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.useEtagCache = true;
        request.fallbackUrl = "BANNER_MEDIUM";
        request.apiType = 0;
        request.into(ivContactLesslargebanner);

    }
}
