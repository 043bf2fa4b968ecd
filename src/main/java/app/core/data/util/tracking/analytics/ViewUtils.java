/*
 * Looks up View's non-public computeFitSystemWindows method once through reflection, and tells
 * whether a view lays out right to left.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class ViewUtils {

    public static final Method computeFitSystemWindowsMethod;

    static {
        // Stays null when the lookup fails, so callers must check for null before invoking it.
        Method method = null;
        try {
            method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            // Made accessible so it can be invoked even though it is not public.
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException unused) {
            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
        }
        computeFitSystemWindowsMethod = method;
    }

    public static boolean isRtl(View view) {
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        return ViewCompat.Api17Impl.getLayoutDirection(view) == 1;
    }
}
