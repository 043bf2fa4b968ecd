/*
 * Shows a welcome popup after loyalty enrolment. It fills the title, banner and point digits from
 * the member details, the registration flag and the popup configuration passed in the fragment
 * arguments. setupDialog drives the whole flow in order: inflate the binding, read the arguments,
 * build the view model and fill the views, log a view event, then wire the two buttons. For a new
 * member without a positive point balance, it shows a waiting state and polls the member-details
 * call with a delay until points appear or the retry limit is reached. A host activity that
 * implements IWelcomePopHost hears about the explore tap and the fetched balance.
 */
package com.pelrolia.sdk.presentation.onboarding

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.data.remote.ApiManager
import com.pelrolia.sdk.data.repository.LoyaltyMemberRepositoryImpl
import com.pelrolia.sdk.databinding.LoyaltyWelcomeRewardPopupBinding
import com.pelrolia.sdk.domain.model.config.WelcomePopUpData
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.use_case.profile.LoyaltyMemberProfileUseCase
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils
import com.pelrolia.sdk.presentation.member_profile.LoyaltyMemberViewModel

class WelcomePopupDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Counts delayed retries of the member-details call and only ever grows, so at most
     * MAX_RETRY_COUNT retries are scheduled for one fragment instance.
     */
    private var retryCount = 0
    private val MAX_RETRY_COUNT = 3
    /**
     * Five seconds, in milliseconds, between retries.
     */
    private val DELAY = 5 * 1000L
    /**
     * Stays null unless the attaching context implements the interface, in which case the safe
     * calls below skip the host callbacks.
     */
    private var listener: IWelcomePopHost? = null

    /**
     * Starts as the member details from the arguments and is replaced by the fetched model once
     * that model reports a positive balance; its balance feeds every analytics event.
     */
    private var pelroliaMemberDetailModel: LoyaltyMemberDetailModel? = null
    /**
     * Picks "Returning" or "New" in every analytics event; when true, it selects the
     * enrolled-success layout instead of the points layout.
     */
    private var isAlreadyRegister: Boolean = false
    private var welcomePopUpData: WelcomePopUpData? = null

    /**
     * Assigned in setupDialog; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: LoyaltyWelcomeRewardPopupBinding
    /**
     * Built directly in initViewModel rather than obtained through a ViewModelProvider.
     */
    lateinit var viewModel: LoyaltyMemberViewModel

    //region Override methods
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is IWelcomePopHost) {
            listener = context
        }
    }

    /**
     * Supplies empty creation extras, so default view-model factories get no arguments bundle or
     * application from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    //endregion

    //region Interface stuff
    interface IWelcomePopHost {
        /**
         * Called on the explore-rewards tap, before the analytics events and the dismissal.
         */
        fun welcomePopupPositiveButton()
        fun welcomePopupNegativeButton()
        /**
         * Called with the balance once polling finds a positive one.
         */
        fun updateLoyaltyPoints(points: Int)
    }

    //endregion

    //region Listeners
    override fun onClick(view: View?) {
        // Both buttons log the same pair of events with a different action label and then dismiss;
        // only the explore button notifies the host.
        when (view?.id) {
            R.id.tv_explore_rewards -> {
                listener?.welcomePopupPositiveButton()
                // A click with no member details or no point balance logs zero points.
                FirebaseLoyaltyEvents.loyaltySuccessPopUpCLICKED(
                    "ExploreRewards",
                    pelroliaMemberDetailModel?.pointMetrics?.pointBalance ?: 0,
                    if (isAlreadyRegister) "Returning" else "New"
                )
                LoyaltyTreasureDataEvents.trackLoyaltyEnrollSuccessEvent(
                    "ClickedAcmeLoyaltyEnrolmentWelcomePopUp",
                    "AcmeLoyaltyEnrolmentWelcome",
                    "ExploreRewards",
                    (pelroliaMemberDetailModel?.pointMetrics?.pointBalance ?: 0).toString(),
                    if (isAlreadyRegister) "Returning" else "New"
                )
                dialog?.dismiss()
            }
            R.id.iv_cross -> {
                FirebaseLoyaltyEvents.loyaltySuccessPopUpCLICKED(
                    "Cross",
                    pelroliaMemberDetailModel?.pointMetrics?.pointBalance ?: 0,
                    if (isAlreadyRegister) "Returning" else "New"
                )
                LoyaltyTreasureDataEvents.trackLoyaltyEnrollSuccessEvent(
                    "ClickedAcmeLoyaltyEnrolmentWelcomePopUp",
                    "AcmeLoyaltyEnrolmentWelcome",
                    "Cross",
                    (pelroliaMemberDetailModel?.pointMetrics?.pointBalance ?: 0).toString(),
                    if (isAlreadyRegister) "Returning" else "New"
                )
                dialog?.dismiss()
            }
        }
    }
    //endregion

    //region Overrides
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        mBinding = LoyaltyWelcomeRewardPopupBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(mBinding.root)
        dialog.setCancelable(false)
        // The transparent window background lets the layout's own shape show, and the attributes
        // below make the popup full width, content height and centered.
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params

        // Arguments must be read first, because the view model step fills the views from them and
        // initView logs the same fields.
        getDataFromArgument()
        initViewModel()
        initView()
        setupListeners()
    }
    //endregion

    //region Private methods
    private fun getDataFromArgument() {
        // With no arguments the fields keep their defaults: null models and a false flag, which
        // counts as a new member.
        arguments?.let {
            pelroliaMemberDetailModel = it.getParcelable("MEMBER_DETAILS")
            isAlreadyRegister = it.getBoolean("IS_ALREADY_REGISTER_USER",false)
            welcomePopUpData = it.getParcelable("WELCOME_POP_DATA")
        }
    }

    private fun getDefaultTitle(isAlreadyRegistered: Boolean, data: LoyaltyMemberDetailModel?): String {
        return getString(R.string.nicely_done)
    }

    /**
     * Logs the view events once per dialog setup; unlike the click events, the status label is
     * passed third and an empty string last.
     */
    private fun initView() {
        // A missing member model or point balance is logged as zero points.
        FirebaseLoyaltyEvents.loyaltySuccessPopUpViewed(
            if (isAlreadyRegister) "Returning" else "New",
            pelroliaMemberDetailModel?.pointMetrics?.pointBalance ?: 0
        )
        LoyaltyTreasureDataEvents.trackLoyaltyEnrollSuccessEvent(
            "ViewAcmeLoyaltyEnrolmentWelcomePopUp",
            "AcmeLoyaltyEnrolmentWelcome",
            if (isAlreadyRegister) "Returning" else "New",
            (pelroliaMemberDetailModel?.pointMetrics?.pointBalance ?: 0).toString(),
            "",
        )
    }

    private fun initViewModel() {
        // The non-null assertion throws if the API service has not been created yet.
        val apiService = ApiManager.Instance.apiManagerInstance.pelroliaService!!
        val repository = LoyaltyMemberRepositoryImpl(apiService)
        val useCase = LoyaltyMemberProfileUseCase(repository)
        // Dependencies are wired by hand each time the dialog is set up.
        viewModel = LoyaltyMemberViewModel(useCase)
        // Initialize data
        setUserName()
        setBackgroundBasedOnType(welcomePopUpData, mBinding)
        // This call may start the polling fetch when points are missing.
        setWelcomePopUpData(pelroliaMemberDetailModel)
    }

    private fun setBackgroundBasedOnType(
        data: WelcomePopUpData?,
        binding: LoyaltyWelcomeRewardPopupBinding
    ) {
        // Null popup data leaves the layout's default images in place.
        data?.let {
            // The bottom banner loads whatever the media type is, with a bundled fallback
            // drawable.
            if (!TextUtils.isEmpty(it.popupImage)) {
                LoyaltyUtils.loadImages(
                    binding.ivBottomBanner,
                    it.popupImage,
                    R.drawable.reward_bottom_banner
                )
            }
            // Any media type other than IMAGE or LOTTIE leaves the top banner as the layout
            // defines it.
            when (it.mediaType) {
                "IMAGE" -> {
                    if (!TextUtils.isEmpty(it.backgroundImage)) {
                        LoyaltyUtils.loadImages(
                            binding.ivBanner,
                            it.backgroundImage,
                            R.drawable.ic_welcome_popup
                        )
                    }
                }

                "LOTTIE" -> {
                    if (!TextUtils.isEmpty(it.lottieKey)) { // Initialize and play the Lottie animation
                        LoyaltyDialogUtils.initLottie(binding, it)
                    }
                }
            }
        }
    }

    /**
     * Joins title and first name with a space and trims the result; for example, title T with name
     * N gives "T N".
     */
    private fun setUserName() {
        // When firstName is null, only the title is shown.
        mBinding.tvTitle.text =
            String.format(
                "%s %s",
                getDefaultTitle(isAlreadyRegister, pelroliaMemberDetailModel),
                pelroliaMemberDetailModel?.firstName ?: ""
            ).trim()
    }

    /**
     * Picks one of three layouts: returning member (enrolled message, no points), new member
     * without a positive balance (waiting view plus polling), or positive balance (digit tiles).
     */
    private fun setWelcomePopUpData(data: LoyaltyMemberDetailModel?) {
        // The non-null assertion is reached only after the null check, so a balance of 0 or -5
        // takes this branch instead of throwing.
        if (isAlreadyRegister || data == null || data.pointMetrics?.pointBalance == null || data.pointMetrics?.pointBalance!! <= 0) {
            // Hides every points element first so the branches below reveal only what they need;
            // INVISIBLE keeps the point view's space in the layout.
            mBinding.apply {
                tvCongrats.setVisibility(View.GONE)
                tvSubTitle.setVisibility(View.GONE)
                llRewardsPoints.setVisibility(View.GONE)
                tvSubTitle.setVisibility(View.GONE)
                clPointView.setVisibility(View.INVISIBLE)
            }
            if (isAlreadyRegister) {
                mBinding.apply {
                    tvCongrats.setVisibility(View.GONE)
                    tvSubTitle.setVisibility(View.VISIBLE)
                    tvSubTitle.text = getString(R.string.enrolled_success)
                }
                //update popup height
                LoyaltyDialogUtils.adjustPopupHeight(false, mBinding)
            } else {
                // Shows the waiting message with a spinner and disables the explore button until
                // points arrive.
                mBinding.clNoPointView.visibility = View.VISIBLE
                setNoPointsViewHandling(
                    mBinding,
                    getString(R.string.please_wait_for_few_moments),
                    View.VISIBLE,
                    false
                )
                // On first setup retryCount is 0, so the fetch always starts from here.
                if (retryCount < MAX_RETRY_COUNT) {
                    callMemberProfileApi()
                }
            }
        } else {
            // Reached with a positive balance, either from the arguments or from a successful
            // fetch.
            mBinding.apply {
                // update point comes
                tvCongrats.setVisibility(View.VISIBLE)
                tvSubTitle.setVisibility(View.VISIBLE)
                llRewardsPoints.setVisibility(View.VISIBLE)
                tvSubTitle.text =
                    getString(R.string.you_just_unlocked_reward_points)
                tvSubTitle.setVisibility(View.VISIBLE)

                // set point in view
                clNoPointView.setVisibility(View.GONE)
                clPointView.setVisibility(View.VISIBLE)
                showPointsInView(data)
            }
        }
    }

    /**
     * Draws the balance as one tile per decimal digit: 1250 gives four tiles, 1, 2, 5 and 0, each
     * with weight 1 against a weight sum of 4.
     */
    private fun showPointsInView(data: LoyaltyMemberDetailModel) {
        // Clearing first keeps a second call, made after a fetch, from adding another row of
        // tiles.
        mBinding.llRewardsPoints.removeAllViews()
        // Callers pass only positive balances, so the assertions hold and no minus sign appears
        // among the digits.
        mBinding.llRewardsPoints.weightSum = data.pointMetrics?.pointBalance!!.toString().length.toFloat()
        for (i in 0..<data.pointMetrics?.pointBalance!!.toString().length) {
            val rewardView: View = LayoutInflater.from(mBinding.llRewardsPoints.context)
                .inflate(R.layout.loyalty_reward_point_view, null, false)
            // The tile is inflated without a parent, so its layout params are set here before it
            // is added to the row.
            rewardView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            val tv_point = rewardView.findViewById<AppCompatTextView>(R.id.tv_point)!!
            val viewVerticalLine = rewardView.findViewById<View>(R.id.view_vertical_line)!!
            tv_point.text = data.pointMetrics?.pointBalance!!.toString()[i].toString()
            // Hides the divider after the last digit only.
            if ((i == data.pointMetrics?.pointBalance!!.toString().length - 1)) {
                viewVerticalLine.visibility = View.GONE
            }
            mBinding.llRewardsPoints.addView(rewardView)
        }
    }

    /**
     * Both buttons route to onClick, which tells them apart by view id.
     */
    private fun setupListeners() {
        mBinding.apply {
            tvExploreRewards.setOnClickListener(this@WelcomePopupDialogFragment)
            ivCross.setOnClickListener(this@WelcomePopupDialogFragment)
        }
    }

    /**
     * Each attempt observes the LiveData returned for a new call, with this fragment as owner.
     */
    private fun callMemberProfileApi() {
        mBinding.root?: return
        // Stops when the fragment has no activity, for example when a delayed retry fires after
        // the dialog is gone.
        activity ?: return
        requireActivity() ?: return
        // While the activity is finishing, no fetch is made and no further retry is scheduled.
        if (!requireActivity().isFinishing) {
            viewModel.callMemberDetailsApi().observe(this) { model ->
                // A missing model or missing point metrics counts as no points yet.
                val balance = model?.pointMetrics?.pointBalance ?: 0
                if (model != null && balance > 0) {
                    pelroliaMemberDetailModel = model
                    // Redraws the banner before the points, in the same order as the initial
                    // setup.
                    setBackgroundBasedOnType(welcomePopUpData, mBinding)
                    setWelcomePopUpData(model)
                    mBinding.tvExploreRewards.isEnabled = true
                    mBinding.tvExploreRewards.alpha = 1.0f
                    listener?.updateLoyaltyPoints(balance)
                } else if (retryCount < MAX_RETRY_COUNT) {
                    retryCount++
                    val handler = Handler()
                    // The observer runs on the main thread, so this handler binds to the main
                    // looper and the retry runs there too.
                    handler.postDelayed({
                        callMemberProfileApi()
                    }, DELAY)
                } else {
                    // Retries are exhausted: hide the spinner, show the final message and enable
                    // explore so the user can still leave.
                    setNoPointsViewHandling(
                        mBinding,
                        getString(R.string.please_visit_this_page),
                        View.GONE,
                        true
                    )
                }
            }
        }
    }

    /**
     * Shared by the waiting and exhausted states; it sets the message, the spinner visibility and
     * the explore button's state, dimming the button to 0.4 alpha when disabled.
     */
    fun setNoPointsViewHandling(
        mBinding: LoyaltyWelcomeRewardPopupBinding,
        msg: String,
        progressVisibility: Int,
        enabled: Boolean
    ) {
        mBinding.tvNoPointDesc.text = msg
        mBinding.clProgress.visibility = progressVisibility
        mBinding.tvExploreRewards.isEnabled = enabled
        mBinding.tvExploreRewards.alpha = if (enabled) 1f else 0.4f
        mBinding.tvExploreRewards.setEnabled(enabled)
    }

    //endregion
}
