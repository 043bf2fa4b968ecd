/*
 * Shows the member's name, points and expiry message, then a paged list of rewards history
 * entries, and passes taps on to the hosting activity. onCreateView builds the view model, wires a
 * pagination listener to the scroll view and asks for page 1. Each response in loadPage either
 * replaces (page 1) or extends the shared historyList, then picks the screen's state through
 * showState. Failures for every page arrive on one separate LiveData. Tapping a redeem entry
 * fetches its voucher, which opens only when its country matches the view model's; other entries
 * open their order through the host.
 */
package com.pelrolia.sdk.presentation.pelrolia_rewards_history.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.common.NSPaginationListener
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse
import com.pelrolia.sdk.data.remote.ApiManager
import com.pelrolia.sdk.data.repository.LoyaltyRewardsHistoryRepositoryImpl
import com.pelrolia.sdk.databinding.LoyaltyRewardsHistoryDetailsFragmentBinding
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.RewardHistory
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.use_case.rewards_history.RewardsHistoryUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyProgressLoader
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.RewardsHistoryAdapter
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHomeRewardsHistoryViewHolder
import com.pelrolia.sdk.presentation.pelrolia_rewards_history.viewmodel.LoyaltyRewardsHistoryViewModel

/**
 * Full rewards history: the member's points on top and every earn and redeem entry below, loaded
 * page by page as the list scrolls to its end.
 */
class RewardsHistoryDetailsFragment : Fragment(), View.OnClickListener,
    LoyaltyHomeRewardsHistoryViewHolder.ILoyaltyRewardsHistoryListener {

    /**
     * Set only when the attaching activity implements the host interface; otherwise it stays null
     * and every back, support, order and coupon action is dropped.
     */
    var mHost: LoyaltyRewardHistoryHost? = null
    lateinit var mBinding: LoyaltyRewardsHistoryDetailsFragmentBinding
    lateinit var viewModel: LoyaltyRewardsHistoryViewModel
    private lateinit var adapter: RewardsHistoryAdapter
    /**
     * The one list the adapter is built with and refreshed from; page 1 clears it and later pages
     * append to it.
     */
    private val historyList = ArrayList<RewardHistory>()
    private lateinit var paginationListener: NSPaginationListener

    interface LoyaltyRewardHistoryHost {
        fun onBackClicked()
        fun callSupport()
        fun openOrderDetails(orderId: String?)
        fun applyCouponToCart(couponCode: String?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoyaltyRewardHistoryHost) {
            mHost = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = LoyaltyRewardsHistoryDetailsFragmentBinding.inflate(inflater, container, false)
        // A new view model is made for each created view; the non-null assertion throws when
        // ApiManager has no service yet, so that service must exist before this screen is shown.
        viewModel = LoyaltyRewardsHistoryViewModel(
            RewardsHistoryUseCase(LoyaltyRewardsHistoryRepositoryImpl(ApiManager.Instance.apiManagerInstance.pelroliaService!!))
        )
        mBinding.ivPelroliaBack.setOnClickListener(this)
        mBinding.ivCallSupport.setOnClickListener(this)
        mBinding.includeApiError?.tvRefresh?.setOnClickListener(this)
        mBinding.clLoyaltyRewardsMemberView?.tvHowItWorks?.setOnClickListener(this)
        mBinding.clLoyaltyRewardsMemberView?.llRewardsPoints?.let { LoyaltyUtils.setLoyaltyPoints(it, viewModel.pelroliaRewardsPoints) }
        mBinding.clLoyaltyRewardsMemberView?.tvUserName?.text = viewModel.userName
        // With no expiry text, the layout's own text stays.
        viewModel.pointExpireText?.let { mBinding.tvExpiryMsg.text = it }

        adapter = RewardsHistoryAdapter(historyList, viewModel.language, this)
        val layoutManager = LinearLayoutManager(context)
        mBinding.rvRewardsHistory.layoutManager = layoutManager
        mBinding.rvRewardsHistory.adapter = adapter
        // The listener holds the last page loaded, and asking for more loads the next one: after
        // page 2 it requests page 3.
        paginationListener = object : NSPaginationListener(layoutManager) {
            override fun loadMoreItems() {
                loadPage(page + 1)
            }
        }
        // Scroll events of the scroll view, not of the RecyclerView, trigger loadMoreItems.
        mBinding.nsScrollview.setOnScrollChangeListener(paginationListener)

        // One failure stream serves every page, so the listener is freed for another load
        // whichever page failed; rows already shown stay in place.
        viewModel.getPelroliaFailureResponseLiveData().observe(viewLifecycleOwner) { event: Event<PelroliaFailureResponse>? ->
            LoyaltyProgressLoader.hideProgressDialog(context)
            if (event != null && !event.isAlreadyHandled) {
                event.isAlreadyHandled = true
                paginationListener.isLoading = false
                // Only a failed first page replaces the list with the refresh view.
                if (historyList.isEmpty()) showState(apiError = true)
            }
        }
        viewModel.fireViewRewardHistoryDetailsViewed()
        loadPage(1)
        return mBinding.root
    }

    private fun loadPage(page: Int) {
        // Only the first page blanks the screen with the shimmer; later pages load under the rows
        // already shown.
        if (page == 1) showState(loading = true)
        viewModel.getRewardsHistory(page, PAGE_SIZE).observe(viewLifecycleOwner) { event: Event<LoyaltyRewardsHistoryResponse>? ->
            if (event != null && !event.isAlreadyHandled) {
                val response = event.data
                // Keeps the page just loaded when another one exists. For example, page 2 with
                // more to come stores 2, so the next load asks for 3; otherwise -1 is stored.
                paginationListener.page = if (response?.isNextPage == true) page else -1
                paginationListener.isLoading = false
                // Cleared only once the new first page arrives, so a refresh replaces the rows
                // instead of repeating them.
                if (page == 1) historyList.clear()
                response?.rewardsHistoryList?.let { historyList.addAll(it) }
                adapter.notifyAdapter(historyList)
                // An empty list after any response shows the empty view and fires the
                // no-redemption event.
                if (historyList.isEmpty()) {
                    viewModel.fireNoRedemptionHistory()
                    showState(empty = true)
                } else {
                    showState()
                }
            }
        }
    }

    /**
     * Each flag shows its own view. The list is visible only when all three flags are false, as in
     * the call after a load that returned rows.
     */
    private fun showState(loading: Boolean = false, empty: Boolean = false, apiError: Boolean = false) {
        mBinding.shimmer?.visibility = if (loading) View.VISIBLE else View.GONE
        mBinding.llError?.visibility = if (empty) View.VISIBLE else View.GONE
        mBinding.llApiError?.visibility = if (apiError) View.VISIBLE else View.GONE
        mBinding.rvRewardsHistory.visibility = if (loading || empty || apiError) View.GONE else View.VISIBLE
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_pelrolia_back -> mHost?.onBackClicked()
            R.id.iv_call_support -> mHost?.callSupport()
            // Refresh fires its analytics event and reloads from page 1.
            R.id.tv_refresh -> {
                viewModel.fireRewardApiFailureRefreshCTAClickedEvent()
                loadPage(1)
            }
            // the loyalty config's "how it works" steps, as loyalty home shows them
            R.id.tv_how_it_works -> LoyaltyPrefManager.Instance.loyaltyPrefManager.howItWorkData?.let {
                LoyaltyDialogUtils.showHowItWorksBottomSheet(requireContext(), it)
            }
        }
    }

    override fun viewAllClicked() {}

    override fun recentTransactionViewed() {}

    /**
     * A "redeem" entry opens its voucher; any other entry opens its order.
     */
    override fun popUpWindowItemClicked(rewardHistory: RewardHistory) {
        // Case-sensitive match on the action type; a null or differently cased type falls to the
        // order branch.
        if ("redeem".equals(rewardHistory.actionType, false)) {
            // A redeem entry without a coupon id does nothing and fires no event.
            if (!TextUtils.isEmpty(rewardHistory.couponId)) {
                viewModel.fireRewardTransactionCtaClicked("ClickedVoucherDetails")
                LoyaltyProgressLoader.showProgressDialog(requireActivity())
                viewModel.getVoucherDetails(rewardHistory.couponId!!).observe(viewLifecycleOwner) { event: Event<Voucher>? ->
                    LoyaltyProgressLoader.hideProgressDialog(requireActivity())
                    // The loader is hidden on every delivery; the voucher opens only for an
                    // unhandled event that has content.
                    if (event != null && !event.isAlreadyHandled && event.peekContent() != null) {
                        openVoucher(event.data!!)
                    }
                }
            }
        } else {
            viewModel.fireRewardTransactionCtaClicked("ClickedOrderDetails")
            // The event fires even when the entry has no order id, and in that case nothing opens.
            if (!TextUtils.isEmpty(rewardHistory.orderId)) mHost?.openOrderDetails(rewardHistory.orderId!!)
        }
    }

    private fun openVoucher(voucher: Voucher) {
        // Returns when the fragment is no longer attached, since the dialogs below need a context.
        if (context == null) return
        // Countries are compared ignoring case. A voucher for another country shows the
        // switch-country message, with that country appended, instead of the voucher.
        if (viewModel.country.equals(voucher.country, true)) {
            LoyaltyDialogUtils.openVoucherDetailDialog(requireContext(), voucher, viewModel.language, false,
                object : LoyaltyCommonListener {
                    override fun positiveAction() {
                        mHost?.applyCouponToCart(voucher.couponCode)
                    }

                    override fun negativeAction() {}
                })
        } else {
            LoyaltyDialogUtils.showFailureDialog(activity, getString(R.string.sorry),
                getString(R.string.please_switch_country_to) + " " + voucher.country, "", getString(R.string.okay),
                false, false, RewardsHistoryDetailsFragmentPopUpWindowItemClickedClosure())
        }
    }

    companion object {
        private const val PAGE_SIZE = 12

        @JvmStatic
        fun onVoucherDetailsEvent(callback: (Any?) -> Unit, data: Any?) {
            callback(data)
        }

        @JvmStatic
        fun onCallSupportClicked(fragment: RewardsHistoryDetailsFragment, view: View?) {
            fragment.mHost?.callSupport()
        }
    }
}
