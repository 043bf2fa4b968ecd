/*
 * Holds check rows and exposes a ResultLiveData of BundleProductOptions through
 * getCheckBoxLiveData. onClick expects a fixed layout: each row is a RelativeLayout whose first
 * child is the check box. That row sits in a LinearLayout item that is a direct child of this
 * group, and the item's second child is a CustomRadioGroup. A tap on a text view removes the
 * group's last child. A tap on a row toggles that row's check box and then reads the radio group
 * of the same item.
 */
package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.torlevex.api.model.menu.BundleProductOptions;

import app.core.data.util.tracking.analytics.ResultLiveData;

public class CustomCheckBoxGroup extends LinearLayout implements View.OnClickListener {

    public final ResultLiveData<BundleProductOptions> checkBoxLiveData = new ResultLiveData<>();

    public CustomCheckBoxGroup(Context context) {
        super(context);
    }

    public CustomCheckBoxGroup(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckBoxGroup(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomCheckBoxGroup(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ResultLiveData<BundleProductOptions> getCheckBoxLiveData() {
        return checkBoxLiveData;
    }

    @Override public final void onClick(View v) {
        // These paths always end in a NullPointerException.
        if (v instanceof AppCompatTextView) {

            removeViewAt(getChildCount() - 1);
            throw null;
        } else if (v instanceof RelativeLayout) {

            RelativeLayout selectedRow = (RelativeLayout) v;

            AppCompatCheckBox checkBox = (AppCompatCheckBox) selectedRow.getChildAt(0);
            LinearLayout parent = (LinearLayout) selectedRow.getParent();
            // Nothing happens unless the tapped row's parent is a direct child of this group, so a
            // row taken from another container leaves the check box as it is.
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) == v.getParent()) {

                    // The check box's current state picks the branch, so each tap flips it: a
                    // checked box is unchecked and an unchecked box is checked.
                    if (checkBox.isChecked()) {

                        checkBox.setChecked(false);

                        // Child 1 of the item is cast to CustomRadioGroup, and each of its rows
                        // must be a RelativeLayout with the RadioButton at child 0.
                        CustomRadioGroup customRadioGroup = (CustomRadioGroup) parent.getChildAt(1);
                        for (int j = 0; j < customRadioGroup.getChildCount(); j++) {
                            RelativeLayout relativeLayout = (RelativeLayout) customRadioGroup.getChildAt(j);
                            RadioButton radioButton = (RadioButton) relativeLayout.getChildAt(0);
                            if (radioButton.isChecked()) {
                                throw null;
                            }
                        }
                        throw null;
                    } else {
                        checkBox.setChecked(true);
                        CustomRadioGroup radioGroup =
                                (CustomRadioGroup) parent.getChildAt(1);
                        // Only the first radio row is read, and only when the radio group has at
                        // least one row.
                        if (radioGroup.getChildCount() > 0) {
                            RelativeLayout relativeLayout = (RelativeLayout) radioGroup.getChildAt(0);
                            RadioButton radioButton = (RadioButton) relativeLayout.getChildAt(0);
                            throw null;
                        }
                        throw null;
                    }
                }
            }
        }
    }
}
