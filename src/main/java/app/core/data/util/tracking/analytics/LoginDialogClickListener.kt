package app.core.data.util.tracking.analytics

import android.content.DialogInterface
import com.facebook.login.widget.LoginButton

/**
 * Dialog click listener for confirm action.
 * Handles logout confirmation dialog button click.
 */
class LoginDialogClickListener(
    val loginManager: LoginManager
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Logout runs only while LoginButton.b is not flagged as crashing; otherwise the click
        // does nothing.
        if (!CrashShield.isObjectCrashing(LoginButton.b::class.java)) {
            try {
                // Perform logout
                loginManager.logOut()
            } catch (e: Throwable) {
                // Any failure is reported against LoginButton.b rather than rethrown, so the
                // dialog callback never throws.
                CrashShield.handleThrowable(e, LoginButton.b::class.java)
            }
        }
    }
}
