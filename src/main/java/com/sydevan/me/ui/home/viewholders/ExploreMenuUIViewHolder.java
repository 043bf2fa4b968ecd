/*
 * Renders one home widget as a titled grid of menu tiles, with an optional call-to-action label at
 * the top end. bind stores the widget and fills the title and label. It then picks a two- or
 * three-column grid from the media count. The ExploreMenuAdapter gets a trimmed tile list, while
 * its items field keeps the full media list. Clicks on the title and on the end label read the
 * stored widget and go to the listener, which is treated as a HomeWidgetsAdapter.
 */
package com.sydevan.me.ui.home.viewholders;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.adapters.ExploreMenuAdapter;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.CtaAction;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.DebouncedClickListener;
import app.core.data.util.tracking.analytics.GridSpacingItemDecoration;

public class ExploreMenuUIViewHolder extends BaseViewHolder implements ExploreMenuAdapter.ExploreMenuListener {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_end)
    AppCompatTextView tvEnd;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created once per holder, with this holder as its ExploreMenuListener; bind replaces its
     * contents on every call.
     */
    public final ExploreMenuAdapter adapter;
    public GridSpacingItemDecoration itemDecoration;
    /**
     * Column count of the current grid. It starts at 0, so the first bind always builds the layout
     * manager and the decoration.
     */
    public int spanCount;
    public HomeWidgets widget;
    public final static int DEFAULT_INDEX = 0;
    public final ExploreMenuClickListener listener;

    public interface ExploreMenuClickListener {

    }

    public ExploreMenuUIViewHolder(View itemView, ExploreMenuClickListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        tvTitle.setOnClickListener(new DebouncedClickListener(v -> {
            // The header click is forwarded only when the listener is a HomeWidgetsAdapter; any
            // other listener makes the click do nothing.
            if (listener instanceof HomeWidgetsAdapter) {
                ((HomeWidgetsAdapter) listener).onHeaderClicked(widget.getHomeWidget());
            }
        }));

        tvEnd.setOnClickListener(new DebouncedClickListener(v -> openCta()));

        adapter = new ExploreMenuAdapter(this);
        rv.setAdapter(adapter);

    }

    public final void openCta() {

        // Only the first CTA is used; a null or empty list, or a null first entry, makes the label
        // click do nothing.
        if (widget.getHomeWidget().getCtaAction() != null && widget.getHomeWidget().getCtaAction().size() > 0) {

            if (widget.getHomeWidget().getCtaAction().get(DEFAULT_INDEX) != null) {
                CtaAction ctaAction = widget.getHomeWidget().getCtaAction().get(0);
                ((HomeWidgetsAdapter) listener).onViewAllClicked(ctaAction, widget.getHomeWidget());
            }

        }
    }

    @Override
    public final void bind(HomeWidgets widget, List<Object> payloads) {
        this.widget = widget;

        if (this.widget != null && this.widget.getHomeWidget() != null) {
            tvTitle.setText(widget.getHomeWidget().getTitle());

            // With both a title and a unicode value, the value becomes an HTML entity appended to
            // the title, and Html.fromHtml renders the result in place of the plain title set just
            // above.
            if (!CartTextFormatter.isEmpty(widget.getHomeWidget().getTitle()) && !CartTextFormatter.isEmpty(widget.getHomeWidget().getUnicode())) {
                String unicodeReplaced = CartTextFormatter.toHtmlEntity(widget.getHomeWidget().getUnicode());
                tvTitle.setText(Html.fromHtml(widget.getHomeWidget().getTitle() + unicodeReplaced));
            }

            // The end label shows only when the first CTA exists and has a non-empty title;
            // otherwise it is GONE and takes no space.
            if (widget.getHomeWidget().getCtaAction() != null && widget.getHomeWidget().getCtaAction().size() > 0 && widget.getHomeWidget().getCtaAction().get(DEFAULT_INDEX) != null && !CartTextFormatter.isEmpty(widget.getHomeWidget().getCtaAction().get(DEFAULT_INDEX).getTitle()))
            {
                tvEnd.setVisibility(View.VISIBLE);
                tvEnd.setText(widget.getHomeWidget().getCtaAction().get(DEFAULT_INDEX).getTitle());
            } else {
                tvEnd.setVisibility(View.GONE);
            }

            // Exactly four media give 2 columns, a 2 by 2 block. Any other count, or no media
            // list, gives 3 columns; for example, 6 items fill two rows of three.
            int spanCount = this.widget != null && this.widget.getHomeWidget().getMedia() != null && this.widget.getHomeWidget().getMedia().size() == 4 ? 2 : 3;

            // The layout manager and spacing are rebuilt only when the column count changes, and
            // the old decoration is removed first so spacing is not applied twice.
            if (this.spanCount != spanCount) {
                this.spanCount = spanCount;

                rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
                rv.removeItemDecoration(itemDecoration);
                int spacing = CommonUtils.dpToPx(4, App.appContext);
                itemDecoration = new GridSpacingItemDecoration(spanCount, spacing);
                rv.addItemDecoration(itemDecoration);
            }

            List<Medium> list = widget.getHomeWidget().getMedia();

            adapter.items.clear();
            if (list != null) {
                List<Medium> visible;
                // Tiles by media size: 3 gives 3, 5 gives 5 plus a blank, 6 gives 6, and 8 gives
                // the first 5 plus a blank, so the grid never shows more than six tiles.
                if (list.size() <= 6) {
                    visible = list;
                } else {
                    // longer lists show only their first five items
                    visible = new ArrayList<>();
                    for (int i = 0; i < list.size() && visible.size() != 5; i++) {
                        visible.add(list.get(i));
                    }
                }
                // The copy keeps the appended blank tile out of the widget's own media list, which
                // visible may still refer to.
                List<Medium> items = new ArrayList<>(visible);
                if (list.size() == 5 || list.size() > 6) {
                    // an empty item is appended as the last tile
                    items.add(new Medium());
                }
                adapter.submitList(items);
                // items gets the full media list, not the trimmed tiles; with 8 media the grid
                // shows 6 tiles while items holds all 8.
                adapter.items.addAll(list);
            } else {
                adapter.submitList(new ArrayList<>());
                adapter.items = new ArrayList<>();
            }

        }
    }

}
