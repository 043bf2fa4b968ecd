package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.viewholders.BannerViewHolder;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.List;

/**
 * A tap on a home banner runs the call to action of the banner shown (the loyalty banner while the
 * loyalty store is on, else the first one). widgetKind is the row's home widget kind (2, banner);
 * listener is the home screen's widget adapter.
 */
public final class BannerClickAction implements View.OnClickListener {
    public final int widgetKind;
    public final BannerViewHolder holder;
    public final Object listener;

    public BannerClickAction(int widgetKind, BannerViewHolder holder, BannerViewHolder.BannerClickListener listener) {
        this.widgetKind = widgetKind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (holder.widget == null || !(listener instanceof HomeWidgetsAdapter)) return;
        List<Medium> media = holder.widget.getHomeWidget().getMedia();
        if (media == null || media.isEmpty()) return;
        Medium shown = media.get(0);
        if (media.size() > 1) {
            for (Medium medium : media) {
                if (medium.getLoyaltyBanner() == 1
                        && PrefManager.getInstance().sharedPreferences.getBoolean("Loyalty_store_enable", false)) {
                    shown = medium;
                }
            }
        }
        HomeFragment fragment = (HomeFragment) ((HomeWidgetsAdapter) listener).listener;
        fragment.mainViewModel.handleCtaAction(shown.getAction());
    }
}
