/*
 * Shows and hides one indefinite snackbar whose built-in text is hidden and replaced by an
 * inflated custom layout with a message and a retry action. The object holds that one snackbar
 * reference, which both methods share: showing assigns it, a dismissal callback clears it, and
 * hiding dismisses it and clears it.
 */
package com.pelrolia.sdk.presentation.common.utils

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.pelrolia.sdk.R
import com.pelrolia.sdk.databinding.LoyaltyCustomSnackBarBinding
import com.pelrolia.sdk.presentation.common.callback.LoyaltySnackBarListener

object LoyaltySnackBarUtils {

    private var snackBar: Snackbar? = null

    fun hideCustomizedSnackBar() {
        // Dismisses only when the snackbar reports true; the reference is cleared either way.
        if (snackBar?.isShown == true) {
            snackBar?.dismiss()
        }
        snackBar = null

    }

    fun showCustomizedSnackBar(
        clContainer: CoordinatorLayout,
        message: String,
        listener: LoyaltySnackBarListener
    ) {
        // Because the length is indefinite, the bar stays until retry or hideCustomizedSnackBar
        // dismisses it.
        snackBar = Snackbar.make(
            clContainer, message,
            Snackbar.LENGTH_INDEFINITE
        )
        snackBar?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // The identity check stops a late dismissal of an older bar from clearing a newer
                // one assigned by a later show call.
                if (snackBar === transientBottomBar) snackBar = null
            }
        })
        val snackBarLayout = snackBar?.view as Snackbar.SnackbarLayout
        snackBarLayout.setPadding(0, 0, 0, 0)

        val textView = snackBarLayout.findViewById<View>(R.id.snackbar_text) as TextView
        // The default text is made invisible so that only the custom layout's copy of the message
        // shows.
        textView.visibility = View.INVISIBLE

        val snackBarView: LoyaltyCustomSnackBarBinding =
            LoyaltyCustomSnackBarBinding.inflate(LayoutInflater.from(clContainer.context))
        snackBarView.tvSnackbarMsg.text = message
        snackBarView.tvRetry.setOnClickListener {
            // The bar is dismissed before the listener runs.
            snackBar?.dismiss()
            listener.snackBarCtaClicked()
        }

        snackBarLayout.setBackgroundColor(clContainer.context.getColor(R.color.transparent))
        snackBarLayout.addView(snackBarView.root, 0)
        snackBar?.show()

    }
}
