/*
 * Shows one of three delete-account prompts in a bottom sheet dialog, picked by an integer passed
 * in its arguments, and routes button taps to event tracking, the hosting activity and a view
 * model. onAttach requires the host to implement DeleteAccountHost, onCreate reads the sheet type,
 * and onCreateView inflates the binding. onViewCreated then fills the image and localized texts,
 * wires the click listeners and obtains the view model that onClick uses. The binding is dropped
 * in onDestroyView, and the host and view model in onDestroy.
 */
package com.sydevan.me.deleteaccount.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydevan.me.App
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kfc.oman.R
import app.core.data.util.tracking.analytics.DeleteAccountConfirmationBinding
import app.core.data.util.tracking.analytics.DependencyProvider
import app.core.data.util.tracking.analytics.DeleteAccountFeedbackViewModel
import app.core.data.util.tracking.analytics.DeleteAccountHost
import app.core.data.util.tracking.analytics.Localizer
import androidx.lifecycle.ViewModelProvider

class DeleteAccountBottomsheet : BottomSheetDialogFragment(), View.OnClickListener {

	companion object{
		const val NONE = 0
		private const val BOTTSHEET_TYPE = "bottmsheet_type"

		// Sheet types passed in through the arguments bundle
		private const val USER_FOUND_BUT_HAS_ACTIVE_ORDER = 2
		private const val USER_CONFIRM_YES = 3
		private const val USER_CONFIRM_NO = 4

		/**
		 * Any integer is stored; values other than 2, 3 or 4 leave the layout's own texts, still
		 * wire the clicks, and report the popup name "AreYouSurePopup".
		 */
		fun newInstance(sheetType:Int) = DeleteAccountBottomsheet().apply {
			arguments = Bundle().apply {
				putInt(BOTTSHEET_TYPE, sheetType)
			}
		}
	}

	private var _binding:DeleteAccountConfirmationBinding? = null
	/**
	 * Throws if read outside the span between onCreateView and onDestroyView, because _binding is
	 * null there.
	 */
	private val binding: DeleteAccountConfirmationBinding
	get() = _binding!!

	private var host: DeleteAccountHost? = null
	/**
	 * Kept when there are no arguments or the key is missing, because onCreate passes this value
	 * as the default.
	 */
	private var sheetType: Int = USER_CONFIRM_YES

	private var viewModel: DeleteAccountFeedbackViewModel? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Set in onCreate, before the dialog is built, so the style applies to it.
		setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
		arguments?.let {
			this.sheetType = it.getInt(BOTTSHEET_TYPE, sheetType)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToRoot is false because the returned root is attached to the dialog for us.
		_binding = DeleteAccountConfirmationBinding.inflate(
			inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// An unknown sheet type matches no branch and skips this setup.
		when(sheetType){
			USER_CONFIRM_YES -> {
				_binding?.apply {
					ivEmoji.setImageResource(R.drawable.ic_emoji_delete_acc_confirmation)
					tvHeader.text = Localizer.getInstance(App.getAppContext()).getString(R.string.s_are_you_sure)
					tvDescription.text = Localizer.getInstance(App.getAppContext()).getString(R.string.s_we_will)
					btnPositive.text = Localizer.getInstance(App.getAppContext()).getString(R.string.s_confirm_del)
					btnNegative.text = Localizer.getInstance(App.getAppContext()).getString(R.string.cancel)
				}
			}
			USER_CONFIRM_NO -> {
				_binding?.apply {
					ivEmoji.setImageResource(R.drawable.ic_emoji_delete_acc_track_order)
					tvHeader.text = Localizer.getInstance(App.getAppContext()).getString(R.string.s_oops_order)
					tvDescription.text = Localizer.getInstance(App.getAppContext()).getString(R.string.s_account_deletion_and_deactivation)
					btnPositive.text = Localizer.getInstance(App.getAppContext()).getString(R.string.track_order).uppercase()
					btnNegative.text = Localizer.getInstance(App.getAppContext()).getString(R.string.cancel)
				}
			}
			USER_FOUND_BUT_HAS_ACTIVE_ORDER -> {
				_binding?.apply {
					ivEmoji.setImageResource(R.drawable.ic_emoji_account_deactivation)
					tvHeader.text = Localizer.getInstance(App.getAppContext()).getString(R.string.s_hope_this)
					tvDescription.text = Localizer.getInstance(App.getAppContext()).getString(R.string.s_your_info)
					btnPositive.text = Localizer.getInstance(App.getAppContext()).getString(R.string.s_deactivate_acc)
					btnNegative.text = Localizer.getInstance(App.getAppContext()).getString(R.string.cancel)
					// Only this prompt restyles the positive button, so the other two keep the
					// layout's default look.
					btnPositive.apply {
						setBackgroundResource(R.drawable.d_deactivate_acc_btn_bg)
						setTextColor(Localizer.getInstance(App.getAppContext()).getColor(R.color.white))
					}
				}
			}
		}
		// Listeners are set for every sheet type, and onClick tells the buttons apart by view id.
		_binding?.apply {
			btnPositive.setOnClickListener(this@DeleteAccountBottomsheet)
			btnNegative.setOnClickListener(this@DeleteAccountBottomsheet)
			ivCross.setOnClickListener(this@DeleteAccountBottomsheet)
		}
		setUpViewModelAndObservers()
	}

	private fun setUpViewModelAndObservers() {
		val factory = DependencyProvider.getInstance().viewModelFactory
		// The fragment is the owner, so this instance is retained for the fragment's scope and
		// shared with any other lookup through this fragment.
		viewModel = ViewModelProvider(this, factory).get(DeleteAccountFeedbackViewModel::class.java)
		viewModel?.deleteState?.observe(this) { }
		viewModel?.submitState?.observe(this) { }
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Failing here means host is always a DeleteAccountHost by the time a click can happen.
		if (context !is DeleteAccountHost) {
			throw IllegalStateException(
				context.resources.getString(R.string.host_must_implement_iloginhost)
			)
		}
		host = context
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the view references so the destroyed view hierarchy is not held.
		_binding = null
	}

	override fun onDestroy() {
		super.onDestroy()
		host = null
		viewModel = null
	}

	// Popup name reported with the tracked events
	fun getPopupName() = when(sheetType){
		USER_CONFIRM_NO -> "OrderInProgressPopup"
		USER_CONFIRM_YES -> "AreYouSurePopup"
		USER_FOUND_BUT_HAS_ACTIVE_ORDER -> "AttentionPleasePopup"
		else -> "AreYouSurePopup"
	}

	override fun onClick(view: View?) {
		when (view?.id) {
			R.id.iv_cross, R.id.btn_negative -> {
				viewModel?.trackEvent(getPopupName(), "Cancel", null, null)
				dismiss()
			}
			R.id.btn_positive -> {
				// The dialog is dismissed first. The calls below still work because host and
				// viewModel are only cleared in onDestroy.
				dismiss()
				when(sheetType) {
					USER_CONFIRM_YES -> {
						viewModel?.trackEvent(getPopupName(), "ConfirmDeletion", null, null)
						host?.setDeletionConfirmed(true)
						// Confirmation is passed to the host before the deletion is submitted.
						viewModel?.submitDeletion()
					}
					USER_CONFIRM_NO -> {
						viewModel?.trackEvent(getPopupName(), "TrackOrder", null, null)
						host?.setCurrentStep(5)
					}
					// This branch tracks no event, unlike the other two positive actions.
					USER_FOUND_BUT_HAS_ACTIVE_ORDER -> {
						host?.setCurrentStep(4)
					}
				}
			}
		}
	}
}
