/*
 * Shows one banner image at 1/1.3 of the screen width and reports a height to the BannerAdapter
 * behind its listener. bindMedium loads the image and queues an UpdateHeightRunnable on the root
 * view. updateHeight stores only the first height it sees and then refreshes the whole adapter.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.util.GlideWrapper;
import com.kfc.oman.R;
import com.torlevex.api.model.homeresponse.Medium;

import app.core.data.util.tracking.analytics.BannerAdapter;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.UpdateHeightRunnable;

public class InitialLocationBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cons_root)
    ConstraintLayout consRoot;
    @BindView(R.id.iv_contactless_large_banner)
    AppCompatImageView ivContactLesslargebanner;

    public final BannerHeightListener listener;

        public InitialLocationBannerViewHolder(View itemView, BannerHeightListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // A 1080 px screen divided by 1.3 is 830.77, truncated to 830 px.
            ivContactLesslargebanner.getLayoutParams().width = (int) ((CommonUtils.getScreenWidth()) / 1.3);

        }

        /**
         * listener is cast to BannerAdapter, so it must be one. The height is the root's measured
         * height less dp_16; a 400 px root with dp_16 at 48 px stores 352. Once bannerHeight is
         * non-zero, later calls neither change it nor refresh the adapter.
         */
        public static void updateHeight(InitialLocationBannerViewHolder holder) {
            if (holder.consRoot != null && holder.listener != null) {
                int height = holder.consRoot.getMeasuredHeight() - holder.consRoot.getContext().getResources().getDimensionPixelSize(R.dimen.dp_16);
                BannerAdapter adapter = ((BannerAdapter) holder.listener);
                if (adapter.bannerHeight == 0) {
                    adapter.bannerHeight = height;
                    adapter.notifyDataSetChanged();
                }
            }
        }

        public final void bindMedium(Medium bannerUrl) {
            GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
            request.imageName = bannerUrl.getMediaUrl();
            request.imageUrl = bannerUrl.getMediaUrl();
            request.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            request.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            request.fallbackUrl = "BANNER_MEDIUM";
            request.useEtagCache = true;
            request.apiType = 0;
            request.into(ivContactLesslargebanner);
            // Posted instead of run at once, so any height read happens after this bind returns.
            consRoot.post(new UpdateHeightRunnable(this, 3));

        }

        /**
         * Has no methods; updateHeight relies on the listener being a BannerAdapter.
         */
        public interface BannerHeightListener {
        }
    }
