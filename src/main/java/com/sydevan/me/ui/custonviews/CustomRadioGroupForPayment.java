/*
 * A LinearLayout type that adds nothing of its own. Each of its four constructors passes its
 * arguments straight to the matching LinearLayout constructor, so it inflates from XML and lays
 * out like a plain LinearLayout.
 */
package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomRadioGroupForPayment extends LinearLayout {
    public CustomRadioGroupForPayment(Context context) {
        super(context);
    }

    public CustomRadioGroupForPayment(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioGroupForPayment(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomRadioGroupForPayment(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
