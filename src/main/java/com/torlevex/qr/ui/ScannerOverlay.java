/*
 * Paints the dim paint over the four bands outside the rectangle given by leftPos, topPos,
 * rightPos and bottomPos, then a 4-pixel white outline on that rectangle. The positions are public
 * fields written from outside and read through the getters.
 */
package com.torlevex.qr.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the camera preview around the scan window and draws the window's border. The window edges
 * are set from the measured scan frame by LayoutSyncTask.
 */
public class ScannerOverlay extends View {
    public int leftPos;
    public int topPos;
    public int rightPos;
    public int bottomPos;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScannerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
    }

    public int getLeftPos() {
        return leftPos;
    }

    public int getTopPos() {
        return topPos;
    }

    public int getRightPos() {
        return rightPos;
    }

    public int getBottomPos() {
        return bottomPos;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the all-zero start state and any inverted box. Until the window has a width and a
        // height above zero, nothing is dimmed and the preview shows in full.
        if (rightPos <= leftPos || bottomPos <= topPos) {
            return;
        }
        // Full-width strips above topPos and below bottomPos, then side strips spanning only
        // topPos to bottomPos, so no pixel is dimmed twice and the window stays clear.
        canvas.drawRect(0, 0, getWidth(), topPos, dimPaint);
        canvas.drawRect(0, bottomPos, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, topPos, leftPos, bottomPos, dimPaint);
        canvas.drawRect(rightPos, topPos, getWidth(), bottomPos, dimPaint);
        // STROKE draws only the outline, and the width is centred on the edge, so half of it falls
        // inside the window.
        canvas.drawRect(leftPos, topPos, rightPos, bottomPos, borderPaint);
    }
}
