package app.core.data.util.tracking.analytics

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener

/** A rider-tracking header animation that fails to load gives way to the header image. */
class LottieFailureListener(
    private val fragment: BaseFragment,
    private val lottie: LottieAnimationView,
    private val image: AppCompatImageView
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        lottie.visibility = View.GONE
        image.visibility = View.VISIBLE
    }
}
