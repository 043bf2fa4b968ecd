/*
 * Shows a menu row with a wrapping row of option chips, one for each option in the product's first
 * option group, and turns a tap on an unselected chip into a cart update. bind copies the
 * product's option groups into configurableOptions and adds the chips in option order, giving each
 * one a click handler. onOptionClicked relies on chip index i matching option i of the first
 * copied group. It marks only the tapped option as selected there and hands a CartUpdateRequest to
 * the adapter's listener.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import app.core.data.util.tracking.analytics.CartItemBuilder;
import app.core.data.util.tracking.analytics.CartUpdateRequest;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import com.google.android.flexbox.FlexboxLayout;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Option;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import androidx.core.content.ContextCompat;

public class BeveragesMenuViewHolder extends MenuViewHolder {
    public static final int VIEW_TYPE = 0;
    public final View RootView;
    /**
     * Holds the chips, where child index i stands for option i of the first group in
     * configurableOptions.
     */
    @BindView(R.id.fl)
    FlexboxLayout fl;
    /**
     * Listener given at construction; onOptionClicked casts it to MenuAdapter, so a tap needs the
     * listener to be one.
     */
    public final MenuViewHolder.MenuItemListener callback;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Per-bind copies of the product's option groups, whose selection flags the chips show and
     * taps change; null before the first bind that has options.
     */
    public ArrayList<ConfigurableProductOption> configurableOptions;
    public final CartUpdateRequest optionBuilder;

    public BeveragesMenuViewHolder(View view, MenuViewHolder.MenuItemListener menuItemListener) {
        super(view, menuItemListener);
        this.callback = menuItemListener;
        this.RootView = view;
        ButterKnife.bind(this, view);
        this.optionBuilder = new CartUpdateRequest();
    }

    /**
     * Builds one chip whose text is the title of the option with the same id in the product's
     * first group, or null when no id matches.
     */
    public static AppCompatTextView createOptionView(BeveragesMenuViewHolder holder, ProductDbDto productDbDto, Option option) {
        // Inflated without a parent, so the params of the layout's root are dropped; they are set
        // explicitly below.
        AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(holder.RootView.getContext()).inflate(R.layout.layout_flex_spicy, (ViewGroup) null);
        int id = option.getId();
        // Title of the matching option in the product's first option group
        String str = null;
        for (Option candidate : productDbDto.getConfigurableProductOptions().get(0).getOptions()) {
            if (id == candidate.getId()) {
                str = candidate.getTitle();
                break;
            }
        }
        textView.setText(str);
        textView.setStateListAnimator(null);
        // The tag carries the option so that a tap can read its id and its flag.
        textView.setTag(option);
        // A flag of 1 draws the chip as selected with red text, and any other value draws it as
        // unselected.
        if (option.getIsSelected() == 1) {
            textView.setBackgroundDrawable(ContextCompat.getDrawable(textView.getContext(), R.drawable.selected_beverages_background));
            textView.setTextColor(Localizer.getInstance(App.appContext).getColor(R.color.red));
        } else {
            textView.setBackgroundDrawable(ContextCompat.getDrawable(textView.getContext(), R.drawable.unselected_beverages_background));
            textView.setTextColor(Localizer.getInstance(App.appContext).getColor(R.color.uns_flex_text));
        }
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves 5 dp of space to the right of and below each chip.
        layoutParams.setMargins(0, 0, CommonUtils.dpToPx(5, App.appContext), CommonUtils.dpToPx(5, App.appContext));
        textView.setLayoutParams(layoutParams);
        holder.fl.addView(textView);
        return textView;
    }

    // Marks the tapped option as the only selected one and reports it unless it was already selected.
    public static void onOptionClicked(BeveragesMenuViewHolder holder, ProductUiDto dto, View view) {
        // Example: the first group has ids 11, 12 and 13, with 12 flagged. Tapping 13 sets entries
        // 0 and 1 to 0, sets entry 2 to 1 and sends id 13. Tapping 12 instead finds it already
        // flagged and sends nothing.
        boolean wasSelected = false;
        for (int i = 0; i < holder.fl.getChildCount(); i++) {
            AppCompatTextView tv = (AppCompatTextView) holder.fl.getChildAt(i);
            if (tv != view) {
                holder.configurableOptions.get(0).getOptions().get(i).setIsSelected(0);
            } else {
                // The tag's flag is read before the entry is marked, which matters when both refer
                // to the same Option.
                if (((Option) tv.getTag()).getIsSelected() == 1) {
                    wasSelected = true;
                }
                holder.configurableOptions.get(0).getOptions().get(i).setIsSelected(1);
            }
        }
        if (!wasSelected && view != null && view.getTag() != null) {
            int id = ((Option) view.getTag()).getId();
            holder.getAdapterPosition();
            ArrayList<ConfigurableProductOption> options = holder.configurableOptions;
            MenuAdapter adapter = (MenuAdapter) holder.callback;
            CartUpdateRequest request = new CartUpdateRequest();
            ProductDbDto productDbDto = dto.getProductDbDto();
            request.customizationTable = dto.getCustomizationTable();
            request.setProduct(productDbDto, options, id);
            request.optionTitle = null;
            // Searches every group for the title by id, skipping null groups and null option
            // lists. It stops after the first group that gives a title that is not empty by
            // CartTextFormatter.isEmpty, and with no match the title stays null.
            for (int i = 0; i < options.size(); i++) {
                ConfigurableProductOption group = options.get(i);
                if (group != null && group.getOptions() != null) {
                    for (int j = 0; j < group.getOptions().size(); j++) {
                        Option candidate = group.getOptions().get(j);
                        if (candidate != null && id == candidate.getId()) {
                            request.optionTitle = candidate.getTitle();
                            break;
                        }
                    }
                    if (!CartTextFormatter.isEmpty(request.optionTitle)) {
                        break;
                    }
                }
            }
            adapter.listener.sendRequest(request);
        }
    }

    @Override // com.sydevan.me.ui.home.menu.menu.MenuViewHolder
    public final void bind(ProductUiDto productUiDto, List list, int i, int i2, List list2, HashMap hashMap) {
        ProductDbDto productDbDto = productUiDto.getProductDbDto();
        CustomizationTable customizationTable = productUiDto.getCustomizationTable();
        super.bind(productUiDto, list, i, i2, list2, hashMap);
        // A product without option groups gets a hidden chip row and nothing more.
        if (productDbDto.getConfigurableProductOptions() == null || productDbDto.getConfigurableProductOptions().size() == 0) {
            this.fl.setVisibility(View.GONE);
            return;
        }
        this.fl.setVisibility(View.VISIBLE);
        List<ConfigurableProductOption> configurableProductOptions = productDbDto.getConfigurableProductOptions();
        // The row works on clones rather than on the product's own group objects. A group whose
        // clone throws CloneNotSupportedException is left out, so each later group moves up one
        // index.
        this.configurableOptions = new ArrayList<>();
        for (ConfigurableProductOption configurableProductOption : configurableProductOptions) {
            try {
                this.configurableOptions.add((ConfigurableProductOption) configurableProductOption.clone());
            } catch (CloneNotSupportedException e) {
            }
        }
        if (customizationTable != null) {
            // Passes the row's saved customization and the copies to
            // CartItemBuilder.applyVariantSelections before any chip reads a flag.
            CartItemBuilder.applyVariantSelections(customizationTable.getCustomization(), this.configurableOptions);
        }
        // Removes the chips from a recycled row before adding new ones, so that child indexes
        // line up with option indexes again, and no chip is left when there are none to add.
        this.fl.removeAllViews();
        if (this.configurableOptions.size() > 0 && this.configurableOptions.get(0) != null && this.configurableOptions.get(0).getOptions() != null && this.configurableOptions.get(0).getOptions().size() > 0) {
            // fromIterable with no scheduler emits during subscribe on the calling thread, so
            // every chip exists, in option order, by the time bind returns.
            Observable<AppCompatTextView> optionViews = Observable.fromIterable(this.configurableOptions.get(0).getOptions())
                    .map((Option option) -> createOptionView(this, productDbDto, option));
            // A chip's click uses the dto from the bind that created it.
            Consumer<AppCompatTextView> onNext = optionView -> optionView.setOnClickListener(clicked -> onOptionClicked(this, productUiDto, clicked));
            Consumer<Throwable> onError = Throwable::printStackTrace;
            Action onComplete = Functions.EMPTY_ACTION;
            Consumer<Object> onSubscribe = Functions.emptyConsumer();
            LambdaObserver lambdaObserver = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
            optionViews.subscribe(lambdaObserver);
            this.disposables.add(lambdaObserver);
        }
    }

    @Override // com.sydevan.me.ui.home.menu.menu.MenuViewHolder
    public final void reset() {
    }
}
