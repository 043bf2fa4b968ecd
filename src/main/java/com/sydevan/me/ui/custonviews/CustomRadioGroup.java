/*
 * Holds radio rows, handles clicks on them and exposes a ResultLiveData of BundleProductOptions
 * through getRadioGroupLiveData. When a RelativeLayout row is tapped and this group sits inside a
 * CustomCheckboxItems, the item's check box is set checked. That box is child 0 of the item's
 * first child, which is a RelativeLayout. A tap on a text view removes the group's last child.
 */
package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.torlevex.api.model.menu.BundleProductOptions;

import app.core.data.util.tracking.analytics.ResultLiveData;

public class CustomRadioGroup extends LinearLayout implements View.OnClickListener {

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioGroup(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomRadioGroup(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public final ResultLiveData<BundleProductOptions> radioGroupLiveData = new ResultLiveData<>();

    public ResultLiveData<BundleProductOptions> getRadioGroupLiveData() {
        return radioGroupLiveData;
    }

    @Override public final void onClick(View v) {
        // These paths always end in a NullPointerException.
        if (v instanceof RelativeLayout) {

            // With any other parent type, no check box is touched.
            if (getParent() instanceof CustomCheckboxItems) {
                // Check the checkbox of the parent item
                ((AppCompatCheckBox) ((RelativeLayout) ((LinearLayout) getParent()).getChildAt(0)).getChildAt(0))
                        .setChecked(true);
                throw null;
            }
            throw null;
        } else if (v instanceof AppCompatTextView) {

            removeViewAt(getChildCount() - 1);
            throw null;
        }
    }
}
