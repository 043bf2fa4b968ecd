/*
 * Binds a home-screen widget that shows one past order: a title, the product name, the price, the
 * creation date, an order number or a pending label, and up to two round product images. A full
 * bind goes through bindWidget, which stores the order in orderHistory and then calls
 * updateOrderStatus, so the status method reads the state the bind has just set. Partial
 * RecyclerView payloads let the adapter hide the row, refresh only the status line, or rebind
 * everything. Taps on the whole row go through a debounced listener built with code 6.
 */
package com.sydevan.me.ui.home.viewholders;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.DebouncedClickListener;
import app.core.data.util.tracking.analytics.DetailsLabelClickListener;
import app.core.data.util.tracking.analytics.EditTextUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import app.core.data.util.tracking.analytics.Localizer;

public class TrackOrderViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_back_image)
    ImageView ivBackImage;
    @BindView(R.id.iv_front_image)
    ImageView ivFrontImage;
    @BindView(R.id.fl_images_container)
    FrameLayout flImagesContainer;
    @BindView(R.id.tv_order_id)
    AppCompatTextView tvOrderId;
    @BindView(R.id.tv_order_date)
    AppCompatTextView tvOrderDate;
    @BindView(R.id.tv_track_order)
    AppCompatTextView tvTrackOrder;
    @BindView(R.id.tv_detail)
    AppCompatTextView tvDetail;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_order_price)
    AppCompatTextView tvOrderPrice;
    @BindView(R.id.tv_discount_price)
    AppCompatTextView tvDiscountPrice;
    /**
     * Set by bindWidget and read by updateOrderStatus. It keeps its last value when a later bind
     * has no order history.
     */
    public OrderHistoryList orderHistory;
    @BindView(R.id.cl_track_order)
    ConstraintLayout clTrackOrder;
    @BindView(R.id.iv_kiosk_order)
    AppCompatImageView ivKioskOrder;

    public interface ClickListener {
    }

    /**
     * ButterKnife must bind the views before anything else touches them. The row click is wrapped
     * so that repeated taps are debounced before they reach the details handler.
     */
    public TrackOrderViewHolder(View itemView, ClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new DebouncedClickListener(new DetailsLabelClickListener(
                6, this, listener)));
    }

    @Override
    public final void bind(HomeWidgets homeWidgets, List<Object> payloads) {
        if (payloads != null && payloads.size() > 0) {

            List<Integer> updatePayload = (List<Integer>) payloads.get(0);

            if (updatePayload.contains(55)) {
                // Setting zero width and height, as well as GONE, stops the collapsed row from
                // taking up any space in the list.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                itemView.setVisibility(View.GONE);
            }

            if (updatePayload.contains(65)) {
                updateOrderStatus();
            }

            if (updatePayload.contains(2)) {
                bindWidget(homeWidgets);
            }
        } else {
            bindWidget(homeWidgets);
        }

    }

    /**
     * Handles a null order history by collapsing the row. The title is set afterwards in either
     * case, so it is still refreshed on a hidden row.
     */
    public final void bindWidget(HomeWidgets homeWidgets) {


        if (homeWidgets.getOrderHistoryList() != null) {

            itemView.setVisibility(View.VISIBLE);
            // Fixed 10dp margins around this widget
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(CommonUtils.dpToPx(10, App.appContext), CommonUtils.dpToPx(10, App.appContext), CommonUtils.dpToPx(10, App.appContext), CommonUtils.dpToPx(10, App.appContext));
            itemView.setLayoutParams(layoutParams);


            orderHistory = homeWidgets.getOrderHistoryList();
            tvDetail.setText(orderHistory.getName());
            // The price resource is a format pattern that takes the decimal-formatted product
            // price and the currency value from preferences, in that order.
            tvOrderPrice.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(orderHistory.getProductPrice()), AppComponent.getInstance().currencyHelper.getPreferenceValue()));
            // The pattern gives a two-digit day, the English short month name, a comma and a
            // four-digit year. Locale.ENGLISH keeps the month names and digits in English whatever
            // the device language.
            tvOrderDate.setText(new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(orderHistory.getCreatedAt()));
            // Resets the order-number size to sp_11 on every bind. updateOrderStatus may enlarge
            // it to sp_15, and a recycled view would otherwise keep the larger size.
            tvOrderId.setTextSize(CommonUtils.pxToSp(Localizer.getInstance(tvOrderId.getContext()).getDimension(R.dimen.sp_11), App.appContext));
            updateOrderStatus();

            // These params are changed in the branches below and only applied again afterwards, so
            // a change of gravity takes effect only through that reapply.
            FrameLayout.LayoutParams frontImageParams = (FrameLayout.LayoutParams) ivFrontImage.getLayoutParams();


            if (orderHistory != null && orderHistory.getAssets() != null && orderHistory.getAssets().size() > 0) {
                // The first asset is loaded as a round crop with the same placeholder and error
                // drawable. If it has no source, any earlier request on the view is cleared so a
                // recycled view does not show an old image.
                if (orderHistory.getAssets() != null && orderHistory.getAssets().get(0).getSrc() != null)
                    Glide.with(ivFrontImage.getContext().getApplicationContext())
                            .load(orderHistory.getAssets().get(0).getSrc())
                            .placeholder(Localizer.getInstance(App.appContext).getDrawable(R.drawable.ciruclar_placeholder_bg)).centerCrop()
                            .apply(RequestOptions.circleCropTransform())
                            .error(Localizer.getInstance(App.appContext).getDrawable(R.drawable.ciruclar_placeholder_bg))
                            .into(ivFrontImage);
                else
                    Glide.with(ivFrontImage.getContext().getApplicationContext()).clear(ivFrontImage);

                // With two or more assets the front image moves to the end and the second asset
                // shows behind it. Any asset past the second is ignored.
                if (orderHistory.getAssets().size() > 1) {
                    frontImageParams.gravity = Gravity.END;
                    ivBackImage.setVisibility(View.VISIBLE);
                    if (orderHistory.getAssets().get(1) != null && orderHistory.getAssets().get(1).getSrc() != null)
                        Glide.with(ivBackImage.getContext().getApplicationContext())
                                .load(orderHistory.getAssets().get(1).getSrc())
                                .placeholder(Localizer.getInstance(App.appContext).getDrawable(R.drawable.ciruclar_placeholder_bg)).centerCrop()
                                .apply(RequestOptions.circleCropTransform())
                                .error(Localizer.getInstance(App.appContext).getDrawable(R.drawable.ciruclar_placeholder_bg))
                                .into(ivBackImage);
                    else
                        Glide.with(ivBackImage.getContext().getApplicationContext()).clear(ivBackImage);
                } else {
                    // A single asset is centred and the back image is hidden.
                    frontImageParams.gravity = Gravity.CENTER;
                    ivBackImage.setVisibility(View.GONE);
                }
            } else {
                // With no assets, both views are cleared and the empty front view is centred.
                frontImageParams.gravity = Gravity.CENTER;
                Glide.with(ivFrontImage.getContext().getApplicationContext()).clear(ivFrontImage);
                Glide.with(ivBackImage.getContext().getApplicationContext()).clear(ivBackImage);
                ivBackImage.setVisibility(View.GONE);
            }
            // Applies the gravity chosen above to the front image.
            ivFrontImage.setLayoutParams(frontImageParams);
        } else {

            itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            itemView.setVisibility(View.GONE);
        }


        if (homeWidgets.getHomeWidget().getTitle() != null && !homeWidgets.getHomeWidget().getTitle().isEmpty()) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(homeWidgets.getHomeWidget().getTitle());

            if (!CartTextFormatter.isEmpty(homeWidgets.getHomeWidget().getUnicode())) {
                // When a unicode value is present, the title is rebuilt as HTML with that value
                // appended as an entity, so it renders as a symbol after the title.
                tvTitle.setText(Html.fromHtml(homeWidgets.getHomeWidget().getTitle() + CartTextFormatter.toHtmlEntity(homeWidgets.getHomeWidget().getUnicode())));
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }

    }

    /**
     * Picks the order label in this order: pending text when there is no status or it is PENDING,
     * then the display number, then the kiosk number with a kiosk icon, then a reference built
     * from the country code.
     */
    public final void updateOrderStatus() {
        // Hidden first so that only the kiosk branch shows the icon. This matters on recycled
        // views.
        ivKioskOrder.setVisibility(View.GONE);
        if (orderHistory != null && orderHistory.getStatus() != null && (orderHistory.getStatus() == null || orderHistory.getStatus() != OrderHistoryList.OrderStatus.PENDING)) {
            if (CartTextFormatter.isEmpty(orderHistory.getOrderDisplayNumber())) {
                if (orderHistory.getKioskDisplayNumber() != null && !CartTextFormatter.isEmpty(orderHistory.getKioskDisplayNumber())) {
                    ivKioskOrder.setVisibility(View.VISIBLE);
                    tvOrderId.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderHistory.getKioskDisplayNumber()));

                    // The kiosk icon has a separate variant for Arabic.
                    if (PrefManager.getInstance().isArabicLanguage()) {
                        ivKioskOrder.setImageResource(R.drawable.ic_kiosk_pickup_arabic);
                    } else {
                        ivKioskOrder.setImageResource(R.drawable.ic_kiosk_pickup_normal);
                    }
                } else {
                    // The order_no resource text followed by "-%s" is used as the format pattern.
                    // The country ISO code and the order reference are passed in that order, and
                    // Locale.ENGLISH keeps the digits in English.
                    tvOrderId.setText(String.format(Locale.ENGLISH, tvOrderId.getContext().getString(R.string.order_no) + "-%s", PrefManager.getInstance().getCountryIsoCode(), orderHistory.getuOrderRef()));
                }
            } else if (!CartTextFormatter.isEmpty(orderHistory.getOrderDisplayNumber())) {
                // A display number is shown larger (sp_15) than the sp_11 that bindWidget sets.
                tvOrderId.setTextSize(CommonUtils.pxToSp(Localizer.getInstance(tvOrderId.getContext()).getDimension(R.dimen.sp_15), App.appContext));
                tvOrderId.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderHistory.getOrderDisplayNumber()));
            }
        } else {
            EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.pending_confirmation, tvOrderId);
        }

    }
}
