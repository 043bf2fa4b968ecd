/*
 * Draws one white dot per ViewPager page and makes the dot of the selected page opaque.
 * setViewPager attaches this view as the pager's page listener and builds the dots once from the
 * adapter's count. A later change in page count shows only after another setViewPager call,
 * because onPageSelected only changes the dots' alphas.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.cicleindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * Row of dots under the banner pager, one per page; the dot of the current page is opaque.
 */
class CircleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(viewPager: ViewPager) {
        // Detaches from any earlier pager so that its page changes stop moving these dots.
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        // A pager without an adapter gets no dots.
        createIndicators(viewPager.adapter?.count ?: 0, viewPager.currentItem)
    }

    private fun createIndicators(count: Int, current: Int) {
        removeAllViews()
        // 6dp in pixels: at density 3 this is 18px, with 9px margins on each side.
        val size = (6 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.WHITE)
            }
            dot.layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            dot.alpha = if (i == current) 1f else 0.5f
            addView(dot)
        }
    }

    override fun onPageSelected(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == position) 1f else 0.5f
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
