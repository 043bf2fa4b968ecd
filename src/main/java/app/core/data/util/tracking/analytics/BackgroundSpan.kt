/*
 * Draws a span's text over a drawable stretched behind it, padded by the four pad fields, and
 * reserves room for that padding when the layout measures the span.
 */
package app.core.data.util.tracking.analytics

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

class BackgroundSpan(val drawable: Drawable?, val backgroundColor: Int) : ReplacementSpan() {
    val padLeft = 5f
    val padTop = 5f
    val padRight = 5f
    val padBottom = 5f

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        text?.let {
            val width = paint.measureText(text, start, end)
            // Horizontal padding is counted twice on each side: with every pad at 5, the drawable
            // starts 10 px left of x and ends 10 px past the text width.
            val left = x - padLeft - padRight
            val right = x + width + padLeft + padRight
            var _top = y + paint.ascent() - padTop - padBottom
            var _bottom = y + paint.descent() + padTop + padBottom
            drawable?.setBounds(left.toInt(), _top.toInt(), right.toInt(), _bottom.toInt())
            drawable?.draw(canvas)
            // The shared Paint's color is saved and restored so that text drawn after this span
            // keeps its own color.
            val primary = paint.color
            paint.color = backgroundColor
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
            paint.color = primary
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val width = paint.measureText(text, start, end)
        if (fm != null) {
            val actualHeight = (fm.descent - fm.ascent)
            // Example: ascent -30 and descent 10 give a height of 40, so halfHeight is (20 + 40) /
            // 2 = 30 and the line box becomes symmetric around the baseline.
            val halfHeight = (((padTop + padBottom) * 2 + actualHeight) / 2).toInt()
            fm.ascent = -halfHeight
            fm.descent = halfHeight
            fm.top = -halfHeight
            fm.bottom = halfHeight
        }
        // Width matches draw: the text width plus 20 px of padding.
        return ((padLeft + padRight) * 2 + width).toInt()
    }
}
