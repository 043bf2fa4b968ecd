/*
 * Builds one product option step as stepper rows, one row per product link of a
 * BundleProductOptions, and reports activity through ResultLiveData fields. Callers set
 * productTypeId, then call init with an inflater, the saved choices and the menu options. init
 * clears the group and calls addCustomizableItem for each row. That method configures an
 * AddOnsStepperView, restores its saved quantity and hands its quantity stream to
 * BundleStepperChangeConsumer. A tap on the extra text row posts an Event of 1 to
 * moreClickedLiveData.
 */
package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.GlideWrapper;
import com.kfc.oman.R;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.menu.BundleProductOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.ErrorSupplier;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.BundleStepperChangeConsumer;

public class CustomStepperGroup extends LinearLayout implements View.OnClickListener {

    public final ResultLiveData<BundleProductOptions> stepperGroupLiveData = new ResultLiveData<>()
            ;
    public final static int defaultValue = 0;
    /**
     * Maximum number of rows init builds. Links past it are only counted in the more row's text.
     */
    public final int maxItems = 5;
    public LayoutInflater inflater;
    public BundleProductOptions menuOptions;
    /**
     * addCustomizableItem reads this while building each row, so setProductTypeId has to be called
     * before init. Rows already built keep the value they were given.
     */
    public String productTypeId;
    public BundleProductOptions savedOptions;
    /**
     * Passed to each simple-type row as the group's running total at the moment that row is built.
     * The int is copied, so later changes here do not reach rows already built.
     */
    public int currentTotal = defaultValue;
    public final ResultLiveData<Event<Integer>> moreClickedLiveData = new ResultLiveData<>();
    public final ResultLiveData<Event<Integer>> showStepperWarningLiveData = new ResultLiveData<>();

    public CustomStepperGroup(Context context) {
        super(context);
    }

    public CustomStepperGroup(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStepperGroup(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomStepperGroup(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ResultLiveData<Event<Integer>> getShowStepperWarningLiveData() {
        return showStepperWarningLiveData;
    }

    public ResultLiveData<BundleProductOptions> getStepperGroup(){
        return stepperGroupLiveData;
    }

    public ResultLiveData<Event<Integer>> getMoreClickedLiveData(){
        return moreClickedLiveData;
    }

    @Override public final void onClick(View v) {
        // In this class only the more row built by init registers this listener, so a text view
        // tap here means that row was tapped.
        if (v instanceof AppCompatTextView){
            moreClickedLiveData.setValue(new Event<>(1));
        }
    }

    /**
     * A stepper step: one row per product link of menuOptions, the first maxItems at once and a
     * "more" row for the rest; saved quantities come from savedOptions.
     */
    public final void init(LayoutInflater inflater, BundleProductOptions savedOptions, BundleProductOptions menuOptions) {
        this.inflater = inflater;
        this.savedOptions = savedOptions;
        this.menuOptions = menuOptions;
        // Clearing first lets init run again on the same group without duplicating rows. The
        // stored inflater and options are replaced before any row is built.
        removeAllViews();
        // With no options or no link list, the group stays empty and no more row is added.
        if (menuOptions == null || menuOptions.getProductLinksList() == null) return;
        int count = menuOptions.getProductLinksList().size();
        // Example: 8 links build rows for indexes 0 to 4, then the more row shows 8 - 5 = 3. With
        // 3 links, 3 rows are built and there is no more row.
        for (int i = 0; i < Math.min(count, maxItems); i++) {
            addCustomizableItem(i, menuOptions);
        }
        if (count > maxItems) {
            // Inflated without a parent, so the addView below attaches it with this group's
            // default layout params.
            AppCompatTextView more = (AppCompatTextView) inflater.inflate(R.layout.item_text_more, null);
            more.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.more), String.valueOf(count - maxItems)));
            more.setOnClickListener(this);
            addView(more);
        }
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    /**
     * Needs inflater and menuOptions set by init first. index must be valid in both pl's link list
     * and menuOptions' link list, which holds when init passes the same object for both. A null
     * link at index adds no row.
     */
    public final void addCustomizableItem(int index, BundleProductOptions pl) {
        if (pl.getProductLinksList().get(index) == null) {
            return;
        }
        ConstraintLayout inputViewRow;
        inputViewRow = (ConstraintLayout) inflater.inflate(
                           R.layout.row_customizable_item, null);


        // The row layout is read by position: child 0 is the image, 1 the name, 2 the
        // AddOnsStepperView and 3 the price. Reordering row_customizable_item breaks these casts.
        AppCompatImageView imageView = (AppCompatImageView) inputViewRow.getChildAt(0);
        AppCompatTextView nameView = (AppCompatTextView) inputViewRow.getChildAt(1);
        AppCompatTextView priceView = (AppCompatTextView) inputViewRow.getChildAt(3);

        nameView.setText(menuOptions.getProductLinksList().get(index).getName());

        AddOnsStepperView addOnsStepperView = (AddOnsStepperView) inputViewRow.getChildAt(2);
        addOnsStepperView.setProductTypeId(productTypeId);
        // For non-add-on links with the product type "simple" (case-insensitive, empty type
        // excluded), each link's own min and max apply, plus the group max and running total. For
        // other types, the group's min and max apply and the price is hidden. Add-on links get no
        // limits set here; they show the price formatted with the stored currency.
        if (pl.getIsAddon() != 1) {
            if (!CartTextFormatter.isEmpty(productTypeId) && productTypeId.equalsIgnoreCase("simple")) {
                addOnsStepperView.setMaxValue(pl.getProductLinksList().get(index).getMaximum());
                addOnsStepperView.setMinValue(pl.getProductLinksList().get(index).getMinimum());
                addOnsStepperView.setGroupMax(pl.getMaximumQty());
                addOnsStepperView.setGroupCurrentTotal(currentTotal);
            } else {
                addOnsStepperView.setMaxValue(pl.getMaximumQty());
                addOnsStepperView.setMinValue(pl.getMinimumQty());
                priceView.setVisibility(View.GONE);
            }


        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(String.format("%s %s",
                    CartTextFormatter.formatDecimal(menuOptions.getProductLinksList().get(index).getPrice()),
                    PrefManager.getInstance().getCurrency()));
        }
        addOnsStepperView.setIsAddOn(pl.getIsAddon());



        int selectionQty = 0;

        // set selection Qty if saved selectionQty is not null
        if(savedOptions!=null && savedOptions.getProductLinksList().size()>0){
            int idToCheck = pl.getProductLinksList().get(index).getId();
            for (int i=0;i<savedOptions.getProductLinksList().size();i++) {
                if(savedOptions.getProductLinksList().get(i)!=null){
                    if(savedOptions.getProductLinksList().get(i).getId() == idToCheck){
                        selectionQty = savedOptions.getProductLinksList().get(i).getSelectionQty();
                        break;
                    };
                }
            }
        }

        addOnsStepperView.setInitialQuantity(selectionQty);

        String url = pl.getProductLinksList().get(index).getImage();


        // The image URL doubles as the cache name, and the same placeholder drawable is shown both
        // while loading and on error.
        GlideWrapper.ImageRequest imageRequest = new GlideWrapper.ImageRequest();
        imageRequest.imageUrl = url;
        imageRequest.imageName = url;
        imageRequest.errorDrawable = Localizer.getInstance(App.appContext)
                .getDrawable(R.drawable.placeholder_bg);
        imageRequest.placeholder = Localizer.getInstance(App.appContext)
                .getDrawable(R.drawable.placeholder_bg);
        imageRequest.useEtagCache = true;
        imageRequest.apiType = 1;
        imageRequest.into(imageView);


        // Each row's quantity changes are delivered on the main thread to a
        // BundleStepperChangeConsumer built with this group, the options, the stepper and the row
        // index. Errors go to ErrorSupplier, and completion and subscription do nothing.
        addOnsStepperView.getQuantityObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LambdaObserver<>
                        (new BundleStepperChangeConsumer(this, pl, addOnsStepperView, index),
                                new ErrorSupplier(4), Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        // Rows are appended in link order, so after init the more row comes last.
        this.addView(inputViewRow);
    }
}
