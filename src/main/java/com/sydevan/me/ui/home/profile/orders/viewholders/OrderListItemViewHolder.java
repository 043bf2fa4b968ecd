/*
 * Fills one recycled order-history row from an OrderHistoryList entry: the section header, display
 * or kiosk number, order reference, date, item count, price, status, and an order-type icon with
 * an optional scheduled time. The constructor binds the views through ButterKnife and sends taps
 * on the container, reorder and track views to OnOrderActionListener, along with the row's current
 * adapter position. bind does the text and header work itself and hands off to bindStatus for the
 * status, reorder and track area and to bindFutureDelivery for the scheduled-time lines. An entry
 * that is null, or whose status is null, leaves the row as it was.
 */
package com.sydevan.me.ui.home.profile.orders.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.Locale;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.ViewFinder;
import app.core.data.util.tracking.analytics.Localizer;

/**
 * Views are injected into these package-private fields by ButterKnife.bind in the constructor, so
 * none of them may be touched before that call.
 */
public class OrderListItemViewHolder extends RecyclerView.ViewHolder {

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
    AppCompatTextView tvTrackOrder;

    @BindView(R.id.ll_status)
    LinearLayout llStatus;


    @BindView(R.id.tv_order_no)
    AppCompatTextView tvOrderNo;

    @BindView(R.id.iv_kiosk_order)
    AppCompatImageView ivKioskOrder;



    public static final int DEFAULT_VIEW_TYPE = 0;



    /**
     * @param orderActionListener interface for on order item action
     */
    public OrderListItemViewHolder(View itemView, OnOrderActionListener orderActionListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The position is read when the tap happens, not when the holder is built, because the
        // holder is reused for different positions. It can be RecyclerView.NO_POSITION (-1) while
        // an item is being removed, and the listener receives that value as it is.
        clOrderContainer.setOnClickListener(v -> orderActionListener.showOrderDetailsPage(getAdapterPosition()));
        tvReorder.setOnClickListener(v -> orderActionListener.reOrder(getAdapterPosition()));
        tvTrackOrder.setOnClickListener(v -> orderActionListener.trackOrder(getAdapterPosition()));
    }

    /**
     * isHeaderDataSame comes from the caller; when true the section header is hidden, so only the
     * first row of a group shows it.
     */
    public final void bind(OrderHistoryList orderHistoryList, boolean isHeaderDataSame) {
        //status not null validation added for null status
        if (null != orderHistoryList && null != orderHistoryList.getStatus()) {
            
            tvOrderListStatusHeader.setVisibility(isHeaderDataSame ? View.GONE : View.VISIBLE);
            // Timeline type 2 gets the future-order title and a clock icon, 3 gets previous-order,
            // and any other value gets current-order; for example, 1 shows the current-order text
            // with no icon.
            if (orderHistoryList.getTypeWrtTimeline() == 2) {
                tvOrderListStatusHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clock, 0);
            } else {
                // The drawable is cleared explicitly because a reused row may still carry the
                // clock icon from a future order.
                tvOrderListStatusHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            tvOrderListStatusHeader.setText(
                    orderHistoryList.getTypeWrtTimeline() == 2 ?
                            tvOrderListStatusHeader.getContext().getString(R.string.future_order) : orderHistoryList.getTypeWrtTimeline() == 3 ?
                            tvOrderListStatusHeader.getContext().getString(R.string.previous_order) :
                            tvOrderListStatusHeader.getContext().getString(R.string.current_order));
            // Both views are hidden before the checks, so a reused row never keeps a number from
            // its previous entry.
            tvOrderNo.setVisibility(View.GONE);
            ivKioskOrder.setVisibility(View.GONE);

            // A display number takes priority over a kiosk number. The kiosk icon appears only
            // when the kiosk number is the one shown.
            if (!CartTextFormatter.isEmpty(orderHistoryList.getOrderDisplayNumber())){
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderNo.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderHistoryList.getOrderDisplayNumber()));
            }
            else { if (orderHistoryList.getKioskDisplayNumber() != null && !CartTextFormatter.isEmpty(orderHistoryList.getKioskDisplayNumber())) {
                tvOrderNo.setVisibility(View.VISIBLE);
                ivKioskOrder.setVisibility(View.VISIBLE);
                // bindStatus runs later and sets tvReorder's visibility again for delivered,
                // canceled and failed orders, so this GONE holds only for other statuses.
                tvReorder.setVisibility(View.GONE);
                tvOrderNo.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderHistoryList.getKioskDisplayNumber()));
                // The kiosk icon variant follows the app language stored in PrefManager.
                if (PrefManager.getInstance().isArabicLanguage())
                    ivKioskOrder.setImageResource(R.drawable.ic_arabic_order);
                else
                    ivKioskOrder.setImageResource(R.drawable.ic_kiosk_order);
            }
            }


            // Only the empty-reference case hides tvOrderId; it is made visible first so a
            // recycled row that was hidden shows it again.
            tvOrderId.setVisibility(View.VISIBLE);
            // A pending order shows the pending-confirmation text even if it has a reference.
            // Otherwise an empty reference hides the view.
            if(orderHistoryList.getStatus() == OrderHistoryList.OrderStatus.PENDING){
                tvOrderId.setText(tvOrderId.getContext().getString(R.string.pending_confirmation));
            }
            else if (TextUtils.isEmpty(orderHistoryList.getuOrderRef()))
                tvOrderId.setVisibility(View.GONE);
            else {
                        // The s_order_id label and the reference are combined by
                        // CartTextFormatter.formatPriceWithCurrency.
                        tvOrderId.setText(CartTextFormatter.formatPriceWithCurrency(tvOrderDate.getContext().getString(R.string.s_order_id),
                                   orderHistoryList.getuOrderRef()));

            }
            tvOrderDate.setText(ViewFinder.formatDate(orderHistoryList.getCreatedAt(), "dd MMM yyyy"));

            // Locale.ENGLISH makes %d always print Western digits. A quantity of 1 or 0 uses the
            // singular string and 2 or more the plural, so 3 gives "3 " followed by the items
            // string.
            tvOrderItemCount.setText(String.format(Locale.ENGLISH, "%d %s", orderHistoryList.getQuantity(),
                    orderHistoryList.getQuantity() > 1 ? tvOrderItemCount.getContext().getString(R.string.items) : tvOrderItemCount.getContext().getString(R.string.item)));
            tvOrderItemDesc.setText(orderHistoryList.getName());


            // The txt_product_price template receives the formatted price and the currency saved
            // in preferences, resolved through Localizer with the application context.
            tvOrderPrice.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price),
                    CartTextFormatter.formatDecimal(orderHistoryList.getProductPrice()), PrefManager.getInstance().getCurrency())
            );
            tvOrderStatus.setText(orderHistoryList.getStatus().getSt());
            // Reorder is offered only for a DELIVERED order when the ENABLE_REORDER pref is 1 and
            // the order's non-null menuConfigId equals the stored MENU_CONFIG_ID (default ""). Any
            // other case shows the status in the primary colour with reorder hidden.
            if (orderHistoryList.getStatus() == OrderHistoryList.OrderStatus.DELIVERED  && (PrefManager.getInstance().preferences.getInt("ENABLE_REORDER", 0) == 1 && orderHistoryList.getMenuConfigId() != null
                    && PrefManager.getInstance().preferences.getString("MENU_CONFIG_ID","").equals(orderHistoryList.getMenuConfigId()))) {
                bindStatus(orderHistoryList, R.color.colorDeliverStatusText, View.GONE, View.VISIBLE);

            } else {
                bindStatus(orderHistoryList, R.color.colorPrimary, View.VISIBLE, View.GONE);
            }
            // A switch on a String throws NullPointerException when the value is null, so
            // getOrderType must be non-null here.
            switch (orderHistoryList.getOrderType()) {


                case "PICKUP":
                    // A pickup counts as carhop only if it has an address whose sub type equals
                    // CARHOP, ignoring case. A null address or any other sub type falls back to
                    // self pickup.
                    if(orderHistoryList.getAddress()!=null && !CartTextFormatter.isEmpty(orderHistoryList.getAddress().getAddressSubType())&& orderHistoryList.getAddress().getAddressSubType().equalsIgnoreCase("CARHOP")) {
                        ivOrderType.setImageResource(R.drawable.ic_carhop);
                        bindFutureDelivery(orderHistoryList.getTypeWrtTimeline(), Localizer.getInstance(App.appContext).getString(R.string.carhop), orderHistoryList.getAdvanceTime());

                    }
                    else {
                        ivOrderType.setImageResource(R.drawable.ic_pickup_up);
                        bindFutureDelivery(orderHistoryList.getTypeWrtTimeline(), Localizer.getInstance(App.appContext).getString(R.string.self_pickup), orderHistoryList.getAdvanceTime());
                    }
                    break;
                case "DRIVETHRU":
                    ivOrderType.setImageResource(R.drawable.ic_order_drivethru);
                    bindFutureDelivery(orderHistoryList.getTypeWrtTimeline(), Localizer.getInstance(App.appContext).getString(R.string.s_drive_thru), orderHistoryList.getAdvanceTime());

                    break;
                case "DELIVERY":
                    ivOrderType.setImageResource(R.drawable.ic_my_order);
                    bindFutureDelivery(orderHistoryList.getTypeWrtTimeline(), Localizer.getInstance(App.appContext).getString(R.string.delivery), orderHistoryList.getAdvanceTime());
                    break;
                case "DINEIN":
                    ivOrderType.setImageResource(R.drawable.ic_order_dinein);
                    bindFutureDelivery(orderHistoryList.getTypeWrtTimeline(), Localizer.getInstance(App.appContext).getString(R.string.dine_in), orderHistoryList.getAdvanceTime());
                    break;
            }



        }
    }

    /**
     * Only timeline type 2 shows the two scheduled-time views; every other type hides them, which
     * also resets a reused row.
     */
    public final void bindFutureDelivery(int type, String label, long advanceTime) {

        if (type == 2) {
            tvFutureTime.setVisibility(View.VISIBLE);
            tvFutureDate.setVisibility(View.VISIBLE);
            // The label is followed by the date_and_time string and ": ", so a delivery label
            // gives "<delivery> <date_and_time>: ".
            tvFutureTime.setText(String.format("%s %s: ", label, Localizer.getInstance(App.appContext).getString(R.string.date_and_time)));
            // advanceTime is formatted as "dd MMM | hh:mm a" in the time zone stored in
            // PrefManager, not the device zone.
            tvFutureDate.setText(
                    CheckoutHelper.formatDateInZone("dd MMM | hh:mm a",
                            PrefManager.getInstance().getTimeZone(),
                            advanceTime)

            );
        } else {
            tvFutureTime.setVisibility(View.GONE);
            tvFutureDate.setVisibility(View.GONE);
        }
    }
    /**
     * For delivered, canceled and failed orders, this shows the status block, hides tracking, and
     * applies the given colour and visibilities. Any other status hides the status block and shows
     * tracking, and the other three arguments go unused.
     */
    public final void bindStatus(OrderHistoryList orderHistoryList, int colorDeliverStatusText, int statusVisibility, int reorderVisibility) {

        if (orderHistoryList.getStatus() == OrderHistoryList.OrderStatus.DELIVERED  || orderHistoryList.getStatus() == OrderHistoryList.OrderStatus.CANCELED || orderHistoryList.getStatus() == OrderHistoryList.OrderStatus.FAILURE) {
            tvTrackOrder.setVisibility(View.GONE);
            llStatus.setVisibility(View.VISIBLE);
            // The colour argument is a resource id, resolved through Localizer.getColor.
            tvOrderStatus.setTextColor(Localizer.getInstance(App.appContext).getColor(colorDeliverStatusText));
            tvOrderStatus.setVisibility(statusVisibility);
            tvReorder.setVisibility(reorderVisibility);

        } else {
            llStatus.setVisibility(View.GONE);
            tvTrackOrder.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Each callback receives the adapter position taken from getAdapterPosition when the tap
     * happens.
     */
    public interface OnOrderActionListener {
        void showOrderDetailsPage(int position);

        void reOrder(int position);

        void trackOrder(int position);
    }


}
