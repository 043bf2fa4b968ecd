package app.core.data.util.tracking.analytics

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of fragment_kfcare_webview: the root layout, the splash shown while the page
 * loads (cons_kf_care_splash) and its close cross (iv_kfcare_cross).
 */
class FragmentLayoutBinding(
    private val rootView: ConstraintLayout,
    @JvmField val layoutRoot: ConstraintLayout,
    @JvmField val loadingView: ConstraintLayout,
    @JvmField val splashView: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
