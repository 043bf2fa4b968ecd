/*
 * Row holder for the track-order list: it binds one OrderHistoryList entry into the row's views
 * and wires clicks back to an ActionListener. ButterKnife fills the view fields in the constructor
 * through the row's view binding, after which the row's fixed visibility and three listeners are
 * set. bindOrder fills in the status colour, the order or kiosk number, the reference, date, item
 * count, name and price, and an order-type icon. It hands the scheduled-time views to
 * bindAdvanceTime. getOrder lets callers map the row back to its adapter item.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.kfc.oman.R;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.List;
import java.util.Locale;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CurrencyHelper;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.RowClickListener;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.DispatchClickListener;
import app.core.data.util.tracking.analytics.OrderIdLongClickListener;
import app.core.data.util.tracking.analytics.OrderTrackAdapter;
import app.core.data.util.tracking.analytics.ViewFinder;
import app.core.data.util.tracking.analytics.Localizer;

public class TrackOrderListViewHolder extends RecyclerView.ViewHolder {

    public static final int ORDER_TYPE_PICKUP = 0;

    @BindView(R.id.tv_order_list_status_header)
    AppCompatTextView tvOrderListStatusHeader;
    @BindView(R.id.tv_order_date)
    AppCompatTextView tvOrderDate;
    @BindView(R.id.tv_order_id)
    AppCompatTextView tvOrderId;
    @BindView(R.id.tv_order_item_count)
    AppCompatTextView tvOrderItemCount;
    @BindView(R.id.tv_order_item_desc)
    AppCompatTextView tvOrderItemDesc;
    @BindView(R.id.v_order_bottom_line)
    View vOrderBottomLine;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.cl_order_container)
    ConstraintLayout clOrderContainer;
    @BindView(R.id.tv_reorder)
    AppCompatTextView tvReorder;
    @BindView(R.id.iv_order_type)
    AppCompatImageView ivOrderType;
    @BindView(R.id.tv_future_time)
    AppCompatTextView tvFutureTime;
    @BindView(R.id.tv_future_date)
    AppCompatTextView tvFutureDate;
    @BindView(R.id.tv_track_order)
    TextView tvTrackOrder;
    @BindView(R.id.tv_order_no)
    AppCompatTextView tvOrderNo;
    @BindView(R.id.iv_kiosk_order)
    AppCompatImageView ivKioskOrder;

    public TrackOrderListViewHolder(View itemView, ActionListener listener) {
        super(itemView);
        // Must run before any field use below. It fills every @BindView field through
        // TrackOrderListViewHolder_ViewBinding and throws if a bound id is missing from the row
        // layout.
        ButterKnife.bind(this, itemView);
        // These three visibilities are fixed for the life of the holder: header and status text
        // hidden, track button shown. bindOrder never changes them.
        tvOrderListStatusHeader.setVisibility(View.GONE);
        tvTrackOrder.setVisibility(View.VISIBLE);
        tvOrderStatus.setVisibility(View.GONE);
        // attach click listener for order item click on list
        clOrderContainer.setOnClickListener(new DispatchClickListener(1, this, listener));
        // attach onLongClick for order item id
        tvOrderId.setOnLongClickListener(new OrderIdLongClickListener(this, listener));
        // attach click listener to track button
        tvTrackOrder.setOnClickListener(new RowClickListener(4, this, listener));
    }

    /** The order of this row in the track-order list (null while the row is not in it). */
    public final OrderHistoryList getOrder() {
        // The position is NO_POSITION (-1) while the row is unbound or its position is being
        // recomputed, and the negative check turns that into null.
        int position = getBindingAdapterPosition();
        if (position < 0 || !(getBindingAdapter() instanceof OrderTrackAdapter)) return null;
        return ((OrderTrackAdapter) getBindingAdapter()).items.get(position);
    }

    // bind item order to order item view in list
    public final void bindOrder(OrderHistoryList item, List orderStatusHistory) {

        Localizer.Companion localizer = Localizer.Companion;

        // show various order status
        if (orderStatusHistory != null && !orderStatusHistory.isEmpty()) {
            // The first entry of the history is taken as the current status. The list is raw, so
            // an element of any other type would fail this cast.
            OrderInfo.OrderStatus curOrderStatus = (OrderInfo.OrderStatus) orderStatusHistory.get(0);
            if (curOrderStatus != null) {
                tvOrderStatus.setText(curOrderStatus.getSt());
                // Delivered orders get their own text colour and every other status gets the
                // primary colour. The item-status check further down repaints this whenever the
                // item has its own status.
                if (curOrderStatus == OrderInfo.OrderStatus.DELIVERED) {
                    tvOrderStatus.setTextColor(localizer.getInstance(App.appContext).getColor(R.color.colorDeliverStatusText));
                } else {
                    tvOrderStatus.setTextColor(localizer.getInstance(App.appContext).getColor(R.color.colorPrimary));
                }
            }

        }

        // Both views are reset first because a recycled row may still show the previous order's
        // number or kiosk icon.
        tvOrderNo.setVisibility(View.GONE);
        ivKioskOrder.setVisibility(View.GONE);
        // The display number takes priority. The kiosk number is used only when there is no
        // display number.
        if (!CartTextFormatter.isEmpty(item.getOrderDisplayNumber())) {
            tvOrderNo.setVisibility(View.VISIBLE);
            tvOrderNo.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().
                    getString(R.string.s_order_number), item.getOrderDisplayNumber()));
        } else if (item.getKioskDisplayNumber() != null
                && !CartTextFormatter.isEmpty(item.getKioskDisplayNumber())) {
            tvOrderNo.setVisibility(View.VISIBLE);
            ivKioskOrder.setVisibility(View.VISIBLE);
            tvOrderNo.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), item.getKioskDisplayNumber()));
            // The kiosk icon uses a separate drawable when the Arabic language setting is on.
            if (PrefManager.getInstance().isArabicLanguage()) {
                ivKioskOrder.setImageResource(2131231058);
            } else {
                ivKioskOrder.setImageResource(2131231898);
            }
        }


        if (item.getStatus() != null) {
            // A pending order shows the pending-confirmation text in the id view instead of a
            // reference.
            if (item.getStatus() == OrderHistoryList.OrderStatus.PENDING) {
                tvOrderId.setVisibility(View.VISIBLE);
                tvOrderId.setText(tvOrderId.getContext().getString(R.string.pending_confirmation));
            } else {
                // show u order ref. code
                if (TextUtils.isEmpty(item.getuOrderRef())) {
                    // The id view is hidden here; the other branches show it again, so a
                    // recycled row is shown for a later order that does have a reference.
                    tvOrderId.setVisibility(View.GONE);
                } else {
                    tvOrderId.setVisibility(View.VISIBLE);
                    tvOrderId.setText(CartTextFormatter.formatPriceWithCurrency
                            (tvOrderDate.getContext().getString(R.string.s_order_id),
                                    item.getuOrderRef()));
                }
            }
        }

        // order date
        tvOrderDate.setText(ViewFinder.formatDate
                (item.getCreatedAt(), "dd MMM yyyy"));

        // Locale.ENGLISH keeps the count in Western digits whatever the app language. Only
        // quantities above 1 pick the plural string: 0 and 1 use R.string.item, and 3 uses
        // R.string.items.
        tvOrderItemCount.setText(String.format(Locale.ENGLISH, "%d %s", item.getQuantity(),
                item.getQuantity() > 1 ? tvOrderItemCount.getContext().getString(R.string.items)
                        : tvOrderItemCount.getContext().getString(R.string.item)));

        tvOrderItemDesc.setText(item.getName());
        // The price resource is a format string, filled with the decimal-formatted amount first
        // and the currency second.
        tvOrderPrice.setText(String.format(localizer.getInstance(App.appContext).getString(R.string.txt_product_price),
                CartTextFormatter.formatDecimal(item.getProductPrice()), CurrencyHelper.getCurrency()));

        // This runs after the history-based colour, so when the item has a status, it decides the
        // final status colour.
        if (item.getStatus() != null) {
            if (item.getStatus() == OrderHistoryList.OrderStatus.DELIVERED) {
                tvOrderStatus.setTextColor(localizer.getInstance(App.appContext).getColor(R.color.colorDeliverStatusText));
            } else {
                tvOrderStatus.setTextColor(localizer.getInstance(App.appContext).getColor(R.color.colorPrimary));
            }
        }

        // Order Type related functionality
        switch (item.getOrderType()) {

            // A null order type makes this string switch throw NullPointerException. A type
            // outside these four cases leaves the icon and scheduled-time views as the previous
            // bind set them.
            case "PICKUP":
                // A pickup order whose address sub type equals CARHOP, ignoring case, gets the
                // carhop icon and label. The null and empty checks send an address without a sub
                // type to self pickup.
                if (item.getAddress() != null && !CartTextFormatter.isEmpty(item.getAddress().getAddressSubType()) &&
                        (item.getAddress().getAddressSubType().equalsIgnoreCase("CARHOP"))) {
                    ivOrderType.setImageResource(2131231403);
                    bindAdvanceTime(item.getTypeWrtTimeline(), localizer.getInstance(App.appContext).getString(R.string.carhop), item.getAdvanceTime());
                } else {
                    ivOrderType.setImageResource(2131232071);
                    bindAdvanceTime(item.getTypeWrtTimeline(), localizer.getInstance(App.appContext).getString(R.string.self_pickup), item.getAdvanceTime());
                }
                break;

            case "DELIVERY":
                ivOrderType.setImageResource(R.drawable.ic_my_order);
                bindAdvanceTime(item.getTypeWrtTimeline(), localizer.getInstance(App.appContext).getString(R.string.delivery), item.getAdvanceTime());
                break;

            case "DINEIN":
                ivOrderType.setImageResource(2131231300);
                bindAdvanceTime(item.getTypeWrtTimeline(), localizer.getInstance(App.appContext).getString(R.string.dine_in), item.getAdvanceTime());
                break;

            case "DRIVETHRU":
                ivOrderType.setImageResource(2131231315);
                bindAdvanceTime(item.getTypeWrtTimeline(), localizer.getInstance(App.appContext).getString(R.string.drive_through), item.getAdvanceTime());
                break;
        }
    }

    // the scheduled date and time is shown only for timeline type 2
    public final void bindAdvanceTime(int type, String orderType, long time) {
        // Only timeline type 2 shows the scheduled views. Every other value hides both, which also
        // clears them on a recycled row.
        if (type == 2) {
            tvFutureTime.setVisibility(View.VISIBLE);
            tvFutureDate.setVisibility(View.VISIBLE);
            // The label reads as the order-type name, a space, the date_and_time string, then a
            // colon and a trailing space.
            tvFutureTime.setText(String.format("%s %s: ",
                    orderType, Localizer.getInstance(App.appContext).getString(R.string.date_and_time)));
            // Formats the time in the time zone stored in preferences, not the device's zone. The
            // pattern is day and short month, a bar, then 12-hour time with an AM/PM marker.
            tvFutureDate.setText(CheckoutHelper.formatDateInZone("dd MMM | hh:mm a",
                    PrefManager.getInstance().getTimeZone(), time));
        } else {
            tvFutureTime.setVisibility(View.GONE);
            tvFutureDate.setVisibility(View.GONE);
        }
    }

    public interface ActionListener {}
}
