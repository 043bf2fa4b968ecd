/*
 * Shows one cart line in a RecyclerView and reports user actions through CartItemListener.
 * updateItem sets visibility from the item's availability and discount flag, wires the quantity
 * stepper's callbacks to the listener, and then hands the stepper the cart entry. Remove and
 * explore taps reach onClick through the binding's click listeners. Positions sent to the listener
 * are read with getAdapterPosition when an event fires, not when the row was bound.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import app.core.data.util.tracking.analytics.ConsumeClickListener;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import com.torlevex.api.model.base.Event;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.model.TagInfo;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.ui.custonviews.CartStepperView;
import com.sydevan.me.ui.home.menu.cart.CartConstants;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.concurrent.TimeUnit;

import app.core.data.util.tracking.analytics.SchedulerProvider;

public class CartMenuItemViewHolder extends RecyclerView.ViewHolder {

    public static final int initialValue = 0;
    public final CartItemListener listener;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.iv_product_image)
    AppCompatImageView ivProductImage;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_description)
    AppCompatTextView tvDescription;
    @BindView(R.id.tv_latest_price)
    AppCompatTextView tvLatestPrice;
    @BindView(R.id.tv_orignal_price)
    AppCompatTextView tvOrignalPrice;

    @BindView(R.id.tv_add_to_cart)
    CartStepperView tvAddToCart;

    @BindView(R.id.tv_text)
    AppCompatTextView tvText;

    private LambdaObserver<QuantityChange> quantityObserver;

    public CartMenuItemViewHolder(View itemView, CartItemListener listener) {
        super(itemView);
        this.listener = listener;
        // Binding must come before the next line, since tvText is null until ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        // Setting a click listener makes tvText clickable, so taps on it are handled there and do
        // not reach the views behind it.
        tvText.setOnClickListener(new ConsumeClickListener());
    }

    /**
     * For AVAILABLE, the delete icon and tvText are hidden, and for any other value, null
     * included, both are shown. cartDbDto must not be null, since its discount flag is read
     * directly.
     */
    public final void updateItem(CartConstants.CartItemAvailability itemAvailability, CartTable cartDbDto) {
        if (itemAvailability == CartConstants.CartItemAvailability.AVAILABLE) {
            ivDelete.setVisibility(View.GONE);
            tvText.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.VISIBLE);
        }

        // A discount item (flag 1) hides the stepper but keeps its space, while any other flag
        // value shows it.
        if (cartDbDto.getIsDiscountItem() == 1) {
            tvAddToCart.setVisibility(View.INVISIBLE);
        }
        else{
            tvAddToCart.setVisibility(View.VISIBLE);
        }

        // The position is looked up when the stepper calls back, so a moved row reports its
        // current index, or RecyclerView.NO_POSITION once it is no longer bound.
        tvAddToCart.setLtoMinMaxHandlerListener((quantities, cartCallback) -> {

            this.listener.onQuantityChanged(getAdapterPosition(),quantities,cartCallback);

        });

        // Only the first call subscribes to the stepper's observable; later binds keep that
        // subscription, which reads the row's position when a change fires. A change is taken
        // once, so a row bound again (a scroll) does not write it to the cart again.
        Observable quantityObservable = tvAddToCart.getQuantityObservable()
                .flatMapMaybe(event -> Maybe.fromCallable(event::getContentIfNotHandled)).subscribeOn(SchedulerProvider.io)
                .debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        // This runs on the main thread because of observeOn. With the 300 ms debounce, changes at
        // 0, 100 and 200 ms send only the last one, at 500 ms.
        Consumer<QuantityChange> onQuantity = qunatity -> {
            this.listener.onQuantityUpdated(getAdapterPosition(),qunatity);

        };
        // Stream errors go to RxJava's global error handler and end the subscription, so no more
        // quantity updates reach the listener from this holder.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = Functions.emptyConsumer();
        if (quantityObserver == null) {
            quantityObserver = new LambdaObserver<>(onQuantity, onError, onComplete, onSubscribe);
            quantityObservable.subscribe(quantityObserver);
        }

        tvAddToCart.setProductDbDto(cartDbDto);

    }

    /**
     * Both delete targets report onRemoveItem with the current adapter position, while tv_explore
     * needs no position. Any other id does nothing.
     */
    @OnClick({R.id.iv_delete, R.id.tv_remove_item, R.id.tv_explore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                this.listener.onRemoveItem(getAdapterPosition());
                break;
            case R.id.tv_remove_item:
                this.listener.onRemoveItem(getAdapterPosition());
                break;
            case R.id.tv_explore:
                this.listener.onExploreClicked();
                break;
        }
    }

    /**
     * Of these events, the holder calls only onQuantityChanged, onQuantityUpdated, onRemoveItem
     * and onExploreClicked.
     */
    public interface CartItemListener {
        void onLoadMore();

        void onItemPositionChanged(int pos);

        void onItemSelected(int pos);

        void onItemClicked(int pos);

        void onQuantityChanged(int pos, QuantityChange qty, AddToCartView.QuantityCallback qtyCallback);

        void onQuantityUpdated(int pos, QuantityChange qty);

        void onItemTagged(CartTable item, TagInfo tagInfo);

        void onRemoveItem(int pos);

        void onExploreClicked();
    }
}
