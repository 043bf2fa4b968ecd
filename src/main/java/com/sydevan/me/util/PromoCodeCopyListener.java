package com.sydevan.me.util;

import android.content.Context;
import android.view.View;

import com.sydevan.me.App;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.PromoCodeBinding;

/**
 * Click listener for the "copy" icon in the promo-code bottom sheet.
 * <p>
 * When tapped, this listener passes the promo code text, with the copy label
 * removed, to {@link CommonUtils#copyToClipboard} under the "Promo Code" label.
 */
public final class PromoCodeCopyListener implements View.OnClickListener {

    /** Context used for resolving the label strings. */
    public final Context context;

    /** View binding exposing the promo code text view. */
    public final PromoCodeBinding binding;

    public PromoCodeCopyListener(Context context, PromoCodeBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Build the clipboard label from localised resource
        String label = context.getString(R.string.promo_code);

        // Remove the copy label text to get the bare promo code
        String rawCode = binding.promoCodeText.getText()
                .toString()
                .replace(context.getString(R.string.promo_code_copy), "");

        // The application context is used for the clipboard while the Activity context resolves
        // strings.
        CommonUtils.copyToClipboard(App.appContext, label, rawCode);
    }
}
