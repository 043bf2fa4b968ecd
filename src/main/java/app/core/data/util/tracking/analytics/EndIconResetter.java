/*
 * Clears a TextInputLayout's end icon when initialized by removing its click listener, drawable
 * and content description, after passing 0 as the second argument to EndIconHandler.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.material.textfield.TextInputLayout;

public final class EndIconResetter
extends EndIconHandler {
    public EndIconResetter(TextInputLayout textInputLayout) {
        super(textInputLayout, 0);
    }

    @Override
    public final void initialize() {
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
