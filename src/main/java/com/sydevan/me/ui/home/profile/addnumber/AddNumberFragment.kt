/*
 * Lets the user enter a mobile number for a chosen country and ask for an OTP by SMS or WhatsApp.
 * The host activity must implement AddNumberListener. onCreate reads the profile flag, and
 * onCreateView builds both view models, subscribes to the OTP, reset and validation events and
 * picks the first country. onViewCreated then builds the consent text with its links and shows the
 * buttons that configuration allows. A click writes otpChannel and calls sendOtp, and the OTP
 * event later reads that channel and selectedCountry to hand the number to the host.
 */
package com.sydevan.me.ui.home.profile.addnumber

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.core.data.util.tracking.analytics.AddNumberFactory
import app.core.data.util.tracking.analytics.AddNumberRepository
import app.core.data.util.tracking.analytics.AddNumberViewModel
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.ConfigRepository
import app.core.data.util.tracking.analytics.DependencyProvider
import app.core.data.util.tracking.analytics.EditTextUtils
import app.core.data.util.tracking.analytics.GoGreenSubscriber
import app.core.data.util.tracking.analytics.LocaleManager
import app.core.data.util.tracking.analytics.OtpViewModel
import app.core.data.util.tracking.analytics.OtpRepository
import app.core.data.util.tracking.analytics.CommonScreenObserver
import app.core.data.util.tracking.analytics.OtpNewInstanceFactory
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.sydevan.me.data.model.MultiProfileData
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.util.PolicyLinkSpan
import com.sydevan.me.util.TermsLinkSpan
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kfc.oman.R
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.config.ValidationError
import com.torlevex.api.model.onboarding.OtpResponseData

class AddNumberFragment : BaseFragment() {

    /**
     * Set by onCreateView's initial choice and by applyCountry. handleOtpEvent dereferences it
     * with !!, so a successful OTP event needs it to be non-null.
     */
    var selectedCountry: CountrySpecificValidation? = null

    @BindView(R.id.checkbox_tmc)
    lateinit var checkboxTmc: AppCompatCheckBox

    @BindView(R.id.tv_description)
    lateinit var tvDescription: AppCompatTextView

    @BindView(R.id.tv_country_code)
    lateinit var tvCountryCode: AppCompatTextView

    @BindView(R.id.tl_mobile_number)
    lateinit var tlMobileNumber: TextInputLayout

    @BindView(R.id.iv_flag)
    lateinit var ivFlag: AppCompatImageView

    @BindView(R.id.et_mobile_number)
    lateinit var etMobileNumber: TextInputEditText

    /**
     * Read from the "IS_PROFILE" argument. It decides how the first country is chosen, which
     * toolbar title is shown, and it is passed to the country sheet.
     */
    var isProfile = false

    /**
     * Scoped to the activity (see onCreateView), so it outlives this fragment's view.
     * updateButtonVisibility reads preferences through it, so it must be assigned before that
     * method runs.
     */
    lateinit var configViewModel: OtpViewModel

    lateinit var viewModel: AddNumberViewModel

    /**
     * 1 after a tap on the WhatsApp button, 0 after a tap on the select button. handleOtpEvent
     * forwards it to the host as isFromWhatsapp.
     */
    var otpChannel: Int = 0

    @BindView(R.id.bt_select)
    lateinit var btSelect: AppCompatButton

    @BindView(R.id.bt_otp_whatsapp)
    lateinit var btOtpWhatsapp: AppCompatButton

    @BindView(R.id.tv_checkbox_tmc)
    lateinit var tvCheckboxTmc: AppCompatTextView

    /**
     * Assigned in onViewCreated. onViewClicked shows it in the terms sheet when consent is not
     * given.
     */
    lateinit var termsText: String

    lateinit var host: AddNumberListener


    @BindView(R.id.tv_toolbar_title)
    lateinit var tvToolbarTitle: AppCompatTextView

    /**
     * Both flags default to false when the key is missing, so with neither key stored both OTP
     * buttons are hidden. applyCountry calls this again after each country change.
     */
    fun updateButtonVisibility() {
        val whatsappEnabled = configViewModel.host.appComponent.prefManager.sharedPreferences.getBoolean("isWhatsappSmsEnable", false)
        val smsEnabled = configViewModel.host.appComponent.prefManager.sharedPreferences.getBoolean("isPhoneSmsEnable", false)

        // Show the select button if SMS is enabled
        btSelect.visibility = if (smsEnabled) View.VISIBLE else View.GONE

        // Show the WhatsApp button if WhatsApp is enabled
        btOtpWhatsapp.visibility = if (whatsappEnabled) View.VISIBLE else View.GONE
    }

    /**
     * The fragment cannot work without this host, so attaching to any other context fails at once.
     * The smart cast lets the context be stored as the listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is AddNumberListener) {
            throw IllegalStateException(
                context.resources.getString(R.string.host_must_implement_iloginhost)
            )
        }
        host = context
    }

    override fun onCreate(savedInstanceSate: Bundle?) {
        super.onCreate(savedInstanceSate)
        // requireArguments throws if no bundle was set. A bundle without the key gives false,
        // which means the fill-your-details mode.
        isProfile = requireArguments().getBoolean("IS_PROFILE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_add_number, container, false)
        ButterKnife.bind(this, v)

        DependencyProvider.getInstance()
        // The add-number view model is scoped to this fragment, while the OTP config model below
        // is shared at activity scope.
        viewModel = ViewModelProvider(this, AddNumberFactory(AddNumberRepository(
            AppComponent.getInstance())
        ))[AddNumberViewModel::class.java]

        configViewModel = ViewModelProvider(activity!!, OtpNewInstanceFactory(OtpRepository(AppComponent.getInstance())))[OtpViewModel::class.java]

        val language = viewModel.language
        // the locale manager singleton is created on first access
        LocaleManager.getInstance()
        // Any casing of "ar", such as "AR", switches the number field to right-to-left. Every
        // other language code gets left-to-right.
        tlMobileNumber.setLayoutDirection(if (language.equals("Ar", ignoreCase = true)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR)
        viewModel.apply {
            source = "PhoneNumber"

            // These observers are tied to the view's lifecycle rather than the fragment's.
            otpEvent.observe(viewLifecycleOwner) { handleOtpEvent(this@AddNumberFragment, it) }

            resetEvent.observe(viewLifecycleOwner) { handleResetEvent(this@AddNumberFragment) }

            validationEvent.observe(viewLifecycleOwner) { showValidationError(this@AddNumberFragment, it) }

            resultEvent.observe(viewLifecycleOwner, CommonScreenObserver(this@AddNumberFragment, 9))
        }

        var validation: CountrySpecificValidation? = null
        val cartSyncHelper = viewModel.cartSyncHelper!!
        val profiles: List<MultiProfileData>? = cartSyncHelper.appComponent.prefManager.multiProfileData
        val appComponent = cartSyncHelper.appComponent
        // Without a loaded config model no country is picked, so selectedCountry stays null and
        // applyCountry is not called.
        if (appComponent.currencyHelper.config != null && appComponent.currencyHelper.config?.configModel != null) {
            val validations = ConfigRepository.getCountryValidations()
            if (isProfile) {
                // offer the first country that has no profile yet
                if (validations != null && profiles != null) {
                    // Example: validations A, B, C and one profile named "b" leave A and C, so A
                    // is chosen. Names are compared without case, and the inner break stops after
                    // the first matching profile. If every country already has a profile,
                    // validation stays null.
                    val remaining = ArrayList(validations)
                    for (i in validations.indices) {
                        for (index in profiles.indices) {
                            if (validations[i].country.equals(profiles[index].countryName, ignoreCase = true)) {
                                remaining.remove(validations[i])
                                break
                            }
                        }
                    }
                    if (remaining.size > 0) {
                        validation = remaining[0]
                    }
                }
            } else if (validations != null) {
                // Outside profile mode the country saved in preferences is matched by name,
                // ignoring case. If no entry matches, validation stays null.
                val savedCountry = PrefManager.getSelectedCountry()
                for (i in validations.indices) {
                    if (savedCountry.equals(validations[i].country, ignoreCase = true)) {
                        validation = validations[i]
                        break
                    }
                }
            }
        }
        selectedCountry = validation

        selectedCountry?.let {
            applyCountry(it)
        }

        tvToolbarTitle.setText(if (!isProfile) R.string.fill_your_details else R.string.add_number)

        etMobileNumber.addTextChangedListener(PhoneNumberTextWatcher(this))

        etMobileNumber.setOnEditorActionListener(PhoneNumberActionListener(0, this))

        // The keyboard is opened as soon as the view is built, so the user can type at once.
        CommonUtils.showKeyboard(requireActivity())

        return v
    }

    @OnClick(R.id.bt_otp_whatsapp, R.id.bt_select, R.id.iv_back, R.id.ll_country)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.bt_otp_whatsapp, R.id.bt_select -> {
                // The channel is stored before sendOtp so that the later OTP event forwards the
                // same channel to the host.
                otpChannel = when (view.id) {
                    R.id.bt_otp_whatsapp -> 1
                    else -> 0
                }
                // An OTP is requested only when the consent box is both visible and checked; any
                // other state opens the terms sheet instead. The progress shown here is hidden
                // again by handleOtpEvent, showValidationError or showFailure.
                if (checkboxTmc.visibility == View.VISIBLE && checkboxTmc.isChecked) {
                    showProgress()
                    viewModel.sendOtp(selectedCountry, EditTextUtils.getText(etMobileNumber), otpChannel)
                } else {
                    DialogHelper.showTermsConcernSheet(requireActivity(), termsText, viewModel.isArabic, TermsSheetCallback(this))
                }
            }

            R.id.iv_back -> {
                hideKeyboard()
                host.onBackClicked()
            }

            R.id.ll_country -> {
                // The country sheet opens only once the config model is loaded; with no config the
                // tap does nothing.
                if (AppComponent.getInstance().currencyHelper.config != null && AppComponent.getInstance().currencyHelper.config?.configModel != null) {
                    DialogHelper.showChangeCountrySheet(requireActivity(), getString(R.string.select_country), getString(R.string.please_select_country), getString(R.string.confirm),
                        ConfigRepository.getCountryValidations(), false, true, isProfile, false, GoGreenSubscriber(this))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checkbox starts from the consent value stored in preferences, and the "##" markers
        // are removed from the stored title before it is shown.
        checkboxTmc.isChecked = PrefManager.getInstance().isUserConsentChecked
        termsText = PrefManager.getInstance().userConsentTitle.replace("##", "")
        val spannableString = SpannableString(termsText)
        val termsClickableSpan = TermsLinkSpan(TermsSheetCallback(this), requireActivity())
        val policyClickableSpan = PolicyLinkSpan(TermsSheetCallback(this), requireActivity())

        try {
            // indexOf gives -1 for a missing keyword, and setSpan rejects a negative start or an
            // end past the text with the exception caught below. The span widths are fixed:
            // English "Terms" found at 10 gives a link over 10 to 28. If only the privacy span
            // fails, the terms link that was already set stays in place.
            val termsIndex = termsText.indexOf(if (viewModel.isArabic) "الشروط" else "Terms")
            val privacyIndex = termsText.indexOf(if (viewModel.isArabic) "الخصوصية" else "Privacy")
            spannableString.setSpan(
                termsClickableSpan,
                termsIndex,
                if (viewModel.isArabic) termsIndex + 15 else termsIndex + 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                policyClickableSpan,
                privacyIndex,
                if (viewModel.isArabic) privacyIndex + 8 else privacyIndex + 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: IndexOutOfBoundsException) {
            // a missing keyword leaves the text without links
        }
        tvCheckboxTmc.text = spannableString
        // Without LinkMovementMethod, taps on the clickable spans would not reach them.
        tvCheckboxTmc.movementMethod = LinkMovementMethod.getInstance()

        // Determine whether to display SMS and WhatsApp buttons based on the configuration settings
        updateButtonVisibility()
    }

    /**
     * A null country is ignored. Each change clears the typed number and replaces all input
     * filters with one length limit from the country, so a longer number cannot be typed. The flag
     * URL is built from the home image URL and the country name.
     */
    fun applyCountry(country: CountrySpecificValidation?) {
        if (country != null) {
            selectedCountry = country
            etMobileNumber.setText("")
            etMobileNumber.setFilters(
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(country.phnLength)
                )
            )
            tvCountryCode.text = country.defaultCCode
            // Gives helper text such as "<eg_hint> <mobilNumberHint>", the hint string followed by
            // a space and the country's example number.
            tlMobileNumber.helperText = String.format("%s %s", getString(R.string.eg_hint), country.mobilNumberHint)
            tvDescription.text = String.format("%s %s", getString(R.string.checkout_add_number), country.fullCountryName)
            Glide.with(requireContext()).load(CheckoutHelper.buildCountryFlagName(AppComponent.getInstance().prefManager.homeImageUrl, country.country)).into(ivFlag)
            updateButtonVisibility()
        }
    }

    /** A failed add-number request: the progress ends and the backend's message is shown. */
    fun showFailure(failure: FailureResponse?) {
        hideProgress()
        showErrorMessage(failure?.message)
    }

    /**
     * The host gets navigation for back, the terms and privacy pages and OTP verification, and a
     * notice when the number is cleared.
     */
    interface AddNumberListener {
        fun onBackClicked()
        fun termsConditionClicked()
        fun openPrivacyPolicy()
        fun openOtpVerification(
            mobile: String?,
            countryCode: String?,
            country: String?,
            isNumberAlreadyExist: Boolean,
            isFromAddNumber: Boolean,
            profileVia: String?,
            otpId: String?,
            isFromWhatsapp: Int)
        fun onNumberCleared()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun handleOtpEvent(cartFragment: AddNumberFragment, event: Event<Result<*>>) {
            cartFragment.hideProgress()
            if (!event.isAlreadyHandled) {
                // otp has been generated successfully, here we should navigate to otp screen
                val data = event.data
                if (data.data != null && !CartTextFormatter.isEmpty((data.data as OtpResponseData).otpid)) {
                    // The field loses normal focus but stays focusable by touch, so the user can
                    // still tap it after returning.
                    cartFragment.etMobileNumber.isFocusable = false
                    cartFragment.etMobileNumber.isFocusableInTouchMode = true
                    cartFragment.host.openOtpVerification(
                        EditTextUtils.getText(
                            cartFragment.etMobileNumber
                        ),
                        cartFragment.selectedCountry!!.defaultCCode,
                        cartFragment.selectedCountry!!.country,
                        true,
                        true,
                        "ADD_NUMBER",
                        (data.data as OtpResponseData).otpid,
                        cartFragment.otpChannel
                    )
                }
            }
        }

        /**
         * Clears the cached config and the number field, then notifies the host.
         */
        @JvmStatic
        fun handleResetEvent(cartFragment: AddNumberFragment) {
            // The cached products are cleared first, then the coupon state and the typed number. The
            // host is told last, after the field is already empty.
            AppComponent.getInstance().currencyHelper.clearProductCache()
            cartFragment.viewModel.cartSyncHelper!!.clearCouponState()
            cartFragment.etMobileNumber.setText("")
            cartFragment.host.onNumberCleared()
        }

        /**
         * EMPTY_DATA shows the stored empty-phone text, and any other error shows the
         * invalid-phone text. Both strings come from preferences, not from resources.
         */
        @JvmStatic
        fun showValidationError(cartFragment: AddNumberFragment, validationError: ValidationError) {
            cartFragment.hideProgress()
            val cartSyncHelper = cartFragment.viewModel.cartSyncHelper!!
            cartFragment.tlMobileNumber.error = if (validationError === ValidationError.EMPTY_DATA) cartSyncHelper.appComponent.prefManager.emptyPhoneText else cartSyncHelper.appComponent.prefManager.invalidPhoneText
        }
    }

}
