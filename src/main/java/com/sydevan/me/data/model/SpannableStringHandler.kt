/*
 * Bundles a text with its styling: a color that defaults to black, an optional background with its
 * color, and an optional typeface.
 */
package com.sydevan.me.data.model

import android.graphics.Color
import android.graphics.Typeface

class SpannableStringHandler(
    val text : String,
    val color: Int = Color.BLACK,
    val showBackground : Boolean = false,
    val backgroundColor : Int = 0,
    val typeface: Typeface? = null
) {

}
