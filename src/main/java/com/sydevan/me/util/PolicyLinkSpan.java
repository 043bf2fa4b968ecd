package com.sydevan.me.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kfc.oman.R;

/**
 * Custom clickable span for the policy link.
 * <p>
 * When tapped it calls {@link DialogHelper.CountryChangeListener#onSkip()}.
 * Styled like {@link TermsLinkSpan}.
 */
public final class PolicyLinkSpan extends ClickableSpan {

    /**
     * Callback used to trigger {@link DialogHelper.CountryChangeListener#onSkip()}
     * when the user taps the link.
     */
    public final DialogHelper.CountryChangeListener callback;

    /** Context used to resolve the link colour from the app's colour resources. */
    public final Context context;

    public PolicyLinkSpan(DialogHelper.CountryChangeListener callback, FragmentActivity context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // No null check, unlike TermsLinkSpan; a null callback throws when tapped.
        callback.onSkip();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The same colour as TermsLinkSpan so both links look alike.
        ds.setColor(context.getColor(R.color.c_3a3a3a));
    }
}
