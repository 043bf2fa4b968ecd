/*
 * Asks the user to confirm account deletion by filling a shared confirmation layout with
 * delete-specific icon, title, text and button labels. The host activity must be a
 * DeleteAccountHost, checked on attach. The positive button turns on the host's loader and asks
 * the view model to submit. The view model's submitState answer, observed with the view lifecycle,
 * turns the loader off, hands the host the next step number and closes the sheet. Every other
 * click only logs a cancel event and dismisses.
 */
package com.sydevan.me.deleteaccount.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.core.data.util.tracking.analytics.BaseActivity
import app.core.data.util.tracking.analytics.DeleteAccountFeedbackViewModel
import app.core.data.util.tracking.analytics.DeleteAccountHost
import app.core.data.util.tracking.analytics.DependencyProvider
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kfc.oman.R

/**
 * Step 1 of account deletion. On confirm the backend pre-check decides the next sheet: 3 (are you
 * sure) when the account can go, 2 (an order is still in progress) when it cannot.
 */
class DeleteAccountConfirmDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private var host: DeleteAccountHost? = null
    private var viewModel: DeleteAccountFeedbackViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checking here lets every later host call assume the activity handles the deletion steps,
        // and any other activity crashes on attach.
        if (context !is DeleteAccountHost) {
            throw IllegalStateException(context.resources.getString(R.string.host_must_implement_iloginhost))
        }
        host = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.delete_account_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatImageView>(R.id.iv_emoji)!!.setImageResource(R.drawable.ic_emoji_delete_acc_confirmation)
        view.findViewById<AppCompatTextView>(R.id.tv_header)!!.setText(R.string.s_delete_acc_dialog_title)
        view.findViewById<AppCompatTextView>(R.id.tv_description)!!.setText(R.string.s_we_will)
        view.findViewById<AppCompatButton>(R.id.btn_positive)!!.setText(R.string.s_confirm_del)
        view.findViewById<AppCompatButton>(R.id.btn_negative)!!.setText(R.string.cancel)
        view.findViewById<View>(R.id.btn_positive)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.btn_negative)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.iv_cross)!!.setOnClickListener(this)
        // Owned by this sheet, so the view model is cleared with it; the factory comes from the
        // DependencyProvider singleton.
        viewModel = ViewModelProvider(this, DependencyProvider.getInstance().viewModelFactory)
            .get(DeleteAccountFeedbackViewModel::class.java)
        viewModel?.submitState?.observe(viewLifecycleOwner) { canDelete ->
            if (canDelete != null) {
                host?.toggleLoader(false)
                // refused: the backend's reason (an order in progress) is shown with the next sheet
                if (!canDelete) (requireActivity() as BaseActivity).showToast(viewModel?.errorLiveData?.value)
                // Example: true opens step 3, false opens step 2; the sheet is dismissed
                // afterwards so only the next sheet remains.
                host?.onDeleteAccountStep(if (canDelete) 3 else 2)
                dismiss()
            }
        }
    }

    override fun onClick(view: View?) {
        // Anything but the positive button, including the cross and the negative button, takes the
        // cancel branch.
        when (view?.id) {
            R.id.btn_positive -> {
                viewModel?.trackEvent("DeleteAccountPopup", "Proceed", null, null)
                // Only the submitState observer turns this loader off again.
                host?.toggleLoader(true)
                viewModel?.submitDeletion()
            }
            else -> {
                viewModel?.trackEvent("DeleteAccountPopup", "Cancel", null, null)
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The host is cleared here and not in onDetach.
        host = null
    }
}
