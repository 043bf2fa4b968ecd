/*
 * Shows a horizontally scrolling best-seller product row with a title and an optional CTA label,
 * backed by one BestSellerAdapter created in the constructor. A full bind pushes the widget, the
 * button label and a copy of the product list into that adapter, with the list delivered 500 ms
 * later by a BestSellerPrefetchTask posted on a Handler. ImageReload payloads skip the rebind and
 * notify only the adapter rows whose media URL matches. A widget with no products collapses the
 * row to zero size and hides it.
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
import com.sydevan.me.ui.home.adapters.BestSellerAdapter;
import com.bumptech.glide.Glide;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.Product;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.BestSellerPrefetchTask;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.ClickAction;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.DebouncedClickListener;


public class BestSellerViewHolder extends BaseViewHolder implements BestSellerAdapter.BestSellerListener {
    public final ProductListListener listener ;
    public HomeWidgets widget;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_end)
    AppCompatTextView tvEnd;
    @BindView(R.id.rv)
    RecyclerView rv;
    public BestSellerAdapter adapter;
    /**
     * componentId and isHideProductPrice are only passed on to the adapter.
     */
    public BestSellerViewHolder(View itemView, int componentId, ProductListListener listener, boolean isHideProductPrice) {
        super(itemView);
        this.listener =  listener;
        ButterKnife.bind(this, itemView);

        // Only the trailing label is clickable here; the action is given this holder.
        tvEnd.setOnClickListener(new DebouncedClickListener(new ClickAction(this,4)));
        Glide.with(itemView.getContext().getApplicationContext());
        // widget is still null here; bind later sets adapter.homeWidget directly.
        adapter = new BestSellerAdapter(componentId, this, isHideProductPrice,widget);
        // Horizontal and not reversed, so products scroll sideways from the start edge.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);

        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    public final void bind(HomeWidgets homeWidget, List<Object> payloads) {
        // Image-reload path: widget and adapter.homeWidget are left unchanged.
        if (payloads.size() > 0 && (payloads.get(0) instanceof ImageReload)) {
            // Refresh only the items whose image was reloaded; fall back to a full refresh.
            for (int i = 0; i < payloads.size(); i++) {
                // Entries that are not ImageReload are skipped.
                if (payloads.get(i) instanceof ImageReload) {
                    ImageReload reload = (ImageReload) payloads.get(i);
                    List<Product> currentList = adapter.getCurrentList();
                    boolean found = false;
                    for (int position = 0; position < currentList.size(); position++) {
                        // URLs are compared ignoring case, and only the first matching row is
                        // notified, with a new ImageReload as its payload.
                        if (currentList.get(position).getMediaUrl().equalsIgnoreCase(reload.getImageUrl())) {
                            adapter.notifyItemChanged(position, new ImageReload(reload.getImageUrl()));
                            found = true;
                            break;
                        }
                    }
                    // A reloaded URL not in the current list refreshes the whole adapter and ends
                    // the loop, so any remaining payloads are not checked.
                    if (!found) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }

        } else {
            // Both are set so the adapter reads the same widget as this holder.
            this.widget = homeWidget;
            adapter.homeWidget = homeWidget;
            // A null home widget or an empty product list gives 0x0 layout params plus GONE, so
            // the row takes no space in the list.
            if (homeWidget.getHomeWidget() == null || homeWidget.getHomeWidget().getProducts().size() <= 0) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
                itemView.setLayoutParams(layoutParams);
                itemView.setVisibility(View.GONE);
                return;
            }
            // Holders are reused, so the visible path must restore full-width params and
            // visibility that an earlier empty widget may have collapsed.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // 5 dp end and bottom margins, turned into pixels for the app context's density.
            layoutParams.setMargins(0, 0, CommonUtils.dpToPx(5, App.appContext), CommonUtils.dpToPx(5, App.appContext));
            itemView.setLayoutParams(layoutParams);
            itemView.setVisibility(View.VISIBLE);

            List<Product> products = homeWidget.getHomeWidget().getProducts();
            String productButtonTitle = homeWidget.getHomeWidget().getProductButtonTitle();
            ArrayList<Product> items = new ArrayList<>(products);
            // Hand a copy of the products to the adapter after a short delay.
            try {
                // A no-argument Handler posts to the current thread's Looper, the main thread
                // during binding; the label and title below are set before the task runs, and any
                // exception from posting is ignored.
                new Handler().postDelayed(new BestSellerPrefetchTask(adapter, items), 500L);
            } catch (Exception e) {
            }
            adapter.label = productButtonTitle;
            tvTitle.setText(homeWidget.getHomeWidget().getTitle());
            // The title view is never hidden here; the entity is appended only when both title and
            // unicode are non-empty.
            if (!CartTextFormatter.isEmpty(homeWidget.getHomeWidget().getTitle()) && !CartTextFormatter.isEmpty(homeWidget.getHomeWidget().getUnicode())) {
                tvTitle.setText(Html.fromHtml(homeWidget.getHomeWidget().getTitle() + CartTextFormatter.toHtmlEntity(homeWidget.getHomeWidget().getUnicode())));
            }

            // Only the first CTA's title is used; a null list, an empty list or a blank title
            // hides the label.
            if (homeWidget.getHomeWidget().getCtaAction() == null || homeWidget.getHomeWidget().getCtaAction().size() <= 0 || CartTextFormatter.isEmpty(homeWidget.getHomeWidget().getCtaAction().get(0).getTitle())) {
                tvEnd.setVisibility(View.GONE);
            } else {
                tvEnd.setText(homeWidget.getHomeWidget().getCtaAction().get(0).getTitle());
                tvEnd.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Declares no methods.
     */
    public interface ProductListListener {
    }


}
