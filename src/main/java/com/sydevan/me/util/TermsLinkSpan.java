package com.sydevan.me.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kfc.oman.R;

/**
 * Custom clickable span for the terms link.
 * <p>
 * When tapped it calls {@link DialogHelper.CountryChangeListener#onDismiss2()}
 * if a listener is present. Styled like {@link PolicyLinkSpan}.
 */
public final class TermsLinkSpan extends ClickableSpan {

    /**
     * Callback used to trigger {@link DialogHelper.CountryChangeListener#onDismiss2()}
     * when the user taps the terms link.
     */
    public final DialogHelper.CountryChangeListener callback;

    /** Context used to resolve the link colour from the app's colour resources. */
    public final Context context;

    /**
     * @param listener callback notified when the user taps the link
     * @param context  context for colour resolution
     */
    public TermsLinkSpan(DialogHelper.CountryChangeListener listener,
                  FragmentActivity context) {
        this.callback = listener;
        this.context = context;
    }

    /**
     * Handles the tap by invoking the listener's {@code onDismiss2()} callback
     * when a listener is present.
     */
    @Override
    public final void onClick(View view) {
        // Unlike PolicyLinkSpan, this tolerates a null listener, so tapping the link then does
        // nothing.
        if (callback != null) {
            callback.onDismiss2();
        }
    }

    /**
     * Keeps the default {@link ClickableSpan} styling and sets the link colour
     * to {@code R.color.c_3a3a3a}.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        // The super call keeps the underline; only the colour is overridden.
        super.updateDrawState(ds);
        ds.setColor(context.getColor(R.color.c_3a3a3a));
    }
}
