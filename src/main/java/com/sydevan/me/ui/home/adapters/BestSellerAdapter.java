/*
 * Shows home-screen best-seller products as fixed-width cards and turns taps into tracking plus
 * product navigation. ListAdapter keeps the product list and diffs updates through
 * BestSellerDiffCallback. onCreateViewHolder picks one of two layouts by withoutPrice, and both
 * onBindViewHolder forms fill image, title, price and description from getCurrentList at the bound
 * position. handleItemClick reads the same current list and reports the click with the widget's
 * sequence. For non-simple products it then reaches the home screen through a chain of casts
 * starting at listener, and loadImage serves both bind paths.
 */
package com.sydevan.me.ui.home.adapters;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.adapter.ContinueClickListener;
import com.sydevan.me.ui.adapter.OrderItemClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.model.ImageReload;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.viewholders.BestSellerViewHolder;
import com.sydevan.me.util.GlideWrapper;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.Product;

import java.util.List;

import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.BestSellerDiffCallback;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.DebouncedClickListener;
import app.core.data.util.tracking.analytics.Localizer;

public final class BestSellerAdapter extends ListAdapter<Product, RecyclerView.ViewHolder> {
    /**
     * Must be a BestSellerViewHolder at run time, because handleItemClick casts it to that type
     * and follows its listener up to HomeFragment.
     */
    public final BestSellerListener listener;
    /**
     * Full width from which both bind methods take each card's width at 80 percent.
     */
    public final int itemWidth;
    public final boolean withoutPrice;
    public HomeWidgets homeWidget;
    /**
     * Text for the order button; while null, tvOrder keeps whatever text it already shows.
     */
    public String label;

    public interface BestSellerListener {
    }

    public BestSellerAdapter(int width, BestSellerListener listener, boolean withoutPrice, HomeWidgets homeWidget) {
        super(new BestSellerDiffCallback());

        this.itemWidth = width;
        this.listener = listener;
        this.withoutPrice = withoutPrice;
        this.homeWidget=homeWidget;
    }

    /**
     * Tracking runs for every tap, before the action type is checked, and takes the sequence from
     * homeWidget; "" + name turns a null English name into the text "null". Navigation happens
     * only when the action type is not "simple", compared ignoring case: "Configurable" opens the
     * product, "SIMPLE" does not.
     */
    public static void handleItemClick(BestSellerAdapter adapter, int position) {
        String str = "" + adapter.getCurrentList().get(position).getName_en();
        FirebaseEventTracker.trackProductclick(position, adapter.homeWidget.getHomeWidget().getSequence(), str);
        AnalyticsEvents.bestsellerProductclick(adapter.getCurrentList().get(position), "" + adapter.getCurrentList().get(position).getName_en(), position, adapter.homeWidget.getHomeWidget().getSequence());
        List<Product> currentList = adapter.getCurrentList();
        if (!currentList.get(position).getAction().getType().equalsIgnoreCase("simple") ||
                currentList.get(position).getAction().getType().equalsIgnoreCase("configurable")) {
            Product product = currentList.get(position);
            // The cast chain BestSellerViewHolder, HomeWidgetsAdapter, HomeFragment must match how
            // this adapter was wired, or a ClassCastException is thrown.
            BestSellerViewHolder holder = (BestSellerViewHolder) adapter.listener;
            holder.widget.getHomeWidget();
            ((HomeFragment) ((HomeWidgetsAdapter) holder.listener).listener).host.openHomeProduct(product);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts are bound by the same ViewHolder, so each must contain all six bound ids,
        // including tv_price_combined.
        View view = LayoutInflater.
                from(parent.getContext())
                .inflate(withoutPrice
                        ? R.layout.item_home_best_seller_without_price
                        : R.layout.item_home_best_seller, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payload) {
        final var viewHolder = (ViewHolder) holder;
        var item = getCurrentList();
        // An ImageReload payload reloads the image once for each such entry, and the full bind
        // below still runs, so payloads never skip the text updates.
        if (payload.size() > 0)
            if (payload.get(0) instanceof ImageReload)
                for (int i = 0; i < payload.size(); i++) {
                    if (payload.get(i) instanceof ImageReload) {
                        loadImage(viewHolder.ivImage, item.get(position).getMediaUrl());
                    }
                }
        if (label != null) viewHolder.tvOrder.setText(label);
        viewHolder.container.requestLayout();
        // Example: itemWidth 500 gives a card width of 400; the cast truncates, so 333 gives 266.
        viewHolder.container.getLayoutParams().width = (int) (itemWidth * 0.8);
        loadImage(viewHolder.ivImage, item.get(position).getMediaUrl());
        viewHolder.tvTitle.setText(item.get(position).getName_en());
        // The price template receives the formatted original price first and the currency from
        // PrefManager second.
        viewHolder.tvPriceCombined.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(item.get(position).getOriginalPrice()),PrefManager.getInstance().getCurrency()));
        // An empty description clears tvDes, so a recycled holder does not keep the
        // previous product's text.
        if (!CartTextFormatter.isEmpty(item.get(position).getProductDesc()))
            viewHolder.tvDes.setText(item.get(position).getProductDesc());
        else
            viewHolder.tvDes.setText("");

    }


    /**
     * Same steps as the payload variant without the image-reload handling; here an empty
     * description leaves tvDes unchanged instead of clearing it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final var viewHolder = (ViewHolder) holder;
        if (label != null) viewHolder.tvOrder.setText(label);
        var item = getCurrentList();
        viewHolder.container.requestLayout();
        viewHolder.container.getLayoutParams().width = (int) (itemWidth * 0.8);
        loadImage(viewHolder.ivImage, item.get(position).getMediaUrl());
        viewHolder.tvTitle.setText(item.get(position).getName_en());
        viewHolder.tvPriceCombined.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(item.get(position).getOriginalPrice()),PrefManager.getInstance().getCurrency()));
        if (!CartTextFormatter.isEmpty(item.get(position).getProductDesc()))
            viewHolder.tvDes.setText(item.get(position).getProductDesc());
    }

    /**
     * Placeholder and error image are the same drawable, and the URL doubles as the image name;
     * apiType 1 and the "BEST_SELLERS" tag differ from the explore menu requests, which use 0 and
     * "EXPLORE_MENU".
     */
    public final void loadImage(AppCompatImageView view, String imageUrl) {
        GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
        request.imageUrl = imageUrl;
        request.imageName = imageUrl;
        Localizer.Companion localizer = Localizer.Companion;
        request.errorDrawable = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.placeholder = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.useEtagCache = true;
        request.fallbackUrl = "BEST_SELLERS";
        request.apiType = 1;
        request.into(view);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_image)
        AppCompatImageView ivImage;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_des)
        AppCompatTextView tvDes;
        @BindView(R.id.tv_order)
        AppCompatTextView tvOrder;
        @BindView(R.id.container)
        ConstraintLayout container;
        @BindView(R.id.tv_price_combined)
        AppCompatTextView tvPriceCombined;


        /**
         * ButterKnife.bind must run before tvOrder is touched, since it assigns the fields; item
         * taps and order-button taps go to different handlers, each wrapped in
         * DebouncedClickListener.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new DebouncedClickListener(new OrderItemClickListener(this, 1)));
            tvOrder.setOnClickListener(new DebouncedClickListener(new ContinueClickListener(this, 1)));
        }
    }
}
