/*
 * Draws a set of `Graphic` objects over other content, with `lock` guarding `graphics` between the
 * thread that changes it and the UI thread that draws it. `getGraphics` returns a snapshot copy
 * taken under the lock. `onDraw` walks the live set while holding the same lock.
 */
package com.torlevex.qr.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * A `HashSet`, so drawing order is not fixed and adding the same `Graphic` twice keeps one
     * entry.
     */
    public final HashSet graphics;
    /**
     * Both scale factors start at 1.0, meaning no scaling, until set from outside.
     */
    public float heightScaleFactor;
    public final Object lock;
    public float widthScaleFactor;

    public static abstract class Graphic {
        /**
         * Takes no canvas, so each `Graphic` must obtain what it draws on by itself.
         */
        public abstract void draw();
    }

    public GraphicOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.lock = new Object();
        this.widthScaleFactor = 1.0f;
        this.heightScaleFactor = 1.0f;
        this.graphics = new HashSet();
    }

    public List<T> getGraphics() {
        Vector vector;
        synchronized (this.lock) {
            // Copying into a new `Vector` under the lock lets callers iterate without holding the
            // lock or racing with changes to the set.
            vector = new Vector(this.graphics);
        }
        return vector;
    }

    public float getHeightScaleFactor() {
        return this.heightScaleFactor;
    }

    public float getWidthScaleFactor() {
        return this.widthScaleFactor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Holding the lock for the whole loop keeps the iterator valid while other threads are
        // blocked from changing the set.
        synchronized (this.lock) {
            Iterator it = this.graphics.iterator();
            while (it.hasNext()) {
                ((Graphic) it.next()).draw();
            }
        }
    }
}
