package app.core.data.util.tracking.analytics;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;

/** Inflates list rows, and tells whether the app is shown in Arabic (right to left). */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static boolean isArabic() {
        return PrefManager.isArabicLanguage();
    }

    /** A large or extra-large screen (tablets), which gets the bigger steppers. */
    public static boolean isLargeScreen() {
        int size = App.appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Arabic, the app's only right-to-left language, is laid out right to left. */
    public static boolean isRtl() {
        return isArabic();
    }
}
