/*
 * Holds a corner type and four corner radii, copied once from a mutable Builder or set to zero by
 * the no-argument constructor. AttributeReader reads a radius in pixels from a styled attribute
 * array, falling back to a default. toRadiiArray then clamps each radius to a limit and lays them
 * out as x/y pairs for the top-left, top-right, bottom-right and bottom-left corners.
 */
package app.core.data.util.tracking.analytics

import android.content.res.TypedArray
import android.util.TypedValue
import kotlin.math.min

class CornerRadii {
    val cornerType: Int

    val topLeftRadius: Float

    val topRightRadius: Float

    val bottomRightRadius: Float

    val bottomLeftRadius: Float

    constructor(builder: Builder) {
    // Values are copied at construction, so changing the Builder afterwards does not alter this
    // object.
    cornerType = builder.cornerType
    topLeftRadius = builder.topLeftRadius
    topRightRadius = builder.topRightRadius
    bottomRightRadius = builder.bottomRightRadius
    bottomLeftRadius = builder.bottomLeftRadius
}

    constructor() {
    cornerType = 0
    topLeftRadius = 0f
    topRightRadius = 0f
    bottomRightRadius = 0f
    bottomLeftRadius = 0f
}

    class Builder {
        var cornerType: Int = 0

        var topLeftRadius =0.0f

        var topRightRadius =0.0f

        var bottomRightRadius =0.0f

        var bottomLeftRadius =0.0f
    }


    /** Reads attributes for creating CornerRadii from a style.  */
    object AttributeReader {
        /** Read a dimension if it exists in the array. If not then just use the default value given. */
       @JvmStatic
       fun readDimension(a: TypedArray, index: Int, defaultValue: Float): Float {
            val value = a.peekValue(index)
            // Only dimension-typed values are converted; any other type, or an absent index, gives
            // the default. At a density of 2, a value of 8dp gives 16f, rounded to whole pixels.
            return if (value != null && value.type == TypedValue.TYPE_DIMENSION) {
                TypedValue.complexToDimensionPixelSize(value.data, a.resources.displayMetrics)
                    .toFloat()
            } else {
                defaultValue
            }
        }
    }


    fun toRadiiArray(borderRadiusLimit: Float): FloatArray {
    // Each corner is clamped to the limit, so with a limit of 10, a 24 px corner becomes 10 and a
    // 6 px corner stays 6; each value is then repeated for both axes.
    val topLeftRadiusPx = min(borderRadiusLimit, topLeftRadius)
    val topRightRadiusPx = min(borderRadiusLimit, topRightRadius)
    val bottomRightRadiusPx = min(borderRadiusLimit, bottomRightRadius)
    val bottomLeftRadiusPx = min(borderRadiusLimit, bottomLeftRadius)
    return floatArrayOf(
        topLeftRadiusPx,
        topLeftRadiusPx,
        topRightRadiusPx,
        topRightRadiusPx,
        bottomRightRadiusPx,
        bottomRightRadiusPx,
        bottomLeftRadiusPx,
        bottomLeftRadiusPx
    )
}

    companion object {
        @JvmField
        val EMPTY: AttributeReader =  AttributeReader
    }
}
