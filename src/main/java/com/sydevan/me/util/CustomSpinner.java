/*
 * Spinner whose item-selected listener is called only from code. setSelection updates the
 * selection and then calls the stored listener directly with the new position, including when that
 * position was already selected. The four constructors only forward to AppCompatSpinner.
 */
package com.sydevan.me.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

    public OnItemSelectedListener onItemSelectedListener;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
        super(context, attrs, defStyle, mode);
    }

    // The listener is kept here instead of being handed to the spinner, so it is only called from setSelection.
    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection( position );

        // The check compares against the spinner's selection after super has run, so choosing the
        // already-selected position still calls the listener.
        if (position == getSelectedItemPosition( ) ) {
            // The listener gets a null parent and view and an id of 0, so it can rely only on
            // position.
            onItemSelectedListener.onItemSelected( null, null, position, 0 );

        }

    }

}
