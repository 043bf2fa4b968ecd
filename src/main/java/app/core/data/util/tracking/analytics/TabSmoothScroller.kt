package app.core.data.util.tracking.analytics

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls the list to a tab's group with the group's first row snapped to the top. */
class TabSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
