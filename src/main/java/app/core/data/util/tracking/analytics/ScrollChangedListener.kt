package app.core.data.util.tracking.analytics

/** Told how far a scrolling screen has moved (scrollY) out of how far it can (maxY). */
interface ScrollChangedListener {
    fun onScrollChanged(scrollY: Int, maxY: Int)
}
