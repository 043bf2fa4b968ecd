package app.core.data.util.tracking.analytics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.WebDialog

/**
 * Web dialog result callback listener.
 * Handles LoginFragment result and finishes activity with success.
 */
class WebDialogResultListener(
    val fragment: LoginFragment
) : WebDialog.c {

    override fun a(bundle: Bundle?, exception: FacebookException?) {
        // Set the result for the hosting activity
        val activity = fragment.activity

        // A fragment no longer attached has no activity, so no result is set.
        val act = activity ?: return

        val intent = Intent()
        // A null bundle still yields RESULT_OK, with an empty extras set; the exception argument
        // is never read.
        intent.putExtras(bundle ?: Bundle())
        act.setResult(Activity.RESULT_OK, intent)
        act.finish()
    }
}
