/*
 * Every ShapeLayer call goes to the layers in list order, so on the same canvas the FlatShape
 * outline is drawn before the second layer's.
 */
package app.core.data.util.tracking.analytics

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import soup.neumorphism.NeumorphShapeDrawable
import soup.neumorphism.internal.shape.FlatShape

/**
 * Combines a [FlatShape] layer with a second shape layer and forwards every call to both.
 */
class NeumorphShapeComposite(
    drawableState: NeumorphShapeDrawable.a
) : ShapeLayer {
    /**
     * Both layers start from the same drawable state, and setDrawableState later replaces it in
     * each layer.
     */
    val layers: List<ShapeLayer> = CollectionHelper.listOf(
        FlatShape(drawableState),
        soup.neumorphism.internal.shape.a(
            drawableState
        )
    )

    override fun setDrawableState(drawableState: NeumorphShapeDrawable.a) {
        for (layer : ShapeLayer in layers) {
            layer.setDrawableState(drawableState)
        }
    }

    override fun setBounds(bounds: Rect) {
        for (layer: ShapeLayer in layers) {
            layer.setBounds(bounds)
        }
    }

    override fun drawOutline(canvas: Canvas, outlinePath: Path) {
        for (layer: ShapeLayer in layers) {
            layer.drawOutline(canvas, outlinePath)
        }
    }
}
