package app.core.data.util.tracking.analytics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.sydevan.me.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Finds views of a bound layout and formats the server's dates and times for the screens. */
public final class ViewFinder {
    /** The format the server sends dates in, e.g. an order's createdAt. */
    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Map navigation is off when no installed app can open a geo: link. */
    public static boolean isDisabled() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
        return intent.resolveActivity(App.appContext.getPackageManager()) == null;
    }

    /** Rewrites value from inPattern to outPattern, e.g. "2024-01-05 18:30" to "06:30 PM"; "" if it does not parse. */
    public static String formatDate(String value, String inPattern, String outPattern) {
        if (value == null) return "";
        try {
            return new SimpleDateFormat(outPattern, Locale.ENGLISH)
                    .format(new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(value));
        } catch (ParseException e) {
            return "";
        }
    }

    /** Formats a date the server sent, e.g. "2024-01-05T18:30:00Z" with "dd MMM yyyy" gives "05 Jan 2024". */
    public static String formatDate(String value, String outPattern) {
        if (value == null) return "";
        SimpleDateFormat in = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH);
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return formatDate(in.parse(value).getTime(), outPattern);
        } catch (ParseException e) {
            return "";
        }
    }

    /** Formats a time in epoch milliseconds (the order times), e.g. with "dd MMM yyyy". */
    public static String formatDate(long millis, String outPattern) {
        return new SimpleDateFormat(outPattern, Locale.ENGLISH).format(new Date(millis));
    }
}
