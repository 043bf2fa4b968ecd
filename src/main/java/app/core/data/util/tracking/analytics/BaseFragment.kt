/*
 * Routes keyboard, loader and toast requests through the host activity or the focused view. Each
 * one does nothing when the fragment is detached or has no view.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.torlevex.api.model.base.FailureResponse

/** Parent of the app's fragments: keyboard, loader and messages through the host activity. */
open class BaseFragment : Fragment() {

    open fun hideKeyboard() {
        // Uses the activity's focused view first, then the fragment's own root. With neither there
        // is no window token, so it returns quietly.
        val view = activity?.currentFocus ?: view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    open fun showKeyboard() {
        val view = activity?.currentFocus ?: view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The loader belongs to BaseActivity, so under any other host activity this does nothing.
     */
    open fun showProgress() {
        (activity as? BaseActivity)?.showLoader()
    }

    open fun hideProgress() {
        (activity as? BaseActivity)?.hideLoader()
    }

    open fun showMessage(message: String?) {
        // A missing context means the fragment is detached; a null or empty message shows no
        // toast.
        val context = context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    open fun showToast(message: String?) = showMessage(message)

    open fun showErrorMessage(message: String?) {
        showMessage(message)
    }

    /** A failure the screen does not handle itself (401/410 from the session): its message is shown. */
    open fun handleFailureResponse(failure: FailureResponse?) {
        showErrorMessage(failure?.message)
    }
}
