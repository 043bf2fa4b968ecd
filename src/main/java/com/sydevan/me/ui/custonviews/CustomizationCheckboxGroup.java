/*
 * Shows one step of a bundle as tappable check rows and keeps the user's choices in a cloned copy
 * of the step's BundleProductOptions. init builds the rows and one CustomizationCustomRadioGroup
 * per link. It wires each sub-group's LiveData so that any change republishes the whole copy on
 * bundleProductOptionsLiveData. onClick flips a row's selected flag in the copy, swaps the plain
 * check box for a Lottie animation, resets or picks sub-options, and pushes the sub-group's links
 * to its LiveData, which triggers that republish. setSelectionOfViews redraws rows from saved
 * options by link id through rowViewsById.
 */
package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevan.me.data.model.COnfigItemSelected;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.SubOption;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.SelectionHelper;

public class CustomizationCheckboxGroup extends LinearLayout implements View.OnClickListener {

    public final ResultLiveData<BundleProductOptions> bundleProductOptionsLiveData = new ResultLiveData<>();
    public ProductDbDto productEntity;

    public CustomizationCheckboxGroup(Context context) {
        super(context);
    }

    public CustomizationCheckboxGroup(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizationCheckboxGroup(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomizationCheckboxGroup(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final static int defaultValue = 0;
    /**
     * Maps each link id to its row's outer CustomizationCheckboxButton. The map is raw-typed, so
     * setSelectionOfViews casts the value back. When an id repeats, only the last row is kept.
     */
    public final HashMap rowViewsById = new HashMap<>();
    public BundleProductOptions productOptions;
    /**
     * Working copy that onClick edits and the LiveData publishes. If clone is not supported, init
     * uses the caller's options object itself, so edits then land there.
     */
    public BundleProductOptions clonedProductOptions;
    public LayoutInflater inflater;
    public SelectionHelper selectionHelper;
    public COnfigItemSelected selectedConfigItem;
    public String selectedOptionName, selectedOptionId;

    /**
     * A bundle step shown as check rows, one per product link: image, name, the link's sub-option
     * group, the check box and the checked animation, in the child order onClick reads.
     */
    public void init(LayoutInflater inflater, String screenName, ProductDbDto product, String title,
                     BundleProductOptions options, COnfigItemSelected selectedConfig, LifecycleOwner owner) {
        this.inflater = inflater;
        this.productEntity = product;
        this.productOptions = options;
        this.selectedConfigItem = selectedConfig;
        this.selectedOptionName = title;
        try {
            this.clonedProductOptions = (BundleProductOptions) options.clone();
        } catch (CloneNotSupportedException e) {
            this.clonedProductOptions = options;
        }
        // Clearing the views and the id map lets init run again. options must be non-null, since
        // clone is called before the link list check.
        removeAllViews();
        rowViewsById.clear();
        // With no link list, both the group and the map stay empty.
        if (options.getProductLinksList() == null) return;
        // Every image is a 40 dp square, converted to pixels once for all rows.
        int imageSize = CommonUtils.dpToPx(40, getContext());
        for (ProductLinks link : options.getProductLinksList()) {
            CustomizationCheckboxButton button = new CustomizationCheckboxButton(getContext());
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            AppCompatImageView image = new AppCompatImageView(getContext());
            CustomizationCustomRadioGroup.loadImage(image, link.getImage());
            AppCompatTextView name = new AppCompatTextView(getContext());
            name.setText(link.getName());
            AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
            checkBox.setButtonDrawable(R.drawable.radio_btn_option_selector);
            // The check box ignores taps, so a touch anywhere on the row reaches the row's
            // listener, which owns the checked state.
            checkBox.setClickable(false);
            LottieAnimationView checkedView = new LottieAnimationView(getContext());
            checkedView.setVisibility(View.GONE);
            row.addView(image, new LinearLayout.LayoutParams(imageSize, imageSize));
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // The link's sub-option group reads the menu's link and writes its choice into this group's copy,
            // which a tap on the row hands on to the screen.
            CustomizationCustomRadioGroup subOptions = new CustomizationCustomRadioGroup(getContext());
            subOptions.setProductLinks(link);
            // getChildCount() equals the current link's index because this link's button is added
            // at the end of the pass: 0 for the first link, 1 for the second, and so on. This
            // holds only because removeAllViews ran first.
            subOptions.setSubOptionLinks(clonedProductOptions.getProductLinksList().get(getChildCount()));
            subOptions.setReuiredSelection(2);
            // The observer follows owner's lifecycle. The lambda ignores the links it receives and
            // always publishes clonedProductOptions as a whole.
            subOptions.getProductLinksLiveData().observe(owner, links -> bundleProductOptionsLiveData.setValue(clonedProductOptions));
            // Row child order is fixed here and read by index in onClick and setSelectionOfViews:
            // 0 image, 1 name, 2 sub-options, 3 check box, 4 animation.
            row.addView(subOptions);
            row.addView(checkBox);
            row.addView(checkedView);
            // Only the row gets this listener, and the outer button just wraps it, so onClick
            // receives the row LinearLayout.
            row.setOnClickListener(this);
            button.addView(row);
            addView(button);
            // Keyed by link id, so setSelectionOfViews can find rows regardless of list order.
            rowViewsById.put(link.getId(), button);
        }
    }

    public BundleProductOptions getClonedProductOptions() {
        return clonedProductOptions;
    }

    public ResultLiveData<BundleProductOptions> getBundleProductOptionsLiveData(){
        return bundleProductOptionsLiveData;
    }

    /**
     * Finds the tapped row by comparing it with each button's row. The loop index i is also the
     * position in clonedProductOptions' link list, since init added rows in list order.
     */
    @Override public final void onClick(View objView) {
        if (objView instanceof LinearLayout) {
            LinearLayout _this = (LinearLayout) objView;
            for (int i= 0;i<getChildCount();i++) {
                LinearLayout linearLayout = (LinearLayout) ((CustomizationCheckboxButton) getChildAt(i)).getChildAt(0);
                CustomizationCustomRadioGroup customizationCustomRadioGroup = (CustomizationCustomRadioGroup) ((LinearLayout)((((CustomizationCheckboxButton) getChildAt(i))).getChildAt(0))).getChildAt(2);
                if (linearLayout.equals(_this)) {
                    // The check box state picks the branch, so each tap flips the link between
                    // selected 1 and 0.
                    if (((AppCompatCheckBox) _this.getChildAt(3)).isChecked()) {
                        // Unselecting clears the link flag and restores the plain check box. It
                        // then rebuilds the sub-group's sub-option list from fresh clones of the
                        // menu's sub-options, which drops the user's earlier picks.
                        clonedProductOptions.getProductLinksList().get(i).setSelected(0);

                        // Show Default Checkbox UI
                        ((LottieAnimationView) _this.getChildAt(4)).setVisibility(View.GONE);

                        ((AppCompatCheckBox) _this.getChildAt(3)).setVisibility(View.VISIBLE);
                        ((AppCompatCheckBox) _this.getChildAt(3)).setChecked(false);
                        ((AppCompatCheckBox) _this.getChildAt(3)).setButtonDrawable(R.drawable.radio_btn_option_selector);

                        // Uncheck all sub options and reset the cloned ones from the original list
                        ArrayList<SubOption> subOptions = new ArrayList<>();
                        // Sub-option row j must line up with sub-option j in productLinks.
                        for (int j = 0; j < customizationCustomRadioGroup.getChildCount(); j++) {
                            // Each sub-option view holds a LinearLayout at child 1, with the radio
                            // button at 0 and a text view at 1. A Lottie view, when present, is
                            // child 2.
                            LinearLayout subOptionRow = (LinearLayout) ((LinearLayout)
                                    customizationCustomRadioGroup.getChildAt(j)).getChildAt(1);
                            AppCompatTextView subOptionText = (AppCompatTextView) subOptionRow.getChildAt(1);
                            ((AppCompatRadioButton) subOptionRow.getChildAt(0)).setChecked(false);
                            subOptionText.setVisibility(View.GONE);

                            if (((ViewGroup) customizationCustomRadioGroup.getChildAt(j))
                                    .getChildCount() > 2 &&
                                    ((ViewGroup) customizationCustomRadioGroup.getChildAt(j))
                                            .getChildAt(2) instanceof LottieAnimationView)
                            {
                                ((LottieAnimationView) ((ViewGroup)
                                        customizationCustomRadioGroup.getChildAt(j)).getChildAt(2))
                                        .setVisibility(View.GONE);
                            }

                            // A sub-option whose clone fails is left out, so the rebuilt list can
                            // then be shorter than the number of rows.
                            try {
                                subOptions.add((SubOption) customizationCustomRadioGroup.getProductLinks()
                                        .getSubOptionList().get(j).clone());
                            } catch (CloneNotSupportedException e) {}
                        }
                        // Only the sub-group's copy gets the new list; the menu's list from
                        // getProductLinks stays as it was.
                        customizationCustomRadioGroup.getSubOptionLinks().setSubOptionList(subOptions);
                    } else {
                        // Selecting sets the link flag and swaps the check box for the animation.
                        // It then marks sub-options from the menu's own flags.
                        clonedProductOptions.getProductLinksList().get(i).setSelected(1);

                        // Hide Default Checkbox UI
                        ((AppCompatCheckBox) _this.getChildAt(3)).setVisibility(View.GONE);
                        ((AppCompatCheckBox) _this.getChildAt(3)).setButtonDrawable(null);

                        // Show Checked Checkbox UI
                        ((LottieAnimationView) _this.getChildAt(4)).setVisibility(View.VISIBLE);
                        ((LottieAnimationView) _this.getChildAt(4)).playAnimation();

                        ((AppCompatCheckBox) _this.getChildAt(3)).setChecked(true);

                        // Show selected SubOption in view.
                        // In case none of subOption is Selected show the first sub option
                        int hasSelectedSubOption = 0;
                        // Each sub-option whose menu flag is 1 is checked in both the copy and the
                        // view and is reported to both analytics calls; the others are cleared. If
                        // more than one is flagged, all of them end up checked.
                        for (int j=0;j< customizationCustomRadioGroup.getChildCount();j++) {

                            // Apply the selected one here
                            if (customizationCustomRadioGroup.getProductLinks().getSubOptionList().get(j).getSelected()==1){

                            customizationCustomRadioGroup.getSubOptionLinks().getSubOptionList().get(j).setSelected(1);
                            AppCompatRadioButton radioButton =
                                    (AppCompatRadioButton) ((LinearLayout) ((LinearLayout)
                                            customizationCustomRadioGroup.getChildAt(j))
                                            .getChildAt(1)).getChildAt(0);
                            radioButton.setChecked(true);

                            if (((ViewGroup) customizationCustomRadioGroup.getChildAt(j))
                                    .getChildCount() > 2 &&
                                    ((ViewGroup) customizationCustomRadioGroup.getChildAt(j))
                                            .getChildAt(2) instanceof LottieAnimationView)
                            {
                                LottieAnimationView lottieAnimationView = ((LottieAnimationView)
                                        ((ViewGroup)
                                                customizationCustomRadioGroup.getChildAt(j))
                                                .getChildAt(2));

                                lottieAnimationView.setVisibility(View.VISIBLE);
                                lottieAnimationView.playAnimation();
                                // A transparent button drawable hides the radio circle, so only
                                // the animation marks the choice.
                                radioButton.setButtonDrawable(android.R.color.transparent);
                            }

                            FirebaseEventTracker.trackOptionSelected(customizationCustomRadioGroup.getScreenName(),
                                    customizationCustomRadioGroup.getAnalyticsCategory(),
                                    customizationCustomRadioGroup.getSubOptionLinks().getSubOptionList().get(j).getTitle());

                            AnalyticsEvents.sendProductCustomization(customizationCustomRadioGroup.getScreenName(),
                                    customizationCustomRadioGroup.getAnalyticsCategory(),
                                    customizationCustomRadioGroup.getSubOptionLinks().getSubOptionList().get(j).getTitle(),
                                    customizationCustomRadioGroup.getProduct());

                            hasSelectedSubOption = 1;
                            } else {
                                customizationCustomRadioGroup.getSubOptionLinks().getSubOptionList().get(j).setSelected(0);
                                AppCompatRadioButton radioButton =
                                        (AppCompatRadioButton) ((LinearLayout) ((LinearLayout)
                                                customizationCustomRadioGroup.getChildAt(j))
                                                .getChildAt(1)).getChildAt(0);
                                radioButton.setChecked(false);

                                if (((ViewGroup) customizationCustomRadioGroup.getChildAt(j))
                                        .getChildCount() > 2 &&
                                        ((ViewGroup) customizationCustomRadioGroup.getChildAt(j))
                                                .getChildAt(2) instanceof LottieAnimationView)
                                {
                                    ((LottieAnimationView) ((ViewGroup)
                                            customizationCustomRadioGroup.getChildAt(j)).getChildAt(2))
                                            .setVisibility(View.GONE);
                                    // Rows that are not chosen get the selector drawable back.
                                    radioButton.setButtonDrawable(R.drawable.radio_btn_option_selector);
                                }
                            }
                        }
                        // Fallback when no menu sub-option is flagged: the first one is selected
                        // and reported. Example: flags 0,1,0 pick the second; flags 0,0,0 pick the
                        // first. A null or empty list selects nothing.
                        if (customizationCustomRadioGroup.getProductLinks()
                                .getSubOptionList() != null &&
                                customizationCustomRadioGroup.getProductLinks().getSubOptionList().size()>0 &&
                        hasSelectedSubOption==0) {
                            customizationCustomRadioGroup.getSubOptionLinks().getSubOptionList().get(0).setSelected(1);
                            AppCompatRadioButton radioButton =
                                    (AppCompatRadioButton) ((LinearLayout) ((LinearLayout)
                                            customizationCustomRadioGroup.getChildAt(0))
                                            .getChildAt(1)).getChildAt(0);
                            radioButton.setChecked(true);

                            if (((ViewGroup) customizationCustomRadioGroup.getChildAt(0))
                                    .getChildCount() > 2 &&
                                    ((ViewGroup) customizationCustomRadioGroup.getChildAt(0))
                                            .getChildAt(2) instanceof LottieAnimationView)
                            {

                                LottieAnimationView lottieAnimationView = ((LottieAnimationView)
                                        ((ViewGroup) customizationCustomRadioGroup.getChildAt(0))
                                                .getChildAt(2));

                                lottieAnimationView.setVisibility(View.VISIBLE);
                                lottieAnimationView.playAnimation();

                                radioButton.setButtonDrawable(R.color.transparent);
                            }

                            FirebaseEventTracker.trackOptionSelected(customizationCustomRadioGroup.getScreenName(),
                                    customizationCustomRadioGroup.getAnalyticsCategory(),
                                    customizationCustomRadioGroup.getSubOptionLinks().getSubOptionList().get(0).getTitle());

                            AnalyticsEvents.sendProductCustomization(customizationCustomRadioGroup.getScreenName(),
                                    customizationCustomRadioGroup.getAnalyticsCategory(),
                                    customizationCustomRadioGroup.getSubOptionLinks().getSubOptionList().get(0).getTitle(),
                                    customizationCustomRadioGroup.getProduct());

                        }


                    }

                    // Runs after both branches. Setting the sub-group's LiveData reaches the
                    // observer init registered, which republishes clonedProductOptions on
                    // bundleProductOptionsLiveData.
                    customizationCustomRadioGroup.getProductLinksLiveData().setValue(
                            customizationCustomRadioGroup.getSubOptionLinks());
                }
            }
        }
    }

    /**
     * Redraws rows from a saved BundleProductOptions, matched by link id through rowViewsById, so
     * the saved list's order does not matter and ids without a row are skipped. Selected links
     * show the animation and hand their sub-option list to the row's sub-group. Unselected links
     * show the plain check box, and their sub-option views are left as they are.
     */
    public void setSelectionOfViews(BundleProductOptions productOptions) {
        if (productOptions!=null && productOptions.getProductLinksList()!=null){
            for(int i=0;i<productOptions.getProductLinksList().size();i++){
                Integer id = productOptions.getProductLinksList().get(i).getId();
                // The map value is the outer button, so the row is its child 0 and the child
                // indexes follow init's order.
                LinearLayout rowLinearLayout = (LinearLayout) rowViewsById.get(id);
                if(rowLinearLayout != null){
                    LinearLayout selectedRow = (LinearLayout) rowLinearLayout.getChildAt(0);
                    AppCompatCheckBox checkBox = (AppCompatCheckBox) selectedRow.getChildAt(3);
                    checkBox.setChecked(productOptions.getProductLinksList().get(i).getSelected() == 1);

                    // Hide Default Checkbox UI
                    checkBox.setVisibility(productOptions.getProductLinksList().get(i).getSelected() == 1 ? View.GONE : View.VISIBLE);


                    // Show Checked Checkbox UI
                    ((LottieAnimationView) selectedRow.getChildAt(4)).setVisibility(productOptions.getProductLinksList().get(i).getSelected() == 1? View.VISIBLE: View.GONE);

                    // The animation replays each time a row is restored as selected.
                    if (((LottieAnimationView) selectedRow.getChildAt(4)).getVisibility() == View.VISIBLE){
                        ((LottieAnimationView) selectedRow.getChildAt(4)).playAnimation();
                    }

                    if (productOptions.getProductLinksList().get(i).getSelected() == 1){
                        CustomizationCustomRadioGroup customizationCustomRadioGroup = (CustomizationCustomRadioGroup) selectedRow.getChildAt(2);
                        customizationCustomRadioGroup.
                                setSelectionForSuboptions(productOptions.getProductLinksList().get(i).getSubOptionList());
                    }



                }
            }
        }
    }
}
