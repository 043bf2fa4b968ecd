/*
 * A LinearLayout type with nothing beyond the four standard constructors. CustomRadioGroup checks
 * whether its parent is of this type to decide whether a row tap should also check the item's
 * check box.
 */
package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomCheckboxItems extends LinearLayout{

    public CustomCheckboxItems(Context context) {
        super(context);
    }

    public CustomCheckboxItems(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckboxItems(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomCheckboxItems(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
