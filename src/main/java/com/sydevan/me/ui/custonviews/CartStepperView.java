/*
 * A quantity stepper for an item already in the cart. As in the other steppers, the quantity lives
 * in a BehaviorSubject seeded with a shared Event holding 0. initView routes emissions through
 * CartQuantityFilter and a doOnLifecycle hook to CartStepperQuantityConsumer, and attaches the
 * title and plus/minus click helpers. As a DialogHelper.DialogActionListener, a negative answer
 * lowers the quantity by one and a positive answer does nothing. The cart row, image, max value
 * and min/max handler are kept in fields for those helpers.
 */
package com.sydevan.me.ui.custonviews;


import lib.shared.common.support.internal.helpers.CartRemoveClickListener;
import lib.shared.common.support.internal.helpers.CartStepperErrorHandler;
import lib.shared.common.support.internal.helpers.CartStepperQuantityConsumer;
import lib.shared.common.support.internal.helpers.QuantityChangeCheck;
import lib.shared.common.support.internal.helpers.TitleClickHandler;
import io.reactivex.Observable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.home.menu.menu.MenuAdapter;
import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import app.core.data.util.tracking.analytics.CartQuantityFilter;
import app.core.data.util.tracking.analytics.CartAddClickListener;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public class CartStepperView extends ConstraintLayout implements DialogHelper.DialogActionListener {
    public static final int DEFAULT_VALUE = 0;


    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Event<QuantityChange> quantityEvent = new Event(new QuantityChange(0,true));
    public final BehaviorSubject<Event<QuantityChange>> quantityObservable = BehaviorSubject.createDefault(quantityEvent);
    public AppCompatTextView tvTitle;
    public TextView tvQuantity;
    public AppCompatImageView ivRemoveQuantity;
    public AppCompatImageView ivAddQuantity;
    public int maxValue = 1000;
    public String productImage;
    public CartTable cartTable;
    public boolean emptyDialogEnabled = false;
    public MenuAdapter.QuantityListener ltoMinMaxHandler;

    /**
     * Like the other steppers, this constructor skips initView and leaves the views and
     * subscription unset.
     */
    public CartStepperView(Context context) {
        super(context);
    }

    public CartStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public CartStepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public final void onPositive() {

    }

    @Override
    public final void onNegative() {
        // Reads the subject's latest value and emits one less in a new Event with userClick false,
        // so 3 becomes 2. This method applies no lower bound itself.
        int quantity = quantityObservable.getValue().peekContent().getQuantity();
        quantity -= 1;
        QuantityChange quantityChange = new QuantityChange(quantity, false);
        quantityObservable.onNext(new Event(quantityChange));
    }

    public int getQuantity() {
        // Trims before parsing, so padded text is accepted; empty text still throws
        // NumberFormatException.
        return Integer.parseInt(tvQuantity.getText().toString().trim());
    }

    public BehaviorSubject<Event<QuantityChange>> getQuantityObservable() {
        return quantityObservable;
    }

    public final void initView(final Context context) {
        // AddOnsStepperView clones this same layout for its collapsed constraints.
        LayoutInflater.from(context).inflate(R.layout.layout_stepper_quantity_view, this);
        tvTitle = findViewById(R.id.tv_title);
        tvQuantity = findViewById(R.id.tv_quantity);
        ivAddQuantity = findViewById(R.id.iv_add_quantity);
        ivRemoveQuantity = findViewById(R.id.iv_remove_quantity);
        ConstraintLayout containerLayout = findViewById(R.id.container);
        Observable filteredStream = quantityObservable.filter(new CartQuantityFilter(this,1));
        // doOnLifecycle runs the empty consumer on subscribe and QuantityChangeCheck when the
        // subscription is disposed, for example through disposables.
        Observable quantityStream = filteredStream.doOnLifecycle(Functions.emptyConsumer(), new QuantityChangeCheck(3));
        // Values that reach here have passed CartQuantityFilter, and errors go to
        // CartStepperErrorHandler. The subject replays its current 0 event on subscribe, before
        // the click listeners exist.
        LambdaObserver observer = new LambdaObserver<>(new CartStepperQuantityConsumer(this,2), new CartStepperErrorHandler(3),
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        quantityStream.subscribe(observer);
        disposables.add(observer);

        tvTitle.setOnClickListener(new TitleClickHandler(0));
        ivAddQuantity.setOnClickListener(new CartAddClickListener(this,2));
        ivRemoveQuantity.setOnClickListener(new CartRemoveClickListener(0,this,context));
        quantityEvent.getData();
    }

    public void setEmptyDialogEnabled(boolean emptyDialogEnabled) {
        this.emptyDialogEnabled = emptyDialogEnabled;
    }

    public void setLtoMinMaxHandlerListener(MenuAdapter.QuantityListener ltoMinMaxHandler) {
        this.ltoMinMaxHandler = ltoMinMaxHandler;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
    }

    public void setProductDbDto(CartTable cartTable) {
        this.cartTable = cartTable;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    /**
     * Changes the shared quantityEvent and emits that same instance with userClick true, unlike
     * the fresh Event emitted by onNegative.
     */
    public void setQuantity(int quantity) {
        QuantityChange quantityChange = new QuantityChange(quantity, true);
        quantityEvent.setData(quantityChange);
        quantityObservable.onNext(quantityEvent);
    }
}
