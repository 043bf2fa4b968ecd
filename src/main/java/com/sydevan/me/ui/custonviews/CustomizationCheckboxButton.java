/*
 * A LinearLayout used as the outer wrapper of each row in CustomizationCheckboxGroup. That group
 * adds one per product link, puts the row LinearLayout inside as its only child, and casts its own
 * children back to this type when handling taps.
 */
package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CustomizationCheckboxButton extends LinearLayout implements View.OnClickListener {
    public CustomizationCheckboxButton(Context context) {
        super(context);
    }

    public CustomizationCheckboxButton(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizationCheckboxButton(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomizationCheckboxButton(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override public final void onClick(View v) {

    }
}
