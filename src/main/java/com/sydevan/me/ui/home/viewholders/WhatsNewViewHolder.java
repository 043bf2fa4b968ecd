/*
 * Binds a horizontal "what's new" row of products inside a home widget. It also acts as the
 * adapter's host and owns a scroll listener for the nested list. A full bind refills the adapter's
 * product list, sets the title and an optional call-to-action label, and hands the products to the
 * adapter after a 500 ms delay. ImageReload payloads skip all of that and only refresh the
 * matching items' images. releasePlayers detaches video players from the visible items.
 */
package com.sydevan.me.ui.home.viewholders;

import android.os.Handler;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.model.ImageReload;
import com.sydevan.me.ui.home.adapters.WhatsNewAdapter;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.Product;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.CtaClickListener;
import app.core.data.util.tracking.analytics.DebouncedClickListener;
import app.core.data.util.tracking.analytics.ProductsUpdateRunnable;

public class WhatsNewViewHolder extends BaseViewHolder implements WhatsNewAdapter.WhatsNewHost {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_end)
    AppCompatTextView tvEnd;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Passed to the call-to-action click handler.
     */
    public final WhatsNewListener listener;

    public interface WhatsNewListener {
    }

    public WhatsNewAdapter adapter;
    /**
     * Holds the last widget from a full bind. Image-reload binds do not change it.
     */
    public HomeWidgets widgets;
    public WhatsNewScrollListener scrollListener;

    public WhatsNewViewHolder(View itemView, int width, WhatsNewListener listener, boolean isAutoScrollEnable) {
        super(itemView);
        this.listener = listener;

        ButterKnife.bind(this, itemView);
        Glide.with(itemView.getContext().getApplicationContext());
        // The adapter gets the item width and this holder as its host. The same layout manager is
        // given to both the RecyclerView and the adapter.
        adapter = new WhatsNewAdapter(width, this);
        // Horizontal orientation
        LinearLayoutManager lm = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        if (scrollListener == null) scrollListener = new WhatsNewScrollListener(WhatsNewViewHolder.this);

        rv.setLayoutManager(lm);
        adapter.setLayoutManager(lm);
        rv.addOnScrollListener(scrollListener);
        rv.setAdapter(adapter);

        // Taps on the call-to-action label are debounced and handled with code 5.
        tvEnd.setOnClickListener(new DebouncedClickListener(new CtaClickListener(5, WhatsNewViewHolder.this, this.listener)));
    }

    @Override
    public final void bind(HomeWidgets widgets, List<Object> payloads) {
        // Reload path: each ImageReload payload is matched against the adapter's current items by
        // media URL, ignoring case. Only the first matching position is notified, with a new
        // ImageReload payload, so just that item's image updates.
        if (payloads.size() > 0 && payloads.get(0) instanceof ImageReload) {
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i) instanceof ImageReload) {
                    ImageReload reload = (ImageReload) payloads.get(i);
                    List<Product> currentList = adapter.getCurrentList();
                    boolean found = false;
                    for (int position = 0; position < currentList.size(); position++) {
                        if (currentList.get(position).getMediaUrl().equalsIgnoreCase(reload.getImageUrl())) {
                            adapter.notifyItemChanged(position, new ImageReload(reload.getImageUrl()));
                            found = true;
                            break;
                        }
                    }
                    // Stops at the first reloaded image that is not in the list
                    if (!found) {
                        // A reload that matches no item ends the whole method, so any later reload
                        // payloads in the same call are not processed.
                        return;
                    }
                }
            }
            // Reload binds return here without touching the title, the CTA or the products.
            return;
        }

        WhatsNewViewHolder.this.widgets = widgets;

        // getProducts() must not be null here. An empty list hides the row, as a missing home
        // widget does.
        if (widgets.getHomeWidget() != null && widgets.getHomeWidget().getProducts().size() > 0) {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // Margins in dp: left 0, top 5, right 5, bottom 10.
            layoutParams.setMargins(0, CommonUtils.dpToPx(5, App.appContext), CommonUtils.dpToPx(5, App.appContext), CommonUtils.dpToPx(10, App.appContext));
            itemView.setLayoutParams(layoutParams);
            itemView.setVisibility(View.VISIBLE);
            List<Product> products = widgets.getHomeWidget().getProducts();
            // The adapter's own product list is changed in place: it is cleared, then refilled
            // with the new products.
            ArrayList<Object> productList = adapter.getProducts();
            if (productList != null && productList.size() > 0) {
                productList.clear();
            }
            productList.addAll(widgets.getHomeWidget().getProducts());
            try {
                // The Handler is created on the calling thread's looper and runs the products
                // update after 500 ms. Any exception thrown while posting is ignored.
                new Handler().postDelayed(new ProductsUpdateRunnable(this.adapter, products), 500);
            } catch (Exception e) {
            }

            tvTitle.setText(widgets.getHomeWidget().getTitle());
            // The unicode entity is appended only when both the title and the unicode value are
            // non-empty.
            if (!CartTextFormatter.isEmpty(widgets.getHomeWidget().getTitle()) && !CartTextFormatter.isEmpty(widgets.getHomeWidget().getUnicode())) {
                tvTitle.setText(Html.fromHtml(widgets.getHomeWidget().getTitle() + CartTextFormatter.toHtmlEntity(widgets.getHomeWidget().getUnicode())));
            }

            // The label shows only if the first CTA action has a non-empty title. Later actions
            // are not used.
            if (widgets.getHomeWidget().getCtaAction() != null && widgets.getHomeWidget().getCtaAction().size() > 0 && !CartTextFormatter.isEmpty(widgets.getHomeWidget().getCtaAction().get(0).getTitle())) {
                tvEnd.setVisibility(View.VISIBLE);
                tvEnd.setText(widgets.getHomeWidget().getCtaAction().get(0).getTitle());
            } else
                tvEnd.setVisibility(View.GONE);
        } else {
            // Zero-size layout params plus GONE collapse the row completely.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            itemView.setVisibility(View.GONE);
        }
    }


    /**
     * Goes through only the currently visible item positions and sets the player to null on each
     * item's pv_video view. Items without that view, and positions with no attached view, are
     * skipped.
     */
    public final void releasePlayers() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        // Detach the players of the visible items
        if (layoutManager != null) {
            int last = layoutManager.findLastVisibleItemPosition();
            for (int i = layoutManager.findFirstVisibleItemPosition(); i <= last; i++) {
                View currentView = layoutManager.findViewByPosition(i);
                if (currentView != null) {
                    PlayerView playerView = currentView.findViewById(R.id.pv_video);
                    if (playerView != null) {
                        playerView.setPlayer(null);
                    }
                }
            }
        }
    }

}
