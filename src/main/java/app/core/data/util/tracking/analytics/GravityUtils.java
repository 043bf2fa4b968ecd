/*
 * Static wrappers that forward straight to android.view.Gravity to place a rectangle of a given
 * size inside a container, taking layout direction into account.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityUtils {
    /**
     * Like apply, but the placed rectangle is also shifted by xAdj and yAdj; the result is written
     * into outRect.
     */
    public static void applyWithOffset(int gravity, int w,int h,Rect container, int xAdj, int yAdj, Rect outRect, int layoutDirection){
        Gravity.apply(gravity,w,h,container,xAdj,yAdj,outRect,layoutDirection);
    }

    public static void apply(int gravity, int w,int h,Rect container,Rect outRect, int layoutDirection){
        Gravity.apply(gravity,w,h,container,outRect,layoutDirection);
    }

    /**
     * Moves or clips inoutObj in place so it fits displayFrame; it is meant to run after a
     * rectangle has been placed.
     */
    public static void applyToDisplay(int gravity, Rect displayFrame, Rect inoutObj, int layoutDirection){
        Gravity.applyDisplay(gravity,displayFrame,inoutObj,layoutDirection);
    }
}
