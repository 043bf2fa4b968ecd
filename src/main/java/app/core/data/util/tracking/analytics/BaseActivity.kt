package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.sydevan.me.util.DialogHelper
import java.util.Locale

/** Parent of the app's activities: fragment navigation, status bar, language and the loader. */
open class BaseActivity : AppCompatActivity() {

    private var loader: Dialog? = null

    /** An update the main API signals (X-skip: 1 forced, else optional) is offered once, over any screen. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponent.getInstance().currencyHelper.updateEvents.observe(this) { event ->
            event?.contentIfNotHandled?.let { DialogHelper.showUpdateDialog(it.toInt(), this) }
        }
    }

    /** Puts the fragment in the container in place of the one shown, undone by back. */
    open fun replaceFragment(containerId: Int, fragment: Fragment, tag: String?) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
            .addToBackStack(tag).commitAllowingStateLoss()
    }

    /** Puts the fragment over the container's content, undone by back. */
    open fun addFragment(containerId: Int, fragment: Fragment, tag: String?) {
        supportFragmentManager.beginTransaction().add(containerId, fragment, tag)
            .addToBackStack(tag).commitAllowingStateLoss()
    }

    /** Clears the back stack and makes the fragment the container's first screen. */
    open fun setRootFragment(containerId: Int, fragment: Fragment, tag: String?) {
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }

    /** Colors the status bar; darkIcons asks for dark icons on a light bar. */
    open fun setStatusBarColor(color: Int, darkIcons: Boolean) {
        window.statusBarColor = color
        val decor = window.decorView
        decor.systemUiVisibility = if (darkIcons)
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** Switches this activity's resources and the Localizer to the language ("en", "ar"). */
    open fun applyLanguage(language: String?) {
        if (language.isNullOrEmpty()) return
        Localizer.setLanguage(language)
        val locale = Locale(language.lowercase(Locale.ENGLISH))
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    open fun showLoader() {
        if (isFinishing) return
        val dialog = loader ?: Dialog(this).also {
            it.setContentView(ProgressBar(this))
            it.setCancelable(false)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loader = it
        }
        if (!dialog.isShowing) dialog.show()
    }

    open fun hideLoader() {
        loader?.takeIf { it.isShowing }?.dismiss()
    }

    open fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    open fun showErrorMessage(message: String?) = showToast(message)

    override fun onDestroy() {
        hideLoader()
        super.onDestroy()
    }

    companion object {
        /** Set once the user has refused the phone-number hint, so it is not asked again. */
        @JvmField
        var skipCredentialRequest = false
    }
}
