/*
 * Collects optional feedback on why an account is being deleted, as selected key areas plus free
 * text, and then starts the deletion through a view model. On attach the fragment requires its
 * activity to be a DeleteAccountHost. On view creation it observes the view model's UI state,
 * errors, key-area list and delete result, then asks it to load the key areas. The key-area
 * adapter is given this fragment as its selection listener, and that callback re-checks whether
 * the proceed button is enabled. Proceed and skip both track an event, show the host's loader and
 * call deleteAccount, and the deleteState observer reports the result back to the host.
 */
package com.sydevan.me.deleteaccount.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.sydevan.me.App
import com.kfc.oman.R
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.DeleteAccountFeedbackViewModel
import app.core.data.util.tracking.analytics.DeleteAccountHost
import app.core.data.util.tracking.analytics.DependencyProvider
import app.core.data.util.tracking.analytics.FeedbackFragmentBinding
import app.core.data.util.tracking.analytics.FeedbackKeyAreaAdapter
import app.core.data.util.tracking.analytics.KeyAreaTextWatcher
import app.core.data.util.tracking.analytics.Localizer
import androidx.lifecycle.ViewModelProvider

class DeleteAccountFeedbackFragment : BaseFragment(), View.OnClickListener,
    FeedbackKeyAreaAdapter.KeyAreaSelectionListener {


    private var viewModel: DeleteAccountFeedbackViewModel? = null
    private var host: DeleteAccountHost? = null
    private var keyAreas: List<FeedbackKeyArea> = emptyList()
    private var binding: FeedbackFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any activity that is not a DeleteAccountHost fails here at attach time, so later host
        // calls can rely on the cast.
        if (context is DeleteAccountHost) {
            host = context
        } else {
            throw IllegalStateException(context.resources.getString(R.string.host_must_implement_iloginhost))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The host reference is cleared in onDestroy, so callbacks after that point skip their
        // host calls through the safe calls.
        host = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = FeedbackFragmentBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later binding access uses safe calls, so callbacks that arrive after the view is
        // destroyed do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding?.toolbar?.title?.text =
            Localizer.getInstance(App.getAppContext()).getString(R.string.s_final_step)
        viewModel =
            ViewModelProvider(this, DependencyProvider.getInstance().viewModelFactory).get(
                DeleteAccountFeedbackViewModel::class.java
            )

        viewModel?.uiStateLiveData?.observe(viewLifecycleOwner) { state ->
            state?.let {
                val context = App.getAppContext()
                // Only the value INITIAL_STATE gets the white final-step title. Any other state
                // switches to the dialog title in the primary dark colour.
                if (it == INITIAL_STATE) {
                    binding?.toolbar?.title?.text =
                        Localizer.getInstance(context).getString(R.string.s_final_step)
                    binding?.toolbar?.title?.setTextColor(
                        Localizer.getInstance(context).getColor(R.color.white)
                    )

                } else {
                    binding?.toolbar?.title?.setText(R.string.s_delete_acc_dialog_title)
                    binding?.toolbar?.title?.setTextColor(
                        Localizer.getInstance(context).getColor(R.color.colorPrimaryDark)
                    )
                }
            }
        }
        viewModel?.errorLiveData?.observe(viewLifecycleOwner) { message ->
            message?.let {
                showMessage(it)
            }
        }
        viewModel?.keyAreasLiveData?.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                // The list is stored because selectedKeyAreasText reads the isSelected flags from
                // this same list, which the adapter is also given.
                keyAreas = it
                binding?.content?.rvKeyArea?.adapter = FeedbackKeyAreaAdapter(it, this)
            }
        }
        viewModel?.deleteState?.observe(viewLifecycleOwner) { deleted ->
            host?.toggleLoader(false)
            if (deleted == true) host?.onAccountDeleted()
        }
        viewModel?.loadKeyAreas()
        binding?.btnProceed?.setOnClickListener(this)
        binding?.tvSkipAndDel?.setOnClickListener(this)
        binding?.consMain?.setOnClickListener(this)
        binding?.toolbar?.ivBack?.setOnClickListener(this)

        // The counter is filled in once before any typing, so it shows the starting text length.
        updateCharCount()
        binding?.content?.etDeleteFeedback?.addTextChangedListener(KeyAreaTextWatcher(this))
        // The key-area list is still empty until it loads, so with no text entered the button
        // starts disabled and grey.
        updateSubmitButton()
    }

    override fun onKeyAreaSelectionChanged() {
        updateSubmitButton()
    }

    fun updateSubmitButton() {
        val button = binding?.btnProceed ?: return

        val keySelected = !CartTextFormatter.isEmpty(selectedKeyAreasText())
        val textEntered =
            !CartTextFormatter.isEmpty(binding?.content?.etDeleteFeedback?.text.toString().trim())

        // Either input alone is enough. For example, no area selected and text of "  " trims to
        // empty, which gives a disabled grey button.
        button.isSelected = keySelected || textEntered
        if (button.isSelected) {
            button.isEnabled = true
            button.setTextColor(Localizer.getInstance(App.getAppContext()).getColor(R.color.white))
        } else {
            button.isEnabled = false
            button.setTextColor(Localizer.getInstance(App.getAppContext()).getColor(R.color.c_697077))
        }
    }

    /**
     * The selected areas are joined with commas in list order. With A and C selected and B not,
     * the result is "A,C". When nothing is selected it returns null.
     */
    fun selectedKeyAreasText(): String? {
        var selectedKeyAreas: String? = null
        for (value in keyAreas) {
            if (value.isSelected) {
                selectedKeyAreas = if (CartTextFormatter.isEmpty(selectedKeyAreas)) {
                    value.keyArea
                } else {
                    "$selectedKeyAreas,${value.keyArea}"
                }
            }
        }
        return selectedKeyAreas
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clicks on the background are consumed without action
            R.id.cons_main -> {}
            R.id.btn_proceed -> {
                // The key areas are sent as the comma-joined string or null, and the feedback text
                // is sent untrimmed.
                viewModel?.trackEvent(
                    "FeedBackForm",
                    "SUBMIT&DELETE",
                    selectedKeyAreasText(),
                    binding?.content?.etDeleteFeedback?.text.toString()
                )
                host?.toggleLoader(true)
                viewModel?.deleteAccount()

            }
            R.id.tv_skip_and_del -> {
                // Skipping sends null for both the key areas and the text, but it deletes the
                // account the same way as proceed.
                viewModel?.trackEvent("FeedBackForm", "SKIP&DELETE", null, null)
                host?.toggleLoader(true)
                viewModel?.deleteAccount()
            }
            R.id.iv_back -> {
                viewModel?.trackEvent("FeedBackForm", "Cancel", null, null)
                activity?.onBackPressed()
            }
        }

    }

    fun updateCharCount() {
        // The text is the current length followed directly by the localized suffix. For example,
        // 12 characters gives "12" plus the s_max_char string.
        binding?.content?.tvMaxChar?.text =
            "${binding?.content?.etDeleteFeedback?.text?.length}${Localizer.getInstance(App.getAppContext()).getString(R.string.s_max_char)}"
    }

    companion object {
        /**
         * The uiStateLiveData values are compared against this constant to choose the toolbar
         * title and colour.
         */
        const val INITIAL_STATE = 0
    }
}
