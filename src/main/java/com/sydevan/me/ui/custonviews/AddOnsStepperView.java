/*
 * A quantity stepper for add-on items that animates between two arrangements of one container: one
 * cloned from its own inflated layout and one from the stepper layout. The current quantity lives
 * in a BehaviorSubject of Event-wrapped QuantityChange values. setInitialQuantity and setQuantity
 * push values into it, and initView routes each emission through AddOnQuantityFilter to
 * AddOnQuantityConsumer. initView also attaches the title and plus/minus click helpers. Limits,
 * group totals, the listener and the product type id are kept in fields for those helpers.
 */
package com.sydevan.me.ui.custonviews;

import app.core.data.util.tracking.analytics.ActionHolder;
import lib.shared.common.support.internal.helpers.AddOnQuantityConsumer;
import lib.shared.common.support.internal.helpers.AddOnQuantityFilter;
import lib.shared.common.support.internal.helpers.AddQuantityClickListener;
import lib.shared.common.support.internal.helpers.SmoothInterpolator;
import lib.shared.common.support.internal.helpers.TitleClickListener;
import io.reactivex.Observable;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.sydevan.me.App;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.home.menu.menu.MenuViewHolder;
import com.kfc.oman.R;
import com.torlevex.api.model.base.Event;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import app.core.data.util.tracking.analytics.CommonUtils;
import io.reactivex.disposables.CompositeDisposable;
import app.core.data.util.tracking.analytics.EmptyStringChecker;
import app.core.data.util.tracking.analytics.RemoveQuantityClickListener;
import io.reactivex.subjects.BehaviorSubject;
import app.core.data.util.tracking.analytics.ViewInflater;

public class AddOnsStepperView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;


    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One Event object is shared. setInitialQuantity and setQuantity change its data and emit that
     * same instance again, and the subject starts out holding it with quantity 0 and userClick
     * true.
     */
    public final Event<QuantityChange> quantityEvent = new Event(new QuantityChange(0,true));
    public final BehaviorSubject<Event<QuantityChange>> quantityObservable = BehaviorSubject.createDefault(quantityEvent);
    public ConstraintLayout containerLayout;
    public AppCompatTextView tvTitle;
    public TextView tvQuantity;
    public AppCompatImageView ivRemoveQuantity;
    public AppCompatImageView ivAddQuantity;
    /**
     * Upper bound kept for the quantity helpers. minValue defaults to 0.
     */
    public int maxValue = 1000;
    public int minValue;
    public boolean showPopupOnRemoval;
    public String productTypeId;
    public androidx.constraintlayout.widget.ConstraintSet collapsedConstraints;
    public androidx.constraintlayout.widget.ConstraintSet expandedConstraints;
    public MenuViewHolder.MenuItemListener listener;
    public int isAddOn;
    public int groupMax;
    public int groupCurrentTotal;

    /**
     * Does not call initView, so the views, constraint sets and quantity subscription stay unset
     * in an instance built this way.
     */
    public AddOnsStepperView(Context context) {
        super(context);
    }

    public AddOnsStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddOnsStepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int getIsAddOn() {
        return isAddOn;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Reads the number shown on screen, not the subject's value. The text is parsed untrimmed, so
     * empty or padded text throws NumberFormatException.
     */
    public int getQuantity() {
        return Integer.parseInt(tvQuantity.getText().toString());
    }

    public BehaviorSubject<Event<QuantityChange>> getQuantityObservable() {
        return quantityObservable;
    }


    /**
     * beginDelayedTransition must run before applyTo and the size change so that the 250 ms
     * ChangeBounds animates them; run afterwards, the change would be instant. Large screens get
     * 130 by 40 dp, other screens 120 by 35 dp.
     */
    public final void expandStepper() {
        final Transition transition = new ChangeBounds();
        transition.setDuration(250);
        transition.setInterpolator(new SmoothInterpolator());
        TransitionManager.beginDelayedTransition(this, transition);
        expandedConstraints.applyTo(containerLayout);
        ViewGroup.LayoutParams mLayoutParams = containerLayout.getLayoutParams();
        if (ViewInflater.isLargeScreen()) {
            mLayoutParams.width = CommonUtils.dpToPx(130, App.appContext);
            mLayoutParams.height = CommonUtils.dpToPx(40, App.appContext);
        } else {
            mLayoutParams.width = CommonUtils.dpToPx(120, App.appContext);
            mLayoutParams.height = CommonUtils.dpToPx(35, App.appContext);
        }
        containerLayout.setLayoutParams(mLayoutParams); // causes layout update

    }

    public final void initView(final Context context) {
        setSaveEnabled(true);
        // The inflated layout is also the source of expandedConstraints, while
        // collapsedConstraints come from the stepper layout. ConstraintSet.applyTo matches views
        // by id, so both layouts need the same ids.
        LayoutInflater.from(context).inflate(R.layout.layout_add_on_stepper, this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setAllCaps(true);
        tvQuantity = findViewById(R.id.tv_quantity);
        ivAddQuantity = findViewById(R.id.iv_add_quantity);
        ivRemoveQuantity = findViewById(R.id.iv_remove_quantity);
        containerLayout = findViewById(R.id.container);
        collapsedConstraints = new androidx.constraintlayout.widget.ConstraintSet();
        expandedConstraints = new androidx.constraintlayout.widget.ConstraintSet();
        collapsedConstraints.clone(getContext(), R.layout.layout_stepper_quantity_view);
        expandedConstraints.clone(getContext(), R.layout.layout_add_on_stepper);


        // Emissions pass AddOnQuantityFilter and then reach AddOnQuantityConsumer, with
        // ActionHolder receiving errors. A BehaviorSubject replays its latest value, so the
        // consumer gets the initial 0 event right here, before the click listeners below are set.
        // Keeping the observer in disposables lets a single dispose call end it.
        Observable quantityStream = quantityObservable.filter(new AddOnQuantityFilter(this,1));
        LambdaObserver observer = new LambdaObserver<>(new AddOnQuantityConsumer(this,1),
                new ActionHolder(5),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        quantityStream.subscribe(observer);
        disposables.add(observer);

        // enlarge any visible + sign in the title
        String str = tvTitle.getText().toString().trim();
        if (!EmptyStringChecker.isEmpty(str) && str.contains("+")) {
            SpannableString span = new SpannableString(str);
            span.setSpan(new RelativeSizeSpan(1.4f), str.indexOf("+"),str.indexOf("+")+1,0);
            tvTitle.setText(span);
        }

        tvTitle.setOnClickListener(new TitleClickListener(this,1));
        ivAddQuantity.setOnClickListener(new AddQuantityClickListener(this,0));
        ivRemoveQuantity.setOnClickListener(new RemoveQuantityClickListener(this,0));
        quantityEvent.getData();

    }

    public void setGroupCurrentTotal(int groupCurrentTotal) {
        this.groupCurrentTotal = groupCurrentTotal;
    }

    public void setGroupMax(int groupMax) {
        this.groupMax = groupMax;
    }

    /**
     * @param quantity:
     *                set the starting quantity; a quantity above 0 shows the
     *                quantity stepper, otherwise add-ons show the add layout
     */

    public void setInitialQuantity(int quantity) {
        // A quantity of 2 collapses to the stepper. A quantity of 0 expands to the add layout when
        // isAddOn is 1 and collapses otherwise, so isAddOn must be set first. The value is emitted
        // after the layout change.
        if (quantity > 0) {
            collapseStepper();
        } else {
            if (isAddOn == 1) {
                expandStepper();
            } else {
                collapseStepper();
            }
        }
        QuantityChange quantityChange = new QuantityChange(quantity, true);
        quantityEvent.setData(quantityChange);
        quantityObservable.onNext(quantityEvent);

    }

    public void setIsAddOn(int isAddOn) {
        this.isAddOn = isAddOn;
    }

    public void setListener(MenuViewHolder.MenuItemListener listener) {
        this.listener = listener;
    }


    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    /**
     * Emits the quantity without touching the layout, unlike setInitialQuantity.
     */
    public void setQuantity(int quantity) {
        QuantityChange quantityChange = new QuantityChange(quantity, true);
        quantityEvent.setData(quantityChange);
        quantityObservable.onNext(quantityEvent);
    }

    public void setShowPopupOnRemoval(boolean showPopup) {
        showPopupOnRemoval = showPopup;
    }

    /**
     * Unlike expandStepper, this uses 120 by 35 dp on every screen size.
     */
    public final void collapseStepper() {
        final Transition transition = new ChangeBounds();
        transition.setDuration(250);
        transition.setInterpolator(new SmoothInterpolator());
        TransitionManager.beginDelayedTransition(this, transition);


        collapsedConstraints.applyTo(containerLayout);
        ViewGroup.LayoutParams mLayoutParams = containerLayout.getLayoutParams();
        mLayoutParams.width = CommonUtils.dpToPx(120, App.appContext);
        mLayoutParams.height = CommonUtils.dpToPx(35, App.appContext);

        containerLayout.setLayoutParams(mLayoutParams); // causes layout update
    }
}
