/*
 * An add-to-cart control that switches between an add button arrangement and a quantity stepper
 * for menu items. The quantity lives in a BehaviorSubject, and initView routes each emission
 * through ClusterClickHandler to CartQuantityConsumer. An increment goes through requestQuantity,
 * which asks ltoMinMaxHandler to approve the new value through a QuantityCallback. On approval it
 * either emits the value or opens the menu adapter's cart-item flow. A limit answer shows a
 * minimum-amount dialog instead. Layout switches use a 250 ms ChangeBounds transition between two
 * ConstraintSets.
 */
package com.sydevan.me.ui.custonviews;

import app.core.data.util.tracking.analytics.ClusterClickHandler;
import lib.shared.common.support.internal.helpers.CartQuantityConsumer;
import lib.shared.common.support.internal.helpers.QuantityErrorHandler;
import lib.shared.common.support.internal.helpers.RemoveFromCartClickListener;
import lib.shared.common.support.internal.helpers.SmoothInterpolator;
import io.reactivex.Observable;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.menu.MenuAdapter;
import com.sydevan.me.ui.home.menu.menu.MenuViewHolder;
import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import io.reactivex.disposables.CompositeDisposable;
import app.core.data.util.tracking.analytics.MenuAddonDialogListener;
import app.core.data.util.tracking.analytics.DateClickListener;
import app.core.data.util.tracking.analytics.SnackbarDismissListener;
import io.reactivex.subjects.BehaviorSubject;

public class AddToCartView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Event<QuantityChange> quantityEvent = new Event(new QuantityChange(0,true));
    public final BehaviorSubject<Event<QuantityChange>> quantityObservable = BehaviorSubject.createDefault(quantityEvent);
    public ConstraintLayout containerLayout;
    public AppCompatTextView tvTitle;
    public TextView tvQuantity;
    public AppCompatImageView ivRemoveQuantity;
    public AppCompatImageView ivAddQuantity;
    public boolean showPopupOnRemoval;
    public androidx.constraintlayout.widget.ConstraintSet collapsedConstraints;
    public androidx.constraintlayout.widget.ConstraintSet expandedConstraints;
    public MenuViewHolder.MenuItemListener listener;
    public CustomizeNavigationListener customizeNavigationListener;
    public AddonDialogListener addonDialogListener;
    public long lastActionTime;
    /**
     * When this is false, or the DO_NOT_ASK preference is true, an increment skips the
     * confirmation path and simply emits the approved quantity.
     */
    public boolean showConfirmation = false;
    public MenuAdapter.QuantityListener ltoMinMaxHandler;
    public ProductDbDto productDbDto;
    public boolean isBeverages = false;

    /**
     * Calls initView, so the views and constraint sets are set up in an instance built this
     * way.
     */
    public AddToCartView(Context context) {
        super(context);
        initView(context);
    }

    public AddToCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public AddToCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BehaviorSubject<Event<QuantityChange>> getQuantityObservable() {
        return quantityObservable;
    }

    /**
     * The current quantity comes from the subject's latest Event through peekContent, not from the
     * text. For example, 2 with showConfirmation true and DO_NOT_ASK unset requests 3 with
     * showConfirm true; in any other case it requests 3 with showConfirm false.
     */
    public final void incrementQuantity() {
        int quantity = quantityObservable.getValue().peekContent().getQuantity();
        if (!PrefManager.getInstance().preferences.getBoolean("DO_NOT_ASK", false) && showConfirmation) {
            requestQuantity(quantity + 1, true, true);
        } else {
            requestQuantity(quantity + 1, true, false);

        }
    }

    /**
     * ltoMinMaxHandler must be set before this runs, since it decides the outcome. On success
     * without showConfirm, the new quantity is emitted. With showConfirm, nothing is emitted here
     * and the cart-item flow is opened instead.
     */
    public final void requestQuantity(final int quantity, final boolean userClick, final boolean showConfirm) {
        ltoMinMaxHandler.requestQuantityChange(new QuantityChange(quantity, userClick), new QuantityCallback() {
            @Override
            public void onSuccess() {
                if (showConfirm) {
                    if (addonDialogListener != null) {
                        // These casts require addonDialogListener to be a MenuAddonDialogListener
                        // whose holder is a MenuViewHolder and whose itemListener is a
                        // MenuAdapter; any other type throws ClassCastException.
                        MenuAddonDialogListener dialogListener = (MenuAddonDialogListener) addonDialogListener;
                        RecyclerView.ViewHolder holder = (MenuViewHolder) dialogListener.viewHolder;
                        MenuViewHolder.MenuItemListener itemListener = dialogListener.itemListener;
                        View anchorView = dialogListener.anchorView;
                        // -1 is RecyclerView.NO_POSITION, meaning the row is no longer bound, so
                        // no product can be looked up.
                        if (holder.getAdapterPosition() != -1 && itemListener != null) {
                            int adapterPosition = holder.getAdapterPosition();
                            MenuAdapter menuAdapter = (MenuAdapter) itemListener;
                            if (menuAdapter.listener != null && adapterPosition > -1) {
                                // The row's ProductUiDto is taken from the adapter's current list
                                // by position. Its product, customization table and cart tables go
                                // to the listener along with the anchor view.
                                ProductUiDto dto = menuAdapter.getCurrentList().get(adapterPosition);
                                menuAdapter.listener.onCartItemClicked(anchorView, adapterPosition, dto.getProductDbDto(),
                                        dto.getCustomizationTable(), dto.getCartTables());
                            }
                        }
                    }
                } else {
                    // Emits a fresh Event rather than the shared quantityEvent, so quantityEvent
                    // keeps the data last set by setInitialQuantity.
                    quantityObservable.onNext(new Event(new QuantityChange(quantity, userClick)));
                }

            }
            @Override
            public void onQuantityLimit(int limit, String quantityMax, String qualifier) {
                // Puts the limit where the qualifier text appears. With quantityMax "Max N per
                // order", qualifier "N" and limit 5, the dialog shows "Max 5 per order".
                // String.format formats the digits in the default locale here.
                String message = quantityMax.replace(qualifier, String.format("%d", limit));
                DialogHelper.showMinimumAmountDialog(getContext(), message, productDbDto, "MenuScreen");
            }


        });

    }

    public void setAddonDialogListener(AddonDialogListener addonDialogListener) {
        this.addonDialogListener = addonDialogListener;
    }

    public void setBeverages(boolean beverages) {
        isBeverages = beverages;
    }

    public void setCustomizeNavigationListener(CustomizeNavigationListener customizeNavigationListener) {
        this.customizeNavigationListener = customizeNavigationListener;
    }

    /**
     * @param quantity:
     *                set the starting quantity; a quantity above 0 shows the
     *                quantity stepper, otherwise the add-to-cart layout
     */

    public void setInitialQuantity(int quantity) {
        // A positive quantity applies collapsedConstraints, cloned from layout_quantity_view, with
        // 1 px padding. Zero or less calls collapseStepper, which applies the inflated layout's
        // constraints with padding 0. The quantity is emitted after the layout change.
        if (quantity > 0) {
            final Transition transition = new ChangeBounds();
            transition.setDuration(250);
            transition.setInterpolator(new SmoothInterpolator());
            TransitionManager.beginDelayedTransition(this, transition);
            containerLayout.setPadding(1, 1, 1, 1);
            collapsedConstraints.applyTo(containerLayout);
        } else {
            collapseStepper();
        }
        QuantityChange quantityChange = new QuantityChange(quantity, true);
        quantityEvent.setData(quantityChange);
        quantityObservable.onNext(quantityEvent);

    }

    public void setListener(MenuViewHolder.MenuItemListener listener) {
        this.listener = listener;
    }

    public void setLtoMinMaxHandlerListener(MenuAdapter.QuantityListener ltoMinMaxHandler) {
        this.ltoMinMaxHandler = ltoMinMaxHandler;
    }

    public void setProductDbDto(ProductDbDto productDbDto) {
        this.productDbDto = productDbDto;
    }

    public void setShowPopupOnRemoval(boolean showPopup) {
        showPopupOnRemoval = showPopup;
    }

    /**
     * Applies expandedConstraints, the arrangement of the inflated add-to-cart layout, and clears
     * the 1 px padding set for a positive quantity. Unlike in AddOnsStepperView, the container
     * size is left unchanged.
     */
    public final void collapseStepper() {
        final Transition transition = new ChangeBounds();
        transition.setDuration(250);
        transition.setInterpolator(new SmoothInterpolator());
        TransitionManager.beginDelayedTransition(this, transition);
        containerLayout.setPadding(0, 0, 0, 0);
        expandedConstraints.applyTo(containerLayout);
    }

    public final void initView(final Context context) {
        setSaveEnabled(true);
        // expandedConstraints are cloned from this same layout and collapsedConstraints from
        // layout_quantity_view. Both need matching view ids for applyTo on the container to work.
        LayoutInflater.from(context).inflate(R.layout.layout_add_to_cart_view, this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setAllCaps(true);
        tvQuantity = findViewById(R.id.tv_quantity);
        ivAddQuantity = findViewById(R.id.iv_add_quantity);
        ivRemoveQuantity = findViewById(R.id.iv_remove_quantity);
        containerLayout = findViewById(R.id.container);
        collapsedConstraints = new androidx.constraintlayout.widget.ConstraintSet();
        expandedConstraints = new androidx.constraintlayout.widget.ConstraintSet();
        collapsedConstraints.clone(getContext(), R.layout.layout_quantity_view);
        expandedConstraints.clone(getContext(), R.layout.layout_add_to_cart_view);


        // Emissions pass ClusterClickHandler and then reach CartQuantityConsumer, with
        // QuantityErrorHandler receiving errors. The subject replays its current value, so the
        // consumer sees quantity 0 here, before the listeners are attached.
        Observable quantityStream = quantityObservable.filter(new ClusterClickHandler(this,2));
        LambdaObserver observer = new LambdaObserver<>(new CartQuantityConsumer(this,1),
                new QuantityErrorHandler(1),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        quantityStream.subscribe(observer);
        disposables.add(observer);

        // enlarge any visible + sign in the title
        String str = tvTitle.getText().toString().trim();
        if (!CartTextFormatter.isEmpty(str) && str.contains("+")) {
            SpannableString span = new SpannableString(str);
            span.setSpan(new RelativeSizeSpan(1.4f), str.indexOf("+"),str.indexOf("+")+1,0);
            tvTitle.setText(span);
        }
        tvTitle.setOnClickListener(new DateClickListener(this,2));
        ivAddQuantity.setOnClickListener(new SnackbarDismissListener(this,0));
        ivRemoveQuantity.setOnClickListener(new RemoveFromCartClickListener(this,2));
        quantityEvent.getData();
    }

    /**
     * These are empty marker types. No method is called through them, and requestQuantity casts
     * addonDialogListener to a concrete type.
     */
    public interface CustomizeNavigationListener {
    }

    public interface AddonDialogListener {
    }

    /**
     * requestQuantity treats onSuccess as acceptance of the requested quantity. It treats
     * onQuantityLimit as a refusal that carries the limit, a message template and the placeholder
     * text to replace in it.
     */
    public interface QuantityCallback {
        void onSuccess();
        void onQuantityLimit(int limit, String quantityMax, String qualifier);
    }

}
