/*
 * Shows explore-menu tiles, with an optional view-more tile at position 5, and provides a zoom-out
 * animation whose end hands the tile to ZoomOutAnimationListener. getItemViewType chooses the tile
 * kind from the items field, while bindItem fills only regular tiles from getCurrentList, so the
 * two lists are read independently. A regular tile loads its image and then shows either a
 * shimmering ribbon or a plain title. The listener later reads this adapter's listener field to
 * reach the home screen.
 */
package com.sydevan.me.ui.home.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.util.GlideWrapper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.kfc.oman.R;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.DebouncedClickListener;
import app.core.data.util.tracking.analytics.HolderClickAction;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.MediumDiffCallback;
import app.core.data.util.tracking.analytics.ViewInflater;
import app.core.data.util.tracking.analytics.ViewMoreClickAction;

public final class ExploreMenuAdapter extends ListAdapter<Medium, RecyclerView.ViewHolder> {
    /**
     * Must be an ExploreMenuUIViewHolder at run time, because ZoomOutAnimationListener casts it to
     * that type.
     */
    public final ExploreMenuListener listener;
    /**
     * Only getItemViewType reads this list, which is separate from the ListAdapter's current list;
     * while it stays empty, every position gets view type 0.
     */
    public ArrayList<Medium> items = new ArrayList<>();

    public interface ExploreMenuListener {
    }

    public ExploreMenuAdapter(ExploreMenuListener listener) {
        super(new MediumDiffCallback());
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with items.size() of 5 or 7, position 5 gets type 1; with 6 it gets 0. Every
        // other position is always type 0.
        if (position == 5) {
            if (items.size() == 5 || items.size() > 6) return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 produces the view-more holder.
        if (viewType == 0) {
            var view = ViewInflater.inflate(parent, R.layout.item_explore_menu, parent, false);
            return new ViewHolder(view);
        } else {
            var view = ViewInflater.inflate(parent, R.layout.item_view_more, parent, false);
            return new ViewMoreViewHolder(view);
        }
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        final List<Medium> itemList = getCurrentList();
        // View-more holders and positions past the current list are left untouched, so a view-more
        // tile at position 5 receives no data here.
        if (holder instanceof ViewHolder && itemList.size() > position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final Medium item = itemList.get(position);
            viewHolder.ivImage.requestLayout();
            String addMediaUrl = item.getAddMediaUrl();
            GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
            request.imageUrl = addMediaUrl;
            request.imageName = addMediaUrl;
            Localizer.Companion localizer = Localizer.Companion;
            request.errorDrawable = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            request.placeholder = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
            request.useEtagCache = true;
            request.fallbackUrl = "EXPLORE_MENU";
            // apiType 0 and the "EXPLORE_MENU" tag are shared by the tile image and the ribbon
            // image below.
            request.apiType = 0;
            request.into(viewHolder.ivImage);

            // A ribbon shows only when both its image URL and its text are non-empty; both
            // branches set shimmer and title visibility, so a recycled holder never keeps the
            // other mode's state.
            if (!CartTextFormatter.isEmpty(item.getAddRibbonUrl()) && !CartTextFormatter.isEmpty(item.getRibbonText())) {
                viewHolder.shimmer.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setVisibility(View.GONE);
                viewHolder.tvRibbonTitle.setText(item.getRibbonText());
                viewHolder.shimmer.startShimmer();
                GlideWrapper.ImageRequest ribbonRequest = new GlideWrapper.ImageRequest();
                ribbonRequest.imageUrl = item.getAddRibbonUrl();
                ribbonRequest.imageName = item.getAddRibbonUrl();
                ribbonRequest.errorDrawable = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
                ribbonRequest.placeholder = localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
                ribbonRequest.useEtagCache = true;
                ribbonRequest.fallbackUrl = "EXPLORE_MENU";
                ribbonRequest.apiType = 0;
                ribbonRequest.into(viewHolder.ivExclusive);
            } else {
                viewHolder.shimmer.setVisibility(View.GONE);
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setText(item.getTitle());
            }
        }
    }

    /**
     * Payloads are ignored: every partial update rebinds the whole tile.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_image)
        AppCompatImageView ivImage;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_ribbon_title)
        AppCompatTextView tvRibbonTitle;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.shimmer)
        ShimmerFrameLayout shimmer;
        @BindView(R.id.iv_exclusive)
        AppCompatImageView ivExclusive;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ButterKnife.bind runs first so the fields are set before any click can reach them.
            itemView.setOnClickListener(new DebouncedClickListener(new HolderClickAction(this, 2)));
        }

        /**
         * Static, so it takes the holder explicitly and reaches the adapter through adapter(). A
         * position of -1 (RecyclerView.NO_POSITION), or one past the current list, returns without
         * animating.
         */
        static public void playZoomOutAnimation(ExploreMenuAdapter.ViewHolder viewHolder) {
            int position = viewHolder.getBindingAdapterPosition();
            var adapter = viewHolder.adapter();
            var items = adapter.getCurrentList();
            if (position == -1 || items.size() <= position) {
                return;
            }
            AppCompatImageView image = viewHolder.ivImage;
            // The item is captured now, so the end-of-animation action uses the tile bound when
            // the animation began, even if the list changes meanwhile.
            Medium item = items.get(position);
            var animation = AnimationUtils.loadAnimation(App.appContext, R.anim.explore_menu_zoom_out);
            image.startAnimation(animation);
            animation.setAnimationListener(new ZoomOutAnimationListener(adapter, item));
        }

        /**
         * Exposes the enclosing adapter to the static method, which cannot use
         * ExploreMenuAdapter.this itself.
         */
        private ExploreMenuAdapter adapter() {
            return ExploreMenuAdapter.this;
        }
    }

    public class ViewMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_view_more)
        AppCompatTextView tvViewMore;
        @BindView(R.id.container)
        RelativeLayout container;

        public ViewMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener goes on container, which ButterKnife.bind has just assigned; before
            // bind the field would still be null.
            container.setOnClickListener(new DebouncedClickListener(new ViewMoreClickAction(this, 1)));
        }
    }
}
