/*
 * Drives the loyalty rewards home screen. It shows a collapsing header with the member's name and
 * points, above a RecyclerView of widget cards fed by separate config, member, reward-offer and
 * reward-history requests. onCreateView reads the arguments, builds four view models directly over
 * the service from ApiManager, registers the LiveData observers and only then creates the adapter.
 * The data observers push a LoyaltyHomeWidget tagged with a widget type into the adapter through
 * notifyWidgetData, each carrying the latest currentPoints, which is seeded from config and
 * replaced by each member-details response. Redemption runs from redeemClicked through a confirm
 * dialog to callRewardRedemptionApi, while navigation, cart and coupon actions are delegated to
 * the hosting activity through LoyaltyHomeHost.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.common.NetworkUtils
import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.data.remote.ApiManager
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl
import com.pelrolia.sdk.data.repository.LoyaltyMemberRepositoryImpl
import com.pelrolia.sdk.data.repository.LoyaltyRewardOfferRepositoryImpl
import com.pelrolia.sdk.data.repository.LoyaltyRewardsHistoryRepositoryImpl
import com.pelrolia.sdk.databinding.LoyaltyRewardsHomeBinding
import com.pelrolia.sdk.domain.model.LoyaltyHomeWidget
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.member.response.member.PointMetrics
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyFaqList
import com.pelrolia.sdk.domain.model.reward_banner.RewardBannerResponse
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.RewardHistory
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.reward_offer.AlertModel
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardRedemptionResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase
import com.pelrolia.sdk.domain.use_case.profile.LoyaltyMemberProfileUseCase
import com.pelrolia.sdk.domain.use_case.reward_home.RewardsOfferUseCase
import com.pelrolia.sdk.domain.use_case.rewards_history.RewardsHistoryUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyProgressLoader
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener
import com.pelrolia.sdk.presentation.common.callback.LoyaltySnackBarListener
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils
import com.pelrolia.sdk.presentation.common.utils.LoyaltySnackBarUtils
import com.pelrolia.sdk.presentation.config.PelroliaConfigViewModel
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.LoyaltyHomeAdapter
import com.pelrolia.sdk.presentation.pelrolia_home.viewmodel.LoyaltyRewardsOfferViewModel
import com.pelrolia.sdk.presentation.pelrolia_rewards_history.viewmodel.LoyaltyRewardsHistoryViewModel
import com.pelrolia.sdk.presentation.member_profile.LoyaltyMemberViewModel
import kotlin.math.absoluteValue

/**
 * Acts both as the click listener for the header views and as the adapter's listener, so card taps
 * come back here and are turned into dialogs, API calls or host calls.
 */
class HomeLoyaltyFragment : Fragment(), View.OnClickListener,
    LoyaltyHomeAdapter.LoyaltyHomeAdapterListener {

    /**
     * Set only in onAttach when the activity implements LoyaltyHomeHost. If it does not, the first
     * access throws UninitializedPropertyAccessException, and that first access already happens
     * during onCreateView through setMemberData and setMemberPoints.
     */
    lateinit var mHost: LoyaltyHomeHost
    lateinit var mBinding: LoyaltyRewardsHomeBinding
    lateinit var rewardsOfferViewModel: LoyaltyRewardsOfferViewModel
    lateinit var loyaltyConfigViewModel: PelroliaConfigViewModel
    lateinit var rewardsHistoryViewModel: LoyaltyRewardsHistoryViewModel
    lateinit var loyaltyHomeAdapter: LoyaltyHomeAdapter
    /**
     * Points value used by the header and by every widget built in this class. It starts from the
     * config view model's stored balance in setupViewModel and is overwritten with pointBalance
     * from each member-details response that has point metrics.
     */
    private var currentPoints = 0
    /**
     * Backing list handed to the adapter. setupRecyclerView fills it with five default widgets,
     * and getIndexByType searches it by widgetType.
     */
    var mList: ArrayList<LoyaltyHomeWidget> = ArrayList()
    /**
     * Stays true when no IS_STORE_ENABLE argument is passed. It gates the deep-link redemption in
     * checkIsFromDeeplink and is also passed to the adapter and the redeem dialog.
     */
    private var isStoreEnabled: Boolean = true
    private var isHideRewardsHistory = false
    /**
     * Last reward-offer response, kept so that a member-details refresh can rebuild the type 3
     * offers widget with the new points without requesting offers again.
     */
    private var rewardListResponse: LoyaltyRewardOfferResponse? = null
    private lateinit var loyaltyMemberDetailViewModel: LoyaltyMemberViewModel
    private var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Sent with every redemption request; stays empty when the STORE_ID argument is absent.
     */
    private var storeId: String = ""
    /**
     * -1 means no reward id was passed in the arguments; any other value opens that reward's
     * redeem dialog on entry.
     */
    private var rewardId: Int = -1
    private var alertModel = AlertModel(0, false)

    /**
     * Callbacks the hosting activity must implement; the fragment keeps no navigation or cart
     * logic of its own and forwards those actions here.
     */
    interface LoyaltyHomeHost {
        fun openRewardsHistory()
        fun onBackClicked()
        fun callSupport()
        fun termsConditionClicked()
        fun openFaq()
        fun openOrderDetails(orderId: String?)
        fun updateLoyaltyPoints(rewardsPoints: Int)
        fun applyCouponToCart(couponCode: String?)
        fun screenRedirectionOnClick(url: String?)
        fun exploreMenuClick()
        fun saveCoupon(couponCode: String?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not a LoyaltyHomeHost is accepted without error, leaving mHost unset.
        if (context is LoyaltyHomeHost) {
            mHost = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation comes first because the steps after it write to mBinding's views.
        mBinding = LoyaltyRewardsHomeBinding.inflate(inflater, container, false)
        LoyaltyUtils.enableFullScreen(requireActivity())
        // Arguments must be read before setupViewModel, whose checkIsFromDeeplink reads rewardId
        // and isStoreEnabled. setupRecyclerView must follow setupViewModel because it reads the
        // language and coupon tags from loyaltyConfigViewModel.
        bindViews()
        // The observers registered inside call loyaltyHomeAdapter, which is only created in
        // setupRecyclerView. LiveData delivers values only once the owner is started, which
        // happens after onCreateView returns, so the adapter exists by the time the observers run.
        setupViewModel()
        setupRecyclerView()
        setUpAppBar()
        // The banner request is the only data request started outside setupViewModel, after the
        // adapter has been created.
        setBannerData()
        return mBinding.root
    }

    private fun bindViews() {
        getArgumentsData()
        setListeners(mBinding)
    }

    private fun fireHomeViewedEvent() {
        // Sends the home-viewed event with the offer view model's own points value, read before
        // any member-details response arrives.
        rewardsOfferViewModel.fireEventRewardHomeViewed((rewardsOfferViewModel.pelroliaRewardsPoints))
    }

    /**
     * Called on entry, after a successful redemption and from the snackbar refresh CTA. Each call
     * observes the LiveData returned by loyaltyMemberDetailViewModel.callMemberDetailsApi with the
     * view lifecycle.
     */
    private fun callMemberDetailsApi() {
        val memberDetailsResponse = loyaltyMemberDetailViewModel.callMemberDetailsApi()
        memberDetailsResponse.observe(viewLifecycleOwner) { event: LoyaltyMemberDetailModel? ->
            LoyaltyProgressLoader.hideProgressDialog(activity)
            // Responses without pointMetrics change nothing on screen. With them, the balance
            // replaces currentPoints, and the offers widget is rebuilt from the cached
            // rewardListResponse so that it receives the new balance.
            if (event?.pointMetrics != null) {
                currentPoints = event.pointMetrics?.pointBalance!!
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(
                        3,
                        rewardListResponse,
                        currentPoints,
                        false
                    )
                )
                // Updates the header points and the host first, then chooses the alert card from
                // the same metrics.
                setMemberPoints(currentPoints)
                handleMorePointsView(event.pointMetrics)
            }
        }
    }

    /**
     * Runs only after the user confirms the redeem dialog. When offline, no request is made and
     * the no-internet failure dialog is shown instead. Failure dialogs for redemption come from
     * the failure LiveData observed in setupViewModel, where API_TYPE 103 is sent to
     * redemptionFailureCaseHandling.
     */
    private fun callRewardRedemptionApi(selectedReward: Reward?) {
        if (NetworkUtils.isNetworkConnected(context)) {
            LoyaltyProgressLoader.showProgressDialog(activity)
            val rewardRedemptionResponse =
                rewardsOfferViewModel.getRewardRedemption(selectedReward?.id, storeId)

            rewardRedemptionResponse.observe(this,
                Observer { event: Event<LoyaltyRewardRedemptionResponse>? ->
                    LoyaltyProgressLoader.hideProgressDialog(activity)
                    // A delivered response first refreshes history and member points, then
                    // branches on the coupon code. A non-empty code shows the success dialog and
                    // sends the redemption event; an empty or missing code shows the
                    // coupon-not-received dialog.
                    if (event != null && !event.isAlreadyHandled) {
                        event.peekContent()?.let {
                            getRewardHistoryData()
                            callMemberDetailsApi()
                            val couponCode = event.data?.couponCode
                            if (!TextUtils.isEmpty(couponCode)) {
                                showSuccessPopUp(couponCode!!, selectedReward)
                                rewardsOfferViewModel.fireRedeemptionCTEvent(
                                    selectedReward?.pointsNeeded,
                                    "Points Redemption",
                                    selectedReward?.extraJson?.couponType,
                                    selectedReward?.businessValue,
                                    selectedReward?.getLocalizedHeading(loyaltyConfigViewModel.language),
                                    couponCode ?: ""
                                )
                            } else {
                                showCouponNotReceived()
                            }
                        }
                    }
                })
        } else {
            showFailurePopUp(
                getString(R.string.l_internet_not_available),
                getString(R.string.l_no_internet_title)
            )
        }
    }

    /**
     * Requests offers for the brand and country held by the offer view model. It is called on
     * entry and again from refreshBtnClicked after an offer failure. The response is cached in
     * rewardListResponse and pushed as a type 3 widget with the current points and the failure
     * flag false.
     */
    private fun getRewardsOfferData() {
        val rewardOffersResponse = rewardsOfferViewModel.getRewardOffers(
            rewardsOfferViewModel.brandName,
            rewardsOfferViewModel.country
        )
        rewardOffersResponse.observe(this, Observer { event: Event<LoyaltyRewardOfferResponse>? ->
            if (event != null && !event.isAlreadyHandled) {
                rewardListResponse = event.peekContent()
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(
                        3,
                        event.data,
                        currentPoints,
                        false
                    )
                )
                // The handled flag is set back to false after the update, leaving the event
                // unconsumed for any later isAlreadyHandled check.
                event.isAlreadyHandled = false
            }
        })
    }

    /**
     * The five placeholder widgets give the adapter its item slots before any data arrives; after
     * this, data reaches the adapter only through notifyWidgetData.
     */
    private fun setupRecyclerView() {
        mList.clear()
        mList.add(LoyaltyHomeWidget())
        mList.add(LoyaltyHomeWidget())
        mList.add(LoyaltyHomeWidget())
        mList.add(LoyaltyHomeWidget())
        mList.add(LoyaltyHomeWidget())
        // The adapter is built with the store flag, the coupon-type tags for the current language,
        // the language itself and this fragment as its listener.
        loyaltyHomeAdapter = LoyaltyHomeAdapter(
            mList, isStoreEnabled,
            loyaltyConfigViewModel.getCouponTyeTagList(loyaltyConfigViewModel.language),
            loyaltyConfigViewModel.language, this
        )
        mBinding.rvPelroliaHome.layoutManager = LinearLayoutManager(activity)
        mBinding.rvPelroliaHome.adapter = loyaltyHomeAdapter
    }

    /**
     * Fades the expanded member header as the app bar collapses, and switches the toolbar to its
     * compact form once it is fully collapsed.
     */
    private fun setUpAppBar() {
        onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener {
                _: AppBarLayout?, verticalOffset: Int ->
            view?.let {it1->
                it1.context
                    ?.let {                    activity?.let {it2->
                        if (!it2.isFinishing) {

                            // verticalOffset is 0 when the bar is fully expanded and negative
                            // while it collapses. With a total scroll range of 300, an offset of
                            // -150 gives 0.5 and alpha 0.5, and -300 gives 1 and alpha 0.
                            val scrolledPercentage =
                                (verticalOffset.toFloat() /
                                        mBinding.appbarLayout.totalScrollRange)
                                    .absoluteValue
                            val alpha = (1 - scrolledPercentage)
                            mBinding.llContainer.alpha = alpha
                            // Only an exact full collapse gives alpha 0. Then the toolbar points,
                            // the toolbar logo and the header background appear, and the header
                            // logo is hidden; any partial offset restores the expanded look.
                            if (alpha == 0f) {
                                mBinding.tvTbPoints.visibility = View.VISIBLE
                                mBinding.ivKfcLogo.visibility = View.VISIBLE
                                mBinding.clLoyaltyRewardsMemberView.ivKfcClubLogo.visibility =
                                    View.INVISIBLE

                                mBinding.toolbar.setBackgroundResource(R.drawable.reward_header)


                            } else {
                                mBinding.tvTbPoints.visibility = View.GONE
                                mBinding.ivKfcLogo.visibility = View.INVISIBLE
                                mBinding.clLoyaltyRewardsMemberView.ivKfcClubLogo.visibility =
                                    View.VISIBLE

                                // Resource id 0 clears the toolbar background.
                                mBinding.toolbar.setBackgroundResource(0)

                            }
                        }
                    }
                    }

            }
        }
        mBinding.appbarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    /**
     * Asks config for the banners of the "reward" section and pushes them, localized to the
     * current language, as a type 0 widget. A null event is ignored, but an event with null data
     * still pushes a widget with null content.
     */
    private fun setBannerData() {
        val bannerResponse = loyaltyConfigViewModel.callConfigBannerApi(
            loyaltyConfigViewModel.brandName,
            loyaltyConfigViewModel.country,
            "reward"
        )
        bannerResponse.observe(this) { event: Event<RewardBannerResponse>? ->
            event?.let { it ->
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(
                        0,
                        event.data?.getLocalizedData(loyaltyConfigViewModel.language),
                        currentPoints
                    )
                )
            }
        }
    }

    /**
     * When config has no user name, the name text keeps its layout value. The points shown here
     * still come from the config balance, because member details have not returned yet.
     */
    private fun setMemberData() {
        if (!TextUtils.isEmpty(loyaltyConfigViewModel.userName))
            mBinding.clLoyaltyRewardsMemberView.tvUserName.text =
                loyaltyConfigViewModel.userName
        setMemberPoints(currentPoints)
    }

    /**
     * Each onCreateView builds new view model instances directly rather than through a
     * ViewModelProvider, so every new view repeats all the requests started below.
     */
    private fun setupViewModel() {
        rewardsOfferViewModel = LoyaltyRewardsOfferViewModel(
            RewardsOfferUseCase(
                LoyaltyRewardOfferRepositoryImpl(
                    ApiManager.Instance.apiManagerInstance.pelroliaService!!
                )
            )
        )
        loyaltyConfigViewModel = PelroliaConfigViewModel(
            ConfigUseCase(
                LoyaltyConfigRepositoryImpl(ApiManager.Instance.apiManagerInstance.pelroliaService!!)
            )
        )
        loyaltyMemberDetailViewModel = LoyaltyMemberViewModel(
            LoyaltyMemberProfileUseCase(
                LoyaltyMemberRepositoryImpl(ApiManager.Instance.apiManagerInstance.pelroliaService!!)
            )
        )
        rewardsHistoryViewModel = LoyaltyRewardsHistoryViewModel(
            RewardsHistoryUseCase(LoyaltyRewardsHistoryRepositoryImpl(ApiManager.Instance.apiManagerInstance.pelroliaService!!))
        )
        // History visibility starts off and is switched by handleVisibilityRewardsHistoryLable
        // once a history response arrives.
        rewardsOfferViewModel.setShowHistoryVisibility(false)
        rewardsOfferViewModel.getPelroliaFailureResponseLiveData()
            .observe(viewLifecycleOwner) { event: Event<PelroliaFailureResponse>? ->
                LoyaltyProgressLoader.hideProgressDialog(context)
                // Failure events are routed by API_TYPE. Type 103 goes to the redemption failure
                // handling. Type 101 sends the offer failure event and pushes a type 3 widget with
                // null data and the failure flag true. Any other type only hides the loader.
                when {
                    event != null && !event.isAlreadyHandled && event.peekContent() != null && event.peekContent().API_TYPE == 103 -> {
                        redemptionFailureCaseHandling(event)
                    }

                    event != null && !event.isAlreadyHandled && event.peekContent() != null && event.data!!.API_TYPE == 101 -> {
                        rewardsOfferViewModel.fireRewardApiFailEvent()
                        loyaltyHomeAdapter.notifyWidgetData(
                            LoyaltyHomeWidget(
                                3,
                                null,
                                currentPoints,
                                true
                            )
                        )
                    }
                }
            }
        // On the member view model only API_TYPE 105 is handled, by showing the refresh snackbar
        // that retries member details; other failures only hide the loader.
        loyaltyMemberDetailViewModel.getPelroliaFailureResponseLiveData()
            .observe(viewLifecycleOwner) { event: Event<PelroliaFailureResponse>? ->
                LoyaltyProgressLoader.hideProgressDialog(context)
                if (event != null && !event.isAlreadyHandled && event.peekContent() != null && event.peekContent().API_TYPE == 105) {
                    showSnackBarOnFailure(
                        getString(R.string.refresh_for_updated_points_balance),
                        false
                    )
                }
            }
        // Seeds currentPoints from config so the header and widgets have a value before member
        // details return. The calls after it depend on this, because setMemberData and the widget
        // builders read currentPoints.
        currentPoints = loyaltyConfigViewModel.pelroliaRewardsPoints
        setLocalizeLogo()
        fireHomeViewedEvent()
        // Runs before the data loads, so a deep-linked reward's redeem dialog opens on entry.
        checkIsFromDeeplink()
        callMemberDetailsApi()
        setMemberData()
        getRewardsOfferData()
        getRewardHistoryData()
    }

    /**
     * Only a store-enabled screen that has a reward id in its arguments opens the redeem flow
     * directly.
     */
    private fun checkIsFromDeeplink() {
        if (isStoreEnabled && rewardId != -1) {
            getRewardOfferDetails(rewardId)
        }
    }

    /**
     * Writes the same value to the header, the collapsed-toolbar label and the host, so all three
     * stay in step.
     */
    private fun setMemberPoints(points: Int) {
        LoyaltyUtils.setLoyaltyPoints(mBinding.clLoyaltyRewardsMemberView.llRewardsPoints, points)
        // With 250 points, the toolbar reads 250 followed by the localized points word.
        mBinding.tvTbPoints.text = "$points ${getString(R.string.points)}"
        mHost.updateLoyaltyPoints(points)
    }

    private fun setListeners(mBinding: LoyaltyRewardsHomeBinding) {
        mBinding.tvLoyaltyTerms.setOnClickListener(this)
        mBinding.ivPelroliaBack.setOnClickListener(this)
        mBinding.tvCallSupport.setOnClickListener(this)
        mBinding.clLoyaltyRewardsMemberView.llRewardsPoints.setOnClickListener(this)
        mBinding.clLoyaltyRewardsMemberView.tvHowItWorks.setOnClickListener(this)
        mBinding.tvTbPoints.setOnClickListener(this)
    }

    /**
     * "En" is compared ignoring case, so "en" and "EN" match. Every other language, including a
     * null one, gets the alternate logo drawables.
     */
    private fun setLocalizeLogo() {
        if ("En".equals(loyaltyConfigViewModel.language, true)) {
            mBinding.ivKfcLogo.setImageResource(R.drawable.ic_kfc_club)
            mBinding.clLoyaltyRewardsMemberView.ivKfcClubLogo.setImageResource(R.drawable.ic_kfc_club)
        } else {
            mBinding.clLoyaltyRewardsMemberView.ivKfcClubLogo.setImageResource(R.drawable.ic_kfc_club_ar)
            mBinding.ivKfcLogo.setImageResource(R.drawable.ic_kfc_club_ar)
        }
    }

    /**
     * Each key is read only when present, and nothing is read when there are no arguments. Missing
     * keys keep the field defaults: store enabled true, an empty store id and reward id -1.
     */
    private fun getArgumentsData() {
        if (arguments != null && requireArguments().containsKey("IS_STORE_ENABLE")) {
            isStoreEnabled =
                arguments?.getBoolean("IS_STORE_ENABLE", false)!!
        }
        if (arguments != null && requireArguments().containsKey("STORE_ID")) {
            storeId =
                arguments?.getString("STORE_ID", "")!!
        }
        if (arguments != null && requireArguments().containsKey("REWARD_ID")) {
            rewardId =
                arguments?.getInt("REWARD_ID", -1)!!
        }

    }

    /**
     * Maps the failure code to a dialog title, using the generic sorry title for any other code.
     * Only code 424 shows the refresh snackbar instead of a dialog. Every other code shows the
     * failure dialog with the server message, or an empty message when it is null. The
     * redemption-failed event is sent in every case.
     */
    private fun redemptionFailureCaseHandling(event: Event<PelroliaFailureResponse>) {
        var isPointInsufficient = false
        var errorTitle = getString(R.string.sorry)
        when (event.peekContent().code) {
            404 -> errorTitle = getString(R.string.l_rewards_not_available_title)
            424 -> {
                errorTitle = getString(R.string.l_insufficient_error_title)
                isPointInsufficient = true
            }
            425 -> errorTitle = getString(R.string.l_rewards_terms_not_matched_title)
            426 -> errorTitle = getString(R.string.l_location_not_loyalty_error_title)
        }
        if (isPointInsufficient) {
            showSnackBarOnFailure(getString(R.string.oops_insufficient_points), true)
        } else {
            showFailurePopUp(event.peekContent().message ?: "", errorTitle)
        }
        rewardsOfferViewModel.fireRedemptionFailed()

    }

    /**
     * Shows the unlocked coupon. Confirming applies the code through the host when the cart has
     * items. With an empty cart, it builds a voucher from the code and reward and shows the
     * empty-cart sheet, which also saves the coupon through the host.
     */
    private fun showSuccessPopUp(code: String, reward: Reward?) {
        LoyaltyProgressLoader.hideProgressDialog(context)
        LoyaltyDialogUtils.showOfferAppliedDialog(context, code, reward?.extraJson,
            object : LoyaltyCommonListener {
                override fun positiveAction() {
                    when {
                        rewardsOfferViewModel.cartItemCount > 0 -> {
                            mHost.applyCouponToCart(code)
                            rewardsOfferViewModel.fireUnlockedPopClicked(
                                "ClickedOnCouponApply",
                                code
                            )
                        }
                        else -> showNoItemInCartPopUp(
                            rewardsOfferViewModel.prepareVoucherObject(
                                code,
                                reward
                            )
                        )
                    }

                }

                override fun negativeAction() {
                    rewardsOfferViewModel.fireUnlockedPopClicked("ClickedOnCrossButton", code)
                }
            })
        // The viewed event is sent right after the dialog is requested, with an empty label when
        // the reward or its label is null.
        rewardsOfferViewModel.fireUnlockedPopViewed(code, reward?.label ?: "")
    }

    /**
     * Shown when a redemption response has no coupon code. Both buttons only send a click event,
     * and the terms callback does nothing.
     */
    private fun showCouponNotReceived() {
        rewardsOfferViewModel.fireNoCouponReceivedEvent()
        LoyaltyDialogUtils.showFailureDialog(activity, getString(R.string.sorry),
            getString(R.string.we_are_creating_your_special_voucher_please_refresh),
            getString(R.string.redemption_failed), getString(R.string.okay), false,
            true, object :
                loyaltyFailureDialogListener {
                override fun positiveButtonClicked() {
                    rewardsOfferViewModel.fireClickNoCouponReceivedEvent(
                        "ClickedOnOkay"
                    )
                }

                override fun crossButtonClicked() {
                    rewardsOfferViewModel.fireClickNoCouponReceivedEvent(
                        "ClickedonCrossButton"
                    )
                }

                override fun termsConditionClicked() {
                }
            })
    }

    /**
     * Returns the last list position whose widgetType matches, or -1 when none does.
     */
    private fun getIndexByType(type: Int): Int {
        return mList.indexOfLast { it.widgetType == type }
    }

    /**
     * The toolbar points label and the header points row both open the rewards history. The
     * how-it-works sheet opens only when config has FAQ data.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_pelrolia_back -> {
                rewardsOfferViewModel.fireEventBackIconClicked()
                mHost.onBackClicked()
            }
            R.id.tv_loyalty_terms -> {
                mHost.termsConditionClicked()
                loyaltyConfigViewModel.fireLoyaltyTermsClicked()
            }
            R.id.tv_call_support -> {
                mHost.callSupport()
                loyaltyConfigViewModel.fireCallSupport()
            }
            R.id.tv_tb_points, R.id.ll_rewards_points -> {
                mHost.openRewardsHistory()
            }
            R.id.tv_how_it_works -> {
                openHowItWorkPopUP(loyaltyConfigViewModel.getHowItWorkData())
            }
        }
    }

    /**
     * Loads a single reward by id and passes it to redeemClicked with the offer view model's
     * points. Deep links and offer banners use this path to reach the same redeem dialog as card
     * taps.
     */
    private fun getRewardOfferDetails(rewardId: Int) {
        LoyaltyProgressLoader.showProgressDialog(requireActivity())
        val response = rewardsOfferViewModel.getRewardOfferDetails(rewardId)
        response.observe(this, Observer { event: Event<Reward>? ->
            LoyaltyProgressLoader.hideProgressDialog(context)
            if (event != null && !event.isAlreadyHandled) {
                redeemClicked(event.data, rewardsOfferViewModel.pelroliaRewardsPoints)
            }
        })
    }

    /**
     * Does nothing for a null reward or a detached fragment. Otherwise it opens the redeem dialog,
     * whose confirmation starts the redemption call, and sends the reward-clicked event at once,
     * whether or not the user confirms.
     */
    override fun redeemClicked(reward: Reward?, totalPoints: Int) {
        reward?.let { selectedReward ->
            context?.let { it ->
                LoyaltyDialogUtils.openRedeemOfferDialog(
                    it,
                    reward,
                    totalPoints,
                    loyaltyConfigViewModel.language,
                    isStoreEnabled,
                    object : LoyaltyCommonListener {
                        override fun positiveAction() {
                            callRewardRedemptionApi(selectedReward)
                        }

                        override fun negativeAction() {

                        }
                    }
                )
                rewardsOfferViewModel.fireLoyaltyKFCLoyaltyHomeRewardsClicked(
                    reward.label,
                    reward.id,
                    reward.pointsNeeded
                )
            }
        }

    }

    /**
     * Both history entry points open the same host screen; they differ only in the event name
     * sent.
     */
    override fun viewAllClicked() {
        mHost.openRewardsHistory()
        rewardsHistoryViewModel.fireViewHistoryClicked("ClickedKFCLoyaltyHomeRewardHistoryViewAll")
    }

    override fun viewRewardHistory() {
        mHost.openRewardsHistory()
        rewardsHistoryViewModel.fireViewHistoryClicked("ClickedKFCLoyaltyHomeRewardHistory")
    }

    /**
     * "redeem" is matched case-sensitively here. A redeem item with a coupon id fetches the
     * voucher and shows it through infoClicked, and its events fire only when that id is present.
     * Any other item opens order details only when it has an order id, but its events are sent
     * either way.
     */
    override fun popUpWindowItemClicked(data: RewardHistory) {
        if ("redeem".equals(data.actionType, false)) {
            if (!TextUtils.isEmpty(data.couponId)) {
                getRewardVoucherDetails(data.couponId!!)
                rewardsHistoryViewModel.fireRecentTransactionCtaClicked("ClickedKFCLoyaltyHomeRewardHistoryVoucherDetails")
                LoyaltyTreasureDataEvents.trackLoyaltyClickedOnVoucherOrderDetailsEvent(
                    "ClickedKFCLoyaltyHomeRewardHistoryVoucherDetails"
                )
            }

        } else {
            if (!TextUtils.isEmpty(data.orderId)) mHost.openOrderDetails(data.orderId!!)
            rewardsHistoryViewModel.fireRecentTransactionCtaClicked("ClickedKFCLoyaltyHomeRewardHistoryOrderDetails")
            LoyaltyTreasureDataEvents.trackLoyaltyClickedOnVoucherOrderDetailsEvent(
                "ClickedKFCLoyaltyHomeRewardHistoryOrderDetails"
            )
        }
    }

    /**
     * Retries only the offers request, which is the request that failure type 101 marks as failed.
     */
    override fun refreshBtnClicked() {
        rewardsHistoryViewModel.fireRewardApiFailureRefreshCTAClickedEvent()
        getRewardsOfferData()
    }

    override fun exploreMenuClick() {
        mHost.exploreMenuClick()
        rewardsOfferViewModel.fireExploreMenuClicked()
    }

    /**
     * Collapses the app bar without animation, then scrolls the outer scroll view to the first
     * child position matching the offers widget (type 3). Posting runs the scroll after the
     * current message, and fling(0) stops any running fling before smoothScrollTo. When no widget
     * has type 3, only the event is sent.
     */
    override fun unlockMoreReward() {
        var position = getIndexByType(3)
        if (position != -1) {
            mBinding.appbarLayout.setExpanded(false, false)
            // Get the position of the targetView
            val targetY: Float = mBinding.rvPelroliaHome.getChildAt(position).y

            mBinding.nsScrollview.post {
                // Stop its current scrolling
                mBinding.nsScrollview.fling(0)

                // Scroll to the specific position
                mBinding.nsScrollview.smoothScrollTo(0, targetY.toInt())
            }
        }
        rewardsHistoryViewModel.clickedOnUnlockMorerewards()
    }

    override fun applyNowClicked(vouchersDataModel: Voucher) {
        // Applies the coupon through the host only when the history view model reports cart items.
        // Otherwise it shows the empty-cart sheet for this voucher, which saves its code.
        if (rewardsHistoryViewModel.cartItemCount > 0) {
            mHost.applyCouponToCart(vouchersDataModel.couponCode)
            rewardsHistoryViewModel.trackVoucherActionClicked(
                vouchersDataModel.rewardInfo?.description,
                vouchersDataModel.rewardInfo?.id,
                vouchersDataModel.couponCode,
                "ClickedonApplyNow"
            )
        } else {
            showNoItemInCartPopUp(vouchersDataModel)
        }
    }

    /**
     * Null or empty codes are ignored. The activity!! assertion requires the fragment to be
     * attached.
     */
    override fun copyCouponClicked(vouchersDataModel: Voucher) {
        if (!TextUtils.isEmpty(vouchersDataModel.couponCode)) {
            LoyaltyUtils.copyToClipBoard(
                vouchersDataModel.couponCode.toString(),
                activity!!
            )
            rewardsHistoryViewModel.trackVoucherActionClicked(
                vouchersDataModel.rewardInfo?.description,
                vouchersDataModel.rewardInfo?.id,
                vouchersDataModel.couponCode,
                "ClickedonCopyCoupon"
            )
        }

    }

    /**
     * Voucher details show only when the voucher's country matches the history view model's
     * country, ignoring case. Otherwise a switch-country error names the voucher's country. Inside
     * the details dialog, the config view model's cart count decides between applying the code and
     * showing the empty-cart sheet.
     */
    override fun infoClicked(vouchersDataModel: Voucher) {
        if (context == null) return
        if (rewardsHistoryViewModel.country.equals(vouchersDataModel.country, true)) {
            LoyaltyDialogUtils.openVoucherDetailDialog(requireContext(), vouchersDataModel,
                loyaltyConfigViewModel.language, false, object : LoyaltyCommonListener {
                    override fun positiveAction() {
                        if (loyaltyConfigViewModel.cartItemCount > 0) {
                            mHost.applyCouponToCart(vouchersDataModel.couponCode)
                        } else {
                            showNoItemInCartPopUp(vouchersDataModel)
                        }
                    }

                    override fun negativeAction() {}
                })
        } else {
            showErrorPopUp(
                vouchersDataModel.country, "redeem"
            )
        }

    }

    /**
     * A banner without a type is treated as a reward: its id loads the reward and opens the redeem
     * dialog, and the click event requires a non-null url and id. A banner with a type is handed
     * to the host as the redirection target.
     */
    override fun offerBannerClicked(bannerDetails: SuperDeal?) {
        bannerDetails?.let {
            if (it.type.isNullOrEmpty()) {
                getRewardOfferDetails(it.id!!)
                rewardsOfferViewModel.fireEventPromotedBannerClicked(
                    it.url!!,
                    it.id!!
                )
            } else {
                mHost.screenRedirectionOnClick(it.type)
            }
        }
    }

    /**
     * Expects non-null details with a url and an id; the assertions throw otherwise.
     */
    override fun bannerViewed(bannerDetails: SuperDeal?) {
        rewardsOfferViewModel.fireEventPromotedBannerViewed(bannerDetails?.url!!, bannerDetails.id!!)
    }

    /**
     * Uses the same below-threshold test as handleMorePointsView, but with the config balance.
     * With threshold 500 and balance 300, the member is sent to the menu; at 500 or more, the
     * screen scrolls to the offers widget.
     */
    override fun alertClicked(message: String) {
        rewardsOfferViewModel.fireEventAlertViewClick(message)
        if ((loyaltyConfigViewModel.pelroliaRewardsPoints < loyaltyConfigViewModel.redemptionThreshold()))
            mHost.exploreMenuClick()
        else {
            unlockMoreReward()
        }
    }

    override fun recentTransactionViewed() {
        rewardsHistoryViewModel.fireRecentTransactionViewed()
    }

    /**
     * Builds the text from string resources around the raw country, separated by spaces. A from
     * value of "redeem" gives the voucher wording, and anything else gives the transaction and
     * order wording. A null country is printed as the text null.
     */
    private fun showErrorPopUp(country: String?, from: String) {
        var message: String =
            getString(R.string.please_switch_country_to) + " " + country + " " + if ("redeem".equals(
                    from,
                    true
                )
            ) getString(R.string.view_voucher_details) else getString(R.string.view_order_details)
        var title: String =
            getString(R.string.non) + " " + country + " " + if ("redeem".equals(
                    from,
                    true
                )
            ) getString(R.string.voucher) else getString(R.string.transaction)
        LoyaltyDialogUtils.showFailureDialog(activity, title, message, "", getString(R.string.okay),
            false, false, HomeLoyaltyFragmentShowErrorPopUpClosure())
    }

    /**
     * Requests history with arguments 1 and 12. The same response is pushed twice, as a type 4 and
     * a type 2 widget, before the history visibility flag is updated. It also runs after each
     * successful redemption, so new vouchers appear.
     */
    private fun getRewardHistoryData() {

        val rewardListResponse: LiveData<Event<LoyaltyRewardsHistoryResponse>> =
            rewardsHistoryViewModel.getRewardsHistory(1, 12)
        rewardListResponse.observe(this, Observer { event: Event<LoyaltyRewardsHistoryResponse>? ->
            if (event != null && !event.isAlreadyHandled) {
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(
                        4,
                        event.data,
                        currentPoints
                    )
                )
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(
                        2,
                        event.peekContent(),
                        currentPoints
                    )
                )
                handleVisibilityRewardsHistoryLable(event.peekContent())
            }
        })
    }

    /**
     * The flag is true only when the response has at least one voucher; a null response or an
     * empty list gives false. Adapter position 3 is then redrawn to pick up the flag.
     */
    private fun handleVisibilityRewardsHistoryLable(response: LoyaltyRewardsHistoryResponse?) {
        var isEmpty = !response?.vouchers.isNullOrEmpty()
        rewardsOfferViewModel.setShowHistoryVisibility(isEmpty)
        loyaltyHomeAdapter.notifyItemChanged(3)

    }

    /**
     * Chooses the alert card (type 1). A balance below the redemption threshold shows the
     * earn-more text. Otherwise, a positive expiring balance shows the expiry text. Otherwise no
     * alert widget is pushed. A null pointBalance, expiringPoints or expiringAfter in the branch
     * reached throws because of the assertions.
     */
    private fun handleMorePointsView(data: PointMetrics?) {
        if (null == data) return
        if ((data.pointBalance!!) < (loyaltyConfigViewModel.redemptionThreshold())) {
            var message = getString(R.string.earn_more_points)
            val spannableString = SpannableStringBuilder(message)

            val boldStyle = StyleSpan(Typeface.BOLD)
            // The bold span runs from the first occurrence of the explore-menu phrase to the end
            // of the message, so that phrase must appear inside earn_more_points in every
            // translation.
            spannableString.setSpan(
                boldStyle,
                message.indexOf(getString(R.string.explore_menu_points), ignoreCase = false),
                message.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            loyaltyHomeAdapter.notifyWidgetData(
                LoyaltyHomeWidget(
                    1,
                    spannableString,
                    currentPoints
                )
            )
            rewardsOfferViewModel.fireEventAlertViewViewed(message)

        } else if ((data.expiringPoints!!) > 0) {
            // Integer division turns expiringAfter into whole units of 86400000, rounding down.
            // For example, 50 points with 259200000 gives "50 <expiring text> 3 <redeem text>",
            // and any value under 86400000 shows 0.
            val message =
                "%s %s %s %s".format(
                    data.expiringPoints,
                    getString(R.string.points_expiring_in),
                    (data.expiringAfter!!.div(86400000)),
                    getString(R.string.days_redeem_now)
                )
            val spannableString = SpannableStringBuilder(message)

            val boldStyle = StyleSpan(Typeface.BOLD)
            // Bolds from the redem_now phrase to the end of the message, so that phrase must occur
            // inside the days_redeem_now text.
            spannableString.setSpan(
                boldStyle,
                message.indexOf(getString(R.string.redem_now), ignoreCase = false),
                message.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            rewardsOfferViewModel.fireEventAlertViewViewed(message)
            loyaltyHomeAdapter.notifyWidgetData(
                LoyaltyHomeWidget(
                    1,
                    spannableString,
                    currentPoints
                )
            )
        }
    }

    /**
     * Shows the loader, fetches one voucher by coupon id and passes it to infoClicked, which
     * applies the country check before any details appear.
     */
    private fun getRewardVoucherDetails(voucherId: String) {
        LoyaltyProgressLoader.showProgressDialog(requireActivity())
        val response = rewardsHistoryViewModel.getVoucherDetails(voucherId)
        response.observe(this, Observer { event: Event<Voucher>? ->
            LoyaltyProgressLoader.hideProgressDialog(requireActivity())
            if (event != null && !event.isAlreadyHandled && event.peekContent() != null) {
                infoClicked(event.data!!)
            }

        })
    }

    /**
     * The how-it-works event is sent even when there is no FAQ data and nothing opens.
     */
    private fun openHowItWorkPopUP(howItWorksData: LoyaltyFaqList?) {
        rewardsOfferViewModel.fireEventHowItWorksClicked()
        howItWorksData?.let {
            LoyaltyDialogUtils.showHowItWorksBottomSheet(requireContext(), it)
        }

    }

    private fun showFailurePopUp(message: String, title: String) {
        // Dialogs show only while the fragment is visible, so an offline or failure result that
        // arrives after leaving the screen shows nothing.
        if (isVisible)
            LoyaltyDialogUtils.showFailureDialog(
                activity, title, message, getString(R.string.redemption_failed),
                getString(R.string.l_view_rewards_terms), false, true,
                HomeLoyaltyFragmentShowFailurePopUpClosure())
    }

    /**
     * Shared by the insufficient-points redemption failure and the member API failure; the flag
     * changes only the event names. The CTA shows the loader and calls member details again, and
     * that observer hides the loader.
     */
    private fun showSnackBarOnFailure(message: String, isPointInsufficient: Boolean) {
        LoyaltyTreasureDataEvents.trackLoyaltyRefreshEvent(
            if (isPointInsufficient)
                "ViewedRefreshAlertOnInsufficentBalance"
            else
                "ViewedRefreshAlertOnMemberAPIFails",
            "ClickedonRefreshCTA",
        )
        LoyaltySnackBarUtils.showCustomizedSnackBar(mBinding.clContainer,
            message,
            object :
                LoyaltySnackBarListener {
                override fun snackBarCtaClicked() {
                    loyaltyMemberDetailViewModel.fireRefreshAlertEvent(isPointInsufficient)
                    LoyaltyTreasureDataEvents.trackLoyaltyRefreshEvent(
                        if (isPointInsufficient)
                            "ClickedRefreshAlertOnInsufficentBalance"
                        else
                            "ClickedRefreshAlertOnMemberAPIFails"
                    )
                    LoyaltyProgressLoader.showProgressDialog(activity)
                    callMemberDetailsApi()
                }
            })
    }

    override fun onDestroyView() {
        // The snackbar is attached to clContainer in this view, so it is hidden before the view is
        // destroyed.
        LoyaltySnackBarUtils.hideCustomizedSnackBar()
        super.onDestroyView()
    }

    /**
     * The coupon is saved through the host before the sheet opens. The event label falls back to
     * the coupon code, then to an empty string. voucherObject must be non-null, because the sheet
     * call asserts it.
     */
    fun showNoItemInCartPopUp(voucherObject: Voucher?) {
        mHost.saveCoupon(voucherObject?.couponCode)
        rewardsOfferViewModel.fireViewEmptyCartBottomSheetEvent(
            voucherObject?.couponCode,
            voucherObject?.rewardInfo?.label ?: voucherObject?.couponCode ?: ""
        )
        LoyaltyDialogUtils.showNoItemInCartBottomSheet(
            activity,
            loyaltyConfigViewModel.getVoucherPopUpData(),
            rewardsOfferViewModel.language,
            voucherObject!!,
            object : loyaltyFailureDialogListener {
                override fun positiveButtonClicked() {
                    mHost.exploreMenuClick()
                    rewardsOfferViewModel.fireClickEmptyCartBottomSheetCta(
                        "ExploreMenu",
                        voucherObject.couponCode,
                        voucherObject.rewardInfo?.label
                    )
                }

                override fun crossButtonClicked() {
                }

                override fun termsConditionClicked() {
                    mHost.openFaq()
                    rewardsOfferViewModel.fireClickEmptyCartBottomSheetCta(
                        "KFCRewardsProgramFAQ",
                        voucherObject.couponCode,
                        voucherObject.rewardInfo?.label
                    )
                }
            })

    }

    /**
     * Public hook that reapplies full-screen mode, the same call onCreateView makes.
     */
    fun updateStatusBar() {
        LoyaltyUtils.enableFullScreen(requireActivity())
    }

    companion object {
        @JvmStatic
        fun forwardRewardOfferDetails(callback: (Any?) -> Unit, data: Any?) {
            callback(data)
        }
    }
}
