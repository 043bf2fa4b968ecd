/*
 * Shows one shared loading dialog with an animation. The object keeps a single Dialog across
 * screens. showProgressDialog decides whether to build, re-show or rebuild it, based on which
 * context created it. hideProgressDialog only dismisses it, so the same instance can be shown
 * again later.
 */
package com.pelrolia.sdk.presentation.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import com.pelrolia.sdk.databinding.LoyaltyLoaderBinding

object LoyaltyProgressLoader {

    /**
     * Kept after dismissal so later calls can reuse it; it is replaced when a different screen
     * asks for the loader.
     */
    private var dialog: Dialog? = null

    /**
     * Builds, sizes and shows a new dialog for the context and stores it in dialog; with a null
     * context it returns null and leaves dialog unchanged.
     */
    private fun showProgressLoader(context: Context?, cancelable: Boolean,animation:String?): Dialog? {
        context?.let {
             dialog = Dialog(it)
            val view = LoyaltyLoaderBinding.inflate(LayoutInflater.from(context))
            dialog?.setContentView(view.root)
            val animationView = view.ivLoader
            // The layout's animation is replaced only when a non-empty name is given.
            if (!TextUtils.isEmpty(animation)) {
                animationView.setAnimation(animation)
            }
            // With false, touching outside the dialog does not dismiss it.
            dialog?.setCanceledOnTouchOutside(cancelable)
            if (dialog?.window != null) {
                // Copies the current window attributes, then sets wrap-content size and a
                // transparent background, so only the loader view is visible.
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog?.window!!.attributes)
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window!!.attributes = layoutParams
            }

            dialog?.show()
            return dialog
        }

        return null
    }


    fun hideProgressDialog(context: Context?) {
        // Dismisses but keeps the instance; the context is checked only for null.
        if (context != null && dialog != null) {
            if (dialog!!.isShowing) dialog!!.dismiss()
        }
    }


    fun showProgressDialog(context: Context?) {
        if (dialog == null) {
            // First use: build the dialog for this context.
            dialog = showProgressLoader(context, false,"LoyaltyLoader.json")!!
        } else if (context != null && !(context as Activity).isFinishing) {
            // The dialog's context wraps the one it was built with, so comparing base contexts by
            // identity shows whether this screen owns it.
            if ((dialog!!.context as? ContextWrapper)?.baseContext !== context) {
                // The shared dialog belongs to another screen; build one for this context
                if (dialog!!.isShowing) dialog!!.dismiss()
                dialog = showProgressLoader(context, false,"LoyaltyLoader.json")
            } else if (!dialog!!.isShowing) {
                // Showing can throw BadTokenException when the owning window is no longer valid.
                try {
                    dialog!!.show()
                } catch (exception: WindowManager.BadTokenException) {
                    // The window token is stale; build a fresh dialog for this context
                    dialog = null
                    dialog = showProgressLoader(context, false,"LoyaltyLoader.json")
                    dialog?.show()
                }
            }
        }
    }

}
