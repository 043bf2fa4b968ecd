/*
 * Hosts the contactless row: a title over a horizontal RecyclerView driven by one
 * ContactLessAdapter made in the constructor, with the trailing label always hidden. bind gives
 * the adapter the widget, which item clicks later read for analytics, then replaces the adapter's
 * items with the widget's media in sorted order and refreshes the whole list.
 */
package com.sydevan.me.ui.home.viewholders;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.ContactLessAdapter;
import app.core.data.util.tracking.analytics.Localizer;

public class ContactLessViewHolder extends BaseViewHolder{

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_end)
    AppCompatTextView tvEnd;
    @BindView(R.id.rv)
    RecyclerView rv;

    public ContactLessAdapter adapter;
    public ContactLessViewHolder(View itemView, ContactLessHolderCallback listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // Hidden once here; bind never shows it.
        tvEnd.setVisibility(View.GONE);
        itemView.setBackgroundColor(Localizer.getInstance(App.appContext).getColor(R.color.home_background));
        rv.setBackgroundColor(Localizer.getInstance(App.appContext).getColor(R.color.home_background));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new ContactLessAdapter(listener);
        rv.setAdapter(adapter);

        // The cast needs tvTitle's parent to be a ConstraintLayout; the params are changed in
        // place.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();

        // Top and start margins both come from the _12dp dimension; left, right and bottom are set
        // to 0.
        params.setMargins(0,tvTitle.getContext().getResources().getDimensionPixelOffset(R.dimen._12dp),0,0);
        params.setMarginStart(tvTitle.getContext().getResources().getDimensionPixelOffset(R.dimen._12dp));
    }

        @Override
    public final void bind(HomeWidgets homeWidget, List<Object> payloads) {
        adapter.widget = homeWidget;
        tvTitle.setText(homeWidget.getHomeWidget().getTitle());
        if (!CartTextFormatter.isEmpty(homeWidget.getHomeWidget().getTitle()) && !CartTextFormatter.isEmpty(homeWidget.getHomeWidget().getUnicode())) {
            tvTitle.setText(Html.fromHtml(homeWidget.getHomeWidget().getTitle() + CartTextFormatter.toHtmlEntity(homeWidget.getHomeWidget().getUnicode())));
        }
        List<Medium> media = homeWidget.getHomeWidget().getMedia();
        ArrayList<Medium> items = adapter.items;
        // The adapter's own list is cleared and refilled in place, so a null media list leaves the
        // row empty.
        items.clear();
        if (media != null) {
            // Sorts the widget's own media list in place, in Medium's natural order.
            Collections.sort(media);
            items.addAll(media);
        }
        // Every item is redrawn, so each tile's last-item styling is worked out again.
        adapter.notifyDataSetChanged();
    }

    public interface ContactLessHolderCallback{
    }
}
