/*
 * Text span that applies a given Typeface object to both drawing and measuring, so the measured
 * width matches the drawn text. Before switching typefaces, applyTypeface fakes the bold and
 * italic that the paint's previous typeface carried but the new one lacks.
 */
package com.sydevan.me.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface type) {
        super("");
        typeface = type;
    }

    public static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            // A paint with no typeface counts as normal style 0, so nothing is faked.
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles of the old typeface that the new one lacks are faked on the paint.
        int fake = oldStyle & ~tf.getStyle();
        // Example: old style BOLD_ITALIC (3) and new style ITALIC (2) give fake = 3 & ~2 = 1, so
        // only fake bold is set.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs right to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
