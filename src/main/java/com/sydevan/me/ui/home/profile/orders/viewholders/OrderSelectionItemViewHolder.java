/*
 * Fills a selectable order-history row with a radio button, plus two static helpers. bind writes
 * the number, reference, date, count, price and status, then checks the radio button when the
 * entry's id equals selectedOrderId. It detaches the checked-change listener while doing so and
 * attaches a new OrderCheckedChangeListener for the entry afterwards. Container taps go to an
 * OrderItemClickListener built with this holder, performSelect clicks the radio button of a holder
 * that still has a position, and getItems joins the item names from JSON objects.
 */
package com.sydevan.me.ui.home.profile.orders.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.adapter.OrderItemClickListener;
import com.kfc.oman.R;
import com.google.gson.JsonObject;
import com.torlevex.api.model.helper.JSONObjectDecryptHelper;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.List;
import java.util.Locale;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.OrderCheckedChangeListener;
import app.core.data.util.tracking.analytics.ViewFinder;
import app.core.data.util.tracking.analytics.Localizer;

public class OrderSelectionItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rb_selection)
    RadioButton rbSelection;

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

    @BindView(R.id.tv_order_no)
    AppCompatTextView tvOrderNo;

    @BindView(R.id.cons_order_no)
    ConstraintLayout consRootOrderId;

    @BindView(R.id.iv_kiosk_order)
    AppCompatImageView ivKioskOrder;



    public static final int DEFAULT_VIEW_TYPE = 0;

    public final OnOrderSelectListener listener;


    /**
     * @param listener interface for on order item select
     */
    public OrderSelectionItemViewHolder(View itemView, OnOrderSelectListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        // The click listener receives the holder itself rather than a position, so it can read the
        // holder's state when the tap happens.
        clOrderContainer.setOnClickListener(new OrderItemClickListener(this, 3));
    }

    public final void bind(OrderHistoryList orderHistoryList, String selectedOrderId) {
        //status not null validation added for null status
        if (null != orderHistoryList && null != orderHistoryList.getStatus()) {
            // The old listener is removed first because setChecked below would otherwise fire it,
            // carrying the previous entry of this reused row.
            rbSelection.setOnCheckedChangeListener(null);

            // Unlike the list row, this row hides the whole order-number container, not just its
            // text, before deciding what to show.
            consRootOrderId.setVisibility(View.GONE);
            ivKioskOrder.setVisibility(View.GONE);

            // A display number takes priority; the kiosk number and its icon are used only when
            // there is no display number.
            if (!CartTextFormatter.isEmpty(orderHistoryList.getOrderDisplayNumber())){
                consRootOrderId.setVisibility(View.VISIBLE);
                tvOrderNo.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderHistoryList.getOrderDisplayNumber()));
            }
            else {
                if (orderHistoryList.getKioskDisplayNumber() != null && !CartTextFormatter.isEmpty(orderHistoryList.getKioskDisplayNumber())) {
                    ivKioskOrder.setVisibility(View.VISIBLE);
                    consRootOrderId.setVisibility(View.VISIBLE);
                    tvOrderNo.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderHistoryList.getKioskDisplayNumber()));
                    if (PrefManager.getInstance().isArabicLanguage())
                        ivKioskOrder.setImageResource(R.drawable.ic_arabic_order);
                    else
                        ivKioskOrder.setImageResource(R.drawable.ic_kiosk_order);
                }
            }



            // The view is made visible first so that a reused row hidden for an empty reference
            // shows it again.
            tvOrderId.setVisibility(View.VISIBLE);
            if(orderHistoryList.getStatus() == OrderHistoryList.OrderStatus.PENDING){
                tvOrderId.setText(tvOrderId.getContext().getString(R.string.pending_confirmation));
            }
            else if (TextUtils.isEmpty(orderHistoryList.getuOrderRef()))
                tvOrderId.setVisibility(View.GONE);
            else {
                tvOrderId.setText(CartTextFormatter.formatPriceWithCurrency(tvOrderDate.getContext().getString(R.string.s_order_id),
                        orderHistoryList.getuOrderRef()));

            }
            tvOrderDate.setText(ViewFinder.formatDate(orderHistoryList.getCreatedAt(), "dd MMM yyyy"));

            tvOrderItemCount.setText(String.format(Locale.ENGLISH, "%d %s", orderHistoryList.getQuantity(),
                    orderHistoryList.getQuantity() > 1 ? tvOrderItemCount.getContext().getString(R.string.items) : tvOrderItemCount.getContext().getString(R.string.item)));
            tvOrderItemDesc.setText(orderHistoryList.getName());


            tvOrderPrice.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price),
                    CartTextFormatter.formatDecimal(orderHistoryList.getProductPrice()), PrefManager.getInstance().getCurrency())
            );
            tvOrderStatus.setText(orderHistoryList.getStatus().getSt());
            // This row has no reorder or tracking controls; a DELIVERED order only gets the
            // delivered colour, and every other status gets the primary colour.
            if (orderHistoryList.getStatus() == OrderHistoryList.OrderStatus.DELIVERED)
                tvOrderStatus.setTextColor(Localizer.getInstance(App.appContext).getColor(R.color.colorDeliverStatusText));
            else
                tvOrderStatus.setTextColor(Localizer.getInstance(App.appContext).getColor(R.color.colorPrimary));
            rbSelection.setVisibility(View.VISIBLE);
            // A null selectedOrderId leaves every row unchecked, and a null entry id never matches
            // because equals is called on selectedOrderId.
            if (null != selectedOrderId && selectedOrderId.equals(orderHistoryList.getId())) {
                rbSelection.setChecked(true);
            } else {
                rbSelection.setChecked(false);
            }
            // The listener is attached after setChecked, so only later changes to the radio button
            // reach it, each tied to this bind's entry.
            rbSelection.setOnCheckedChangeListener(new OrderCheckedChangeListener(this, orderHistoryList));
        }
    }


    /**
     * Skips holders with RecyclerView.NO_POSITION, which are not tied to an adapter item. A click
     * on a RadioButton that is already checked leaves it checked, so no change event follows.
     */
    public static void performSelect(OrderSelectionItemViewHolder holder) {
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            holder.rbSelection.performClick();

        }
    }


    /** The item names of an order, comma separated, as the order card shows them. */
    public static String getItems(List<JsonObject> items) {
        // A null list gives an empty string. Null items and empty names are skipped, and the
        // separator goes only between names, so names "A", "" and "B" give "A, B".
        StringBuilder names = new StringBuilder();
        if (items != null) {
            for (JsonObject item : items) {
                String name = item == null ? null : JSONObjectDecryptHelper.getInstance().getName(item);
                if (CartTextFormatter.isEmpty(name)) continue;
                if (names.length() > 0) names.append(", ");
                names.append(name);
            }
        }
        return names.toString();
    }

    /**
     * Implemented outside this class; it receives a position and the selected order's id.
     */
    public interface OnOrderSelectListener {
        void onOrderSelect(int position, String orderId);
    }


}
