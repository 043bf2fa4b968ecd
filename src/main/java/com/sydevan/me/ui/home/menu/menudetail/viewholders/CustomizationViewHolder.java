/*
 * RecyclerView row holder for one product customization group: it shows the group's subtitle in
 * tvTitle and places one option view below it. Bundle options get a radio, checkbox or stepper
 * group, and configurable options always get a radio group. Each bind first detaches the observers
 * from the previous bind and removes the old option view. It then inflates a new view, attaches
 * observers for its selection and more-click LiveData, and records each LiveData for the next
 * rebind. Stepper groups also get a quantity warning, computed from the selected total by
 * showQuantityWarning.
 */
package com.sydevan.me.ui.home.menu.menudetail.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.data.model.COnfigItemSelected;
import com.sydevan.me.ui.custonviews.CustomStepperGroup;
import com.sydevan.me.ui.custonviews.CustomizationCheckboxGroup;
import com.sydevan.me.ui.custonviews.CustomizationCustomRadioGroup;
import com.sydevan.me.ui.feedback.LiveDataObserver;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupResultObserver;
import com.sydevan.me.ui.home.location.addlocation.MultiActionObserver;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.config.MultiStepper;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.CustomizationDetailRawInterface;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.Option;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.ViewInflater;
import app.core.data.util.tracking.analytics.ViewHolderClickAction;
import app.core.data.util.tracking.analytics.StepperMoreClickObserver;
import app.core.data.util.tracking.analytics.StepperWarningObserver;
import app.core.data.util.tracking.analytics.RadioMoreClickObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * The item view must be a LinearLayout whose child 0 holds the title; the bind methods cast
 * itemView and keep at most one option view at child 1.
 */
public class CustomizationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used as DEFAULT_INDEX + 1, so the configurable radio more-click observer receives the value
     * 1.
     */
    public static final int DEFAULT_INDEX = 0;

    public final SelectionCallback callback;
    public final LifecycleOwner lifecycleOwner;
    public final MultiStepper multiStepper;
    public final boolean isRtl;
    /**
     * selectedConfig, product and groupKey are overwritten on every bind; ConfigOptionListener
     * reads selectedConfig and callback from the holder when a selection arrives, so it sees the
     * values of the latest bind.
     */
    public COnfigItemSelected selectedConfig;
    public ProductDbDto product;
    public String groupKey;
    /**
     * Set only by bindConfigurableOption and used to tell whether this row is the last one in the
     * list.
     */
    public int itemCount;
    /**
     * Every LiveData this holder observes is recorded here so clearOptionObservers can detach it
     * on rebind; without that, a recycled holder would keep receiving events from option views it
     * no longer shows.
     */
    private final List<LiveData<?>> observedLiveData = new ArrayList<>();

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    public CustomizationViewHolder(View itemView, LifecycleOwner lifecycleOwner, SelectionCallback callback, MultiStepper multiStepper) {
        super(itemView);
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        this.multiStepper = multiStepper;
        // Read once at construction; the warning icon background and localized messages use this
        // value for the holder's lifetime.
        this.isRtl = ViewInflater.isRtl();
        // Assigns tvTitle through the generated binding; it must run before either bind method
        // sets the title.
        ButterKnife.bind(this, itemView);
    }

    /**
     * removeObservers drops every observer tied to lifecycleOwner on each recorded LiveData, then
     * the list is emptied so the next bind starts fresh.
     */
    private void clearOptionObservers() {
        for (LiveData<?> liveData : observedLiveData)
            liveData.removeObservers(lifecycleOwner);
        observedLiveData.clear();
    }

    /**
     * Declares no methods; ConfigOptionListener casts the callback to CustomizationAdapter to
     * report selections.
     */
    public interface SelectionCallback {

    }

    /**
     * Binds a bundle option group: savedOptions must be a BundleProductOptions whose type picks
     * the view, menuOptions supplies title, subtitle and product links, and menuOptionsClone, also
     * cast to BundleProductOptions, carries the selections the new view shows.
     */
    public final void bindBundleOptions(CustomizationDetailRawInterface savedOptions,
                                  BundleProductOptions menuOptions,
                                  CustomizationDetailRawInterface menuOptionsClone,
                                  COnfigItemSelected item,
                                  String screenTitle,
                                  ProductDbDto mProduct) {

        this.groupKey = screenTitle;
        this.product = mProduct;
        this.selectedConfig = item;

        BundleProductOptions savedBundleOptions = (BundleProductOptions) savedOptions;
        BundleProductOptions menuBundleOptions = (BundleProductOptions) menuOptionsClone;
        clearOptionObservers();

        // Drop the option view left over from a previous bind
        if (((LinearLayout) itemView).getChildCount() == 2)
            ((LinearLayout) itemView).removeViewAt(1);


        // If menuOptions is null or its subtitle is empty, nothing is added and tvTitle keeps its
        // previous text.
        if (menuOptions != null && !CartTextFormatter.isEmpty(menuOptions.getSubtitle())) {

            tvTitle.setText(menuOptions.getSubtitle());

            // The type match ignores case; a type other than radio, checkbox or stepper leaves the
            // row with only its title.
            if ("radio".equalsIgnoreCase(savedBundleOptions.getType())) {

                // Inflated with attachToRoot false so it gets LinearLayout layout params but is
                // added explicitly at index 1, under the title.
                CustomizationCustomRadioGroup group = (CustomizationCustomRadioGroup) LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_configerable_radio_group, (LinearLayout) itemView, false);
                group.init(LayoutInflater.from(itemView.getContext()),
                        groupKey,
                        product,
                        menuOptions.getTitle(),
                        menuOptions,
                        selectedConfig);
                group.setReuiredSelection(1);

                group.getBundleWithDependableStepsModelLiveData().observe(lifecycleOwner,
                        new DeliveryPickupResultObserver(this, menuBundleOptions, 1));
                observedLiveData.add(group.getBundleWithDependableStepsModelLiveData());

                group.getMoreClickedLiveData().observe(lifecycleOwner, new MultiActionObserver(1, group, menuBundleOptions));
                observedLiveData.add(group.getMoreClickedLiveData());

                group.setSelectionOfBundleProductViews(menuBundleOptions);

                ((LinearLayout) itemView).addView(group, 1);

            } else if ("checkbox".equalsIgnoreCase(savedBundleOptions.getType())) {

                CustomizationCheckboxGroup group = (CustomizationCheckboxGroup) LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_customization_checkbox, (LinearLayout) itemView, false);
                group.init(LayoutInflater.from(itemView.getContext()),
                        groupKey,
                        product,
                        menuOptions.getTitle(),
                        menuOptions,
                        selectedConfig,
                        lifecycleOwner);

                group.getBundleProductOptionsLiveData().observe(lifecycleOwner, new LiveDataObserver(this, 10));
                observedLiveData.add(group.getBundleProductOptionsLiveData());
                group.setSelectionOfViews(menuBundleOptions);


                ((LinearLayout) itemView).addView(group, 1);


            } else if ("stepper".equalsIgnoreCase(savedBundleOptions.getType())) {

                // The stepper layout must hold a CustomStepperGroup at child 0 and a FrameLayout
                // warning container at child 1.
                ConstraintLayout group = (ConstraintLayout) LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.item_stepper_group, (LinearLayout) itemView, false);

                CustomStepperGroup ll = (CustomStepperGroup) group.getChildAt(0);
                ll.init(LayoutInflater.from(itemView.getContext()), menuBundleOptions, menuOptions);

                ll.getStepperGroup().observe(lifecycleOwner, new LiveDataObserver(this, 10));
                observedLiveData.add(ll.getStepperGroup());
                ll.getMoreClickedLiveData().observe(lifecycleOwner, new StepperMoreClickObserver(ll, menuBundleOptions));
                observedLiveData.add(ll.getMoreClickedLiveData());


                // The warning starts hidden; at bind time it is shown only when the check below
                // finds a mismatch, and afterwards through StepperWarningObserver.
                FrameLayout warningContainer = (FrameLayout) group.getChildAt(1);
                warningContainer.setVisibility(View.GONE);

                // The bind-time check runs only for non-addon groups with more than two product
                // links and a non-null clone; menuOptions.getProductLinksList() must be non-null
                // here.
                if (menuOptions.getIsAddon() != 1 && menuOptions.getProductLinksList().size() > 2 && menuBundleOptions != null) {
                    int totalProductOptionsQtySelected = 0;
                    // The total is the sum of selection quantities in the clone, e.g. 1 + 2 + 0 =
                    // 3; with no links list it is taken as the maximum quantity, which makes
                    // showQuantityWarning show nothing.
                    if (menuBundleOptions.getProductLinksList() != null) {
                        for (int i = 0; i < menuBundleOptions.getProductLinksList().size(); i++) {

                            totalProductOptionsQtySelected += menuBundleOptions.getProductLinksList().get(i).getSelectionQty();

                        }
                    } else {
                        totalProductOptionsQtySelected = menuBundleOptions.getMaximumQty();
                    }

                    showQuantityWarning(totalProductOptionsQtySelected, warningContainer, menuOptions);

                }

                ll.getShowStepperWarningLiveData().observe(lifecycleOwner, new StepperWarningObserver(this, warningContainer, menuOptions));
                observedLiveData.add(ll.getShowStepperWarningLiveData());

                ((LinearLayout) itemView).addView(group, 1);

            }
        }
    }

    /**
     * Binds a configurable option group, always as a radio group; savedOptions, menuOptions and
     * menuOptionsClone must all be ConfigurableProductOption, and menuOptions must be non-null
     * because its subtitle is read directly.
     */
    public final void bindConfigurableOption(CustomizationDetailRawInterface savedOptions,
                                       CustomizationDetailRawInterface menuOptions,
                                       CustomizationDetailRawInterface menuOptionsClone,
                                       COnfigItemSelected item, HashMap<String, Item> itemsBySku,
                                       int itemCount,
                                       String screenTitle,
                                       ProductDbDto mProduct) {

        this.itemCount = itemCount;
        this.groupKey = screenTitle;
        this.product = mProduct;
        this.selectedConfig = item;

        ConfigurableProductOption savedConfigOptions = (ConfigurableProductOption) savedOptions;
        ConfigurableProductOption menuConfigOptions = (ConfigurableProductOption) menuOptions;
        ConfigurableProductOption configOptionsClone = (ConfigurableProductOption) menuOptionsClone;
        clearOptionObservers();

        // Drop the option view left over from a previous bind
        if (((LinearLayout) itemView).getChildCount() == 2)
            ((LinearLayout) itemView).removeViewAt(1);

        tvTitle.setText(menuConfigOptions.getSubtitle());

        // The last argument is true only for the final row, e.g. itemCount 4 and adapter position
        // 3.
        CustomizationCustomRadioGroup group = (CustomizationCustomRadioGroup) LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_configerable_radio_group, (LinearLayout) itemView, false);
        group.init(LayoutInflater.from(itemView.getContext()),
                groupKey,
                product,
                menuConfigOptions.getTitle(),
                itemsBySku,
                savedConfigOptions,
                menuConfigOptions,
                selectedConfig,
                this.itemCount - 1 == getAdapterPosition());
        group.setReuiredSelection(0);
        // The clone both restores the shown selections and is handed to ConfigOptionListener,
        // which reports new choices to the adapter for this position.
        group.setSelectionsForOptions(configOptionsClone);
        group.getConfigurableProductOptionLiveData().observe(lifecycleOwner, new ConfigOptionListener(this, configOptionsClone));
        observedLiveData.add(group.getConfigurableProductOptionLiveData());
        group.getMoreClickedLiveData().observe(lifecycleOwner, new RadioMoreClickObserver(group, configOptionsClone, DEFAULT_INDEX + 1));
        observedLiveData.add(group.getMoreClickedLiveData());

        ((LinearLayout) itemView).addView(group, 1);
    }

    /**
     * Hides the container first, so it stays hidden when totalQty equals the maximum; the
     * container's child 0 must be a ConstraintLayout holding an icon frame, the message TextView
     * and a cancel image at indexes 0, 1 and 2.
     */
    public final void showQuantityWarning(int totalQty, FrameLayout warningContainer, BundleProductOptions menuOptions) {
        warningContainer.setVisibility(View.GONE);
        ConstraintLayout warningGroup = (ConstraintLayout) warningContainer.getChildAt(0);
        ((FrameLayout) warningGroup.getChildAt(0)).setBackgroundResource(isRtl ? R.drawable.d_stepper_warning_icon_bg_ar : R.drawable.d_stepper_warning_icon_bg);
        TextView warningText = (TextView) warningGroup.getChildAt(1);
        AppCompatImageView warningCancel = (AppCompatImageView) warningGroup.getChildAt(2);
        warningCancel.setOnClickListener(new ViewHolderClickAction(warningContainer, 3));

        // Under the maximum: the multiStepper mismatch text is used when present and non-empty,
        // else the string resource; with maximum 5 and total 3, remainingQty becomes 2 and maxQty
        // becomes 5.
        if (totalQty < menuOptions.getMaximumQty()) {
            warningContainer.setVisibility(View.VISIBLE);
            warningText.setText((multiStepper != null && multiStepper.getQtyMismatchMessage() != null && multiStepper.getQtyMismatchMessage().getText() != null && !CartTextFormatter.isEmpty(multiStepper.getQtyMismatchMessage().getText().getLocalizedName(isRtl))
                    ? multiStepper.getQtyMismatchMessage().getText().getLocalizedName(isRtl)
                    : warningContainer.getContext().getString(R.string.please_add_more_to_select))
                    .replace("${remainingQty}", (menuOptions.getMaximumQty() - totalQty) + "")
                    .replace("${maxQty}", menuOptions.getMaximumQty() + ""));

            // A horizontal shake of up to 10 pixels over 900 ms; CycleInterpolator(3) makes it
            // swing three times.
            Animation animation = new TranslateAnimation(0, 10, 0, 0);
            animation.setDuration(900);
            animation.setInterpolator(new CycleInterpolator(3));
            warningContainer.setAnimation(animation);

        } else if (totalQty > menuOptions.getMaximumQty()) {

            // Over the maximum: the same fallback rule applies with the max-exceed message, and
            // only ${maxQty} is substituted, e.g. total 7 against maximum 5 shows 5.
            warningContainer.setVisibility(View.VISIBLE);
            warningText.setText((multiStepper != null && multiStepper.getMaxQtyExceedMessage() != null && multiStepper.getMaxQtyExceedMessage().getText() != null && !CartTextFormatter.isEmpty(multiStepper.getMaxQtyExceedMessage().getText().getLocalizedName(isRtl))
                    ? multiStepper.getMaxQtyExceedMessage().getText().getLocalizedName(isRtl)
                    : warningContainer.getContext().getString(R.string.total_quantity_cannot_exceed)).replace("${maxQty}", menuOptions.getMaximumQty() + ""));

            Animation animation = new TranslateAnimation(0, 10, 0, 0);
            animation.setDuration(900);
            animation.setInterpolator(new CycleInterpolator(3));
            warningContainer.setAnimation(animation);

        }
    }
}
