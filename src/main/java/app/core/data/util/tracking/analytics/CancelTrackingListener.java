package app.core.data.util.tracking.analytics;

import android.content.DialogInterface;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.Locale;

/**
 * A dialog closed by back press or an outside touch. Kind 0: the minimum-amount dialog, logged like
 * its OK button (OkGotItClickListener) as dismissed. Kind 1: the non-serviceable country sheet,
 * logged as cancelled unless a choice was made (flags[0]).
 */
public final class CancelTrackingListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object subject;
    public final String screen;
    public final Object extra;

    public CancelTrackingListener(ProductDbDto product, String screen, String source, int kind) {
        this.kind = kind;
        this.subject = product;
        this.screen = screen;
        this.extra = source;
    }

    public CancelTrackingListener(boolean[] flags, String screen, CountrySpecificValidation validation, int kind) {
        this.kind = kind;
        this.subject = flags;
        this.screen = screen;
        this.extra = validation;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (kind == 0) {
            ProductDbDto product = (ProductDbDto) subject;
            if (product != null) {
                String details = String.format(Locale.ENGLISH, "%d, %s, %s",
                        product.getId(), product.getName(), product.getFinalPrice());
                FirebaseEventTracker.trackEvent("DismissedOkGotIt", screen, (String) extra, details, AnalyticsSession.getSessionId());
            }
        } else if (!((boolean[]) subject)[0]) {
            EventTracker.trackCountryChange(screen, ((CountrySpecificValidation) extra).getCountry(), "Cancel");
        }
    }
}
