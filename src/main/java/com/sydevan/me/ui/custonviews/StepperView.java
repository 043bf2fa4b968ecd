/*
 * Quantity stepper with a title, add and remove buttons and a count label, driven by a
 * BehaviorSubject of Event<Integer>. initViews inflates the layout and finds the child views. It
 * then subscribes a pipeline that maps each emitted event and hands the result to a
 * QuantityHandler holding this view, and keeps that subscription in disposables. setQuantity and
 * onNegative push new events into the subject. Button clicks go to listeners that receive this
 * view.
 */
package com.sydevan.me.ui.custonviews;

import app.core.data.util.tracking.analytics.TitleClickListener;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;
import com.torlevex.api.model.base.Event;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import app.core.data.util.tracking.analytics.RemoveClickListener;
import io.reactivex.disposables.CompositeDisposable;
import app.core.data.util.tracking.analytics.StepperAction;
import app.core.data.util.tracking.analytics.QuantityHandler;
import app.core.data.util.tracking.analytics.QuantityEventMapper;
import app.core.data.util.tracking.analytics.ErrorConsumer;
import app.core.data.util.tracking.analytics.StepperClickListener;
import io.reactivex.subjects.BehaviorSubject;

public class StepperView extends ConstraintLayout
        implements DialogHelper.DialogActionListener {

    private static final int DEFAULT_STATE = 0;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public AppCompatImageView addButton;
    public AppCompatImageView removeButton;
    public TextView quantityView;
    public AppCompatTextView titleView;
    public int maxValue = 1000;
    public String productImageUrl;
    public boolean emptyDialogEnabled = false;
    public final Event<Integer> quantityEvent = new Event<>(DEFAULT_STATE);
    /**
     * A BehaviorSubject replays its latest value to new subscribers, so anyone subscribing before
     * a change first receives the shared event holding 0.
     */
    public final BehaviorSubject<Event<Integer>> quantitySubject = BehaviorSubject.createDefault(quantityEvent);

    /**
     * This constructor calls initViews, so the child views and the quantity subscription
     * are set up as with the other constructors.
     */
    public StepperView(Context context) {
        super(context);
        initViews(context);
    }

    public StepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void initViews(Context context) {
        // Attaches the inflated layout to this view, so the findViewById calls below find the
        // children on it.
        inflate(context, R.layout.layout_quantity_view, this);

        titleView = findViewById(R.id.tv_title);
        quantityView = findViewById(R.id.tv_quantity);
        addButton = findViewById(R.id.iv_add_quantity);
        removeButton = findViewById(R.id.iv_remove_quantity);
        ConstraintLayout container = findViewById(R.id.container);

        QuantityEventMapper mapper = new QuantityEventMapper(5);
        Observable mappedObservable = quantitySubject.map(mapper);
        StepperAction stepperAction = new StepperAction(3);
        Consumer<Disposable> onSubscribe = Functions.emptyConsumer();
        Action onComplete = Functions.EMPTY_ACTION;
        // The second argument of doOnLifecycle runs on dispose, so stepperAction fires when the
        // subscription is disposed; the subscribe hook does nothing.
        Observable quantityObservable = mappedObservable.doOnLifecycle(onSubscribe, stepperAction);
        QuantityHandler onQuantityChanged = new QuantityHandler(this, 3);
        ErrorConsumer onError = new ErrorConsumer(3);
        LambdaObserver dispoableObserver = new LambdaObserver<>(onQuantityChanged, onError, onComplete, onSubscribe);

        // Because the subject already holds the default event, subscribing delivers it at once:
        // QuantityHandler runs during construction, after the child views are found.
        quantityObservable.subscribe(dispoableObserver);
        // LambdaObserver is also a Disposable; clearing or disposing disposables ends the
        // subscription and triggers stepperAction.
        disposables.add(dispoableObserver);

        titleView.setOnClickListener(new TitleClickListener());

        addButton.setOnClickListener(new StepperClickListener(this,2)) ;
        removeButton.setOnClickListener(new RemoveClickListener(0, this, context));

        quantityEvent.getData();

    }

    public int getQuantity() {
        // Reads the label, not the subject; trim lets " 3 " parse as 3, while empty or non-numeric
        // text makes parseInt throw NumberFormatException.
        return Integer.parseInt(quantityView.getText().toString().trim());
    }

    public void setQuantity(int quantity) {
        // Mutates the single shared event and re-emits the same object, so the subject's current
        // value already holds the new quantity.
        quantityEvent.setData(quantity);
        quantitySubject.onNext(quantityEvent);
    }

    public void setMinValue(int minValue) {
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setProductImage(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setEmptyDialogEnabled(boolean emptyDialogEnabled) {
        this.emptyDialogEnabled = emptyDialogEnabled;
    }

    @Override
    public void onPositive() {

    }

    @Override
    public void onNegative() {
        // Emits a new Event one below the current content, read with peekContent; a current value
        // of 3 emits 2.
        quantitySubject.onNext(new Event<>(quantitySubject.getValue().peekContent() - 1));
    }


    /**
     * Returns the subject itself, so callers can push values as well as subscribe.
     */
    public BehaviorSubject<Event<Integer>> getQuantityObservable() {
        return quantitySubject;
    }
}
