/*
 * Wraps a TextView and forwards filter, all-caps and enabled calls to the implementation held by
 * an EmojiTextHelperCompat built for the same view. loadFromAttributes reads one boolean styled
 * attribute and applies it through setEnabled.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final TextView textView;

    public final EmojiTextHelperCompat helper;

    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return helper.impl.getFilters(inputFilterArr);
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        Context context = textView.getContext();

        int[] iArr = Styleables.textView;

        // Resolves the Styleables.textView attributes from the XML set and the default style
        // attribute i, with no default style resource.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr, i, 0);

        boolean booleanValue;
        try {
            // Reads index 14 of the Styleables.textView array; when it is absent, enabled defaults
            // to true.
            if (obtainStyledAttributes.hasValue(14)) {
                booleanValue = obtainStyledAttributes.getBoolean(14, true);
            } else {
                booleanValue = true;
            }
        } finally {
            // Recycling in finally releases the TypedArray even if reading throws, and setEnabled
            // runs only after that.
            obtainStyledAttributes.recycle();
        }
        setEnabled(booleanValue);
    }

    public final void setAllCaps(boolean z) {
        helper.impl.setAllCaps(z);
    }

    public final void setEnabled(boolean z) {
        helper.impl.setEnabled(z);
    }

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.helper = new EmojiTextHelperCompat(this.textView);
    }
}
