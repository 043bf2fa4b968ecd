package app.core.data.util.tracking.analytics

import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of the map store screen's count-change bottom view, the no-store drawer (its root only is used). */
class CountChangeBottomViewBinding(val root: ConstraintLayout)
