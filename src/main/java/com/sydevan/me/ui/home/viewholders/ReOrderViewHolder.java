/*
 * Renders a home-screen card for one past order inside a RecyclerView, with a one-click reorder
 * row. The constructor binds the views and hands the reorder row a click action that holds this
 * holder. bind stores the widget and its order in public fields, then fills the date, order
 * number, description, price, up to two product images and the section title. When the widget has
 * no order history, or the order has no assets, the row is shrunk to 0x0 and hidden, so each bind
 * first resets layout params and visibility for recycled rows. limitOrderIdWidth caps the order
 * number's width from its parent's measured width.
 */
package com.sydevan.me.ui.home.viewholders;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.bumptech.glide.Glide;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.List;
import java.util.Locale;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CurrencyHelper;
import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.DebouncedClickListener;
import com.bumptech.glide.RequestBuilder;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.ReOrderClickAction;
import app.core.data.util.tracking.analytics.ReOrderPostRunnable;
import com.bumptech.glide.request.RequestOptions;
import app.core.data.util.tracking.analytics.ViewFinder;

public class ReOrderViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_back_image)
    ImageView ivBackImage;
    @BindView(R.id.iv_front_image)
    ImageView ivFrontImage;
    @BindView(R.id.tv_order_id)
    public AppCompatTextView tvOrderId;
    @BindView(R.id.tv_order_date)
    AppCompatTextView tvOrderDate;
    @BindView(R.id.tv_track_order)
    AppCompatTextView tvTrackOrder;
    @BindView(R.id.tv_detail)
    AppCompatTextView tvDetail;
    @BindView(R.id.tv_order_price)
    AppCompatTextView tvOrderPrice;
    @BindView(R.id.tv_one_click_des)
    AppCompatTextView tvOneCLickDes;
    @BindView(R.id.ll_one_click_reorder)
    LinearLayout llOneClickReOrder;
    @BindView(R.id.iv_kiosk_order)
    AppCompatImageView ivKioskOrder;
    /**
     * Set by bind from the widget's order history. It is null until the first bind, and it keeps
     * its old value when a later widget has no order history.
     */
    public OrderHistoryList orderHistory;

    /**
     * Assigned at the start of every bind, so it always holds the widget most recently bound.
     */
    public HomeWidgets homeWidget;

    public ReOrderViewHolder(View itemView, ReOrderListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The action gets the holder rather than an order. Anything it reads through the holder's
        // fields is whatever the latest bind stored.
        llOneClickReOrder.setOnClickListener(new DebouncedClickListener
                (new ReOrderClickAction(4, this, listener)));

    }


    @Override
    public final void bind(HomeWidgets sectionItem, List<Object> payload) {
        this.homeWidget = sectionItem;
        if (homeWidget.getOrderHistoryList() != null) {
            // Margins of 15dp left/right and 10dp top/bottom are rebuilt on every bind because the
            // hidden branches replace the params with a 0x0 size. Without this, a recycled row
            // that was once hidden would stay collapsed.
            RecyclerView.LayoutParams parms = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            parms.setMargins(CommonUtils.dpToPx(15, App.appContext), CommonUtils.dpToPx(10, App.appContext), CommonUtils.dpToPx(15, App.appContext), CommonUtils.dpToPx(10, App.appContext));

            itemView.setLayoutParams(parms);
            itemView.setVisibility(View.VISIBLE);
            tvTrackOrder.setVisibility(View.GONE);
            llOneClickReOrder.setVisibility(View.VISIBLE);
            tvOneCLickDes.setVisibility(View.GONE);
            // The stored value (default 10) is multiplied by 1000 and divided back, so it comes
            // out unchanged, e.g. 10 → 10000 → 10, and fills the auto-confirm placeholder.
            tvOneCLickDes.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.auto_confirm_txt), (PrefManager.getInstance().preferences.getInt("REORDER_TIMER_DURATION", 10) * 1000) / 1000
            ));
            orderHistory = sectionItem.getOrderHistoryList();
            tvOrderDate.setText(ViewFinder.formatDate(orderHistory.getCreatedAt(), "dd MMM, yyyy"));
            // post puts the runnable on the view's message queue, so it runs after this bind
            // returns, not immediately.
            tvOrderId.post(new ReOrderPostRunnable(this, 5));
            tvOrderId.setText(CartTextFormatter.formatPriceWithCurrency(tvOrderDate.getContext().getString(R.string.order_no), sectionItem.getOrderHistoryList().getuOrderRef()));
            // setTextSize takes sp, so the px dimension is converted first. The reset to 12sp
            // stops a recycled row from keeping the 15sp used for display numbers.
            tvOrderId.setTextSize(CommonUtils.pxToSp(Localizer.getInstance(tvOrderId.getContext()).getDimension(R.dimen.sp_12), App.appContext));
            ivKioskOrder.setVisibility(View.GONE);
            // Order number priority: a display number wins, then a kiosk number, otherwise the
            // order reference with the country code. Each branch replaces the text set just above.
            if (!CartTextFormatter.isEmpty(orderHistory.getOrderDisplayNumber())) {
                tvOrderId.setTextSize(CommonUtils.pxToSp(Localizer.getInstance(tvOrderId.getContext()).getDimension(R.dimen.sp_15), App.appContext));
                tvOrderId.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderHistory.getOrderDisplayNumber()));
            } else if (orderHistory.getKioskDisplayNumber() != null && !CartTextFormatter.isEmpty(orderHistory.getKioskDisplayNumber())) {
                ivKioskOrder.setVisibility(View.VISIBLE);
                llOneClickReOrder.setVisibility(View.GONE);
                tvOrderId.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderHistory.getKioskDisplayNumber()));
                // The badge drawable follows the app language, with a separate image for Arabic.
                if (PrefManager.getInstance().isArabicLanguage()) {
                    ivKioskOrder.setImageResource(R.drawable.kiosk_order_arabic_rating);
                } else {
                    ivKioskOrder.setImageResource(R.drawable.kiosk_order_ratings);
                }
            } else {
                // The format string is the localized order label followed by -%s. The country ISO
                // code and the order reference are supplied in that order.
                tvOrderId.setText(String.format(Locale.ENGLISH, tvOrderId.getContext().getString(R.string.order_no) + "-%s", PrefManager.getInstance().getCountryIsoCode(), orderHistory.getuOrderRef()));
            }
            tvDetail.setText(sectionItem.getOrderHistoryList().getName());
            tvOrderPrice.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price),  CartTextFormatter.formatDecimal(sectionItem.getOrderHistoryList().getProductPrice()), CurrencyHelper.getCurrency()));
            // The cast requires the front image's parent to be a FrameLayout. The gravity changed
            // below only takes effect once the params are set back on the view.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivFrontImage.getLayoutParams();
            if (orderHistory.getAssets() != null && orderHistory.getAssets().size() > 0) {
                Glide.with(ivFrontImage.getContext().getApplicationContext()).load(orderHistory.getAssets().get(0).getSrc()).placeholder(Localizer.getInstance(App.appContext).getDrawable(R.drawable.ciruclar_placeholder_bg)).centerCrop().apply(RequestOptions.circleCropTransform()).error(Localizer.getInstance(App.appContext).getDrawable(R.drawable.ciruclar_placeholder_bg)).into(ivFrontImage);

                // With two or more assets, the first image moves to the end and the second appears
                // behind it. With exactly one, the first image is centered and the back image is
                // hidden. For example, three assets still show only indexes 0 and 1.
                if (orderHistory.getAssets().size() > 1) {
                    params.gravity = Gravity.END;
                    ivBackImage.setVisibility(View.VISIBLE);
                    Glide.with(ivBackImage.getContext().getApplicationContext()).load(orderHistory.getAssets().get(1).getSrc()).placeholder(Localizer.getInstance(App.appContext).getDrawable(R.drawable.ciruclar_placeholder_bg)).centerCrop().apply(RequestOptions.circleCropTransform()).error(Localizer.getInstance(App.appContext).getDrawable(R.drawable.ciruclar_placeholder_bg)).into(ivBackImage);

                } else {
                    params.gravity = Gravity.CENTER;
                    ivBackImage.setVisibility(View.GONE);
                }
                ivFrontImage.setLayoutParams(params);
            } else {
                // An order without images is treated like a missing order: 0x0 params plus GONE,
                // so the RecyclerView gives it no space.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                itemView.setVisibility(View.GONE);
            }
        } else {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            itemView.setVisibility(View.GONE);
        }
        // The title is handled even for hidden rows. A non-empty unicode value becomes an HTML
        // entity, is appended to the title and is rendered through Html.fromHtml.
        if (sectionItem.getHomeWidget().getTitle() != null && !sectionItem.getHomeWidget().getTitle().isEmpty()) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(sectionItem.getHomeWidget().getTitle());
            if(!CartTextFormatter.isEmpty(sectionItem.getHomeWidget().getUnicode())) {
                tvTitle.setText(Html.fromHtml(sectionItem.getHomeWidget().getTitle()+ CartTextFormatter.toHtmlEntity(sectionItem.getHomeWidget().getUnicode())));
            }

        } else {
            tvTitle.setVisibility(View.GONE);
        }

    }

    // Caps the order id at 70% of its parent's width once the parent has been laid out.
    public static void limitOrderIdWidth(ReOrderViewHolder viewHolder) {
        if (viewHolder.tvOrderId != null && viewHolder.tvOrderId.getParent() != null) {
            if (viewHolder.tvOrderId.getParent() instanceof ConstraintLayout) {
                // The width is 0 until the parent has been laid out. Skipping in that case avoids
                // a max width of 0. Example: a 400px parent gives a 280px cap.
                if (((ConstraintLayout) viewHolder.tvOrderId.getParent()).getWidth() != 0) {
                    viewHolder.tvOrderId.setMaxWidth((int) ((double) ((ConstraintLayout) viewHolder.tvOrderId.getParent()).getWidth() * 0.7d));
                }
            }
        }
    }

    /**
     * Declares no methods. It is only passed through to the reorder click action.
     */
    public interface ReOrderListener {

    }
}
