/*
 * Renders the rewards offer widget in one of four states: a two-column grid of offers, a
 * no-rewards view, a loading shimmer, or an API error view with a refresh button. Click handlers
 * are wired once per holder in init, while bind picks the state from the widget data and the
 * isApiFailure flag. The private helpers only toggle the visibility of these views, and every
 * branch of bind ends by applying the View All rule.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewholders

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrolia.sdk.common.EqualSpacingItemDecoration
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.databinding.LoyaltyHomeOfferBinding
import com.pelrolia.sdk.domain.model.LoyaltyHomeWidget
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.LoyaltyOfferAdapter

class LoyaltyHomeOfferViewHolder(
    var mBinding: LoyaltyHomeOfferBinding,
    val currentLanguage: String,
    val isStoreEnable: Boolean,
    val listener: LoyaltyOfferAdapter.LoyaltyOfferListener
) : LoyaltyHomeViewHolder(mBinding.root) {

    init {
        mBinding.includeError.tvExploreMenu.setOnClickListener{
            listener.exploreMenuClick()
        }
        mBinding.tvViewAll.setOnClickListener { listener.viewRewardHistory()}

        // Refresh switches straight back to the loading state, with error views hidden, grid shown
        // and shimmer running, before the listener is asked to reload.
        mBinding.includeApiError.tvRefresh.setOnClickListener {
            emptyViewVisibility(GONE, VISIBLE)
            startShimmer()
            listener.refreshBtnClicked()
        }
    }

    fun bind(data: LoyaltyHomeWidget, couponTagList: HashMap<String, String>) {
        val params: RecyclerView.LayoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Side margins of 6dp and a bottom margin of 14dp are density-converted; these params are
        // set in every branch except the empty-rewards one.
        params.setMargins(
            LoyaltyUtils.dpToPx(6, mBinding.root.context),
            16,
            LoyaltyUtils.dpToPx(6, mBinding.root.context),
            LoyaltyUtils.dpToPx(14, mBinding.root.context)
        )
          // Widget data must be a LoyaltyRewardOfferResponse; a non-null rewards list, even an
          // empty one, counts as a loaded result, while missing data or a null list goes to the
          // else branch.
          if (data.widgetData != null && (data.widgetData as LoyaltyRewardOfferResponse).rewards != null) {
              val list= (data.widgetData as LoyaltyRewardOfferResponse).rewards
              if (!list.isNullOrEmpty()) {
                  emptyViewVisibility(GONE, VISIBLE)
                  mBinding.root.layoutParams = params
                  setupOfferAdapter(
                      data, couponTagList, data.currentPoints ?: 0
                  )
                  setRewardHistoryVisibility()

              } else {
                  hideShimmer()
                  emptyViewVisibility(VISIBLE, GONE)
                  // emptyViewVisibility(VISIBLE, GONE) also shows the API error view, so it is
                  // hidden again here to leave only the no-rewards view.
                  mBinding.llApiError.visibility = GONE
                  // Both analytics events fire on every bind of an empty list, so rebinding the
                  // same row logs them again.
                  FirebaseLoyaltyEvents.loyaltySorryNoRewardAvailableWidgetViewed()
                  LoyaltyTreasureDataEvents.trackLoyaltyEmptyRewardsEvent("ViewSorryNoRewardAvailableWidget")
                  setRewardHistoryVisibility()
              }
          }else{
              // With isApiFailure false the shimmer shows loading, with true the error view
              // appears, and with null the views keep whatever state the recycled holder last had.
              if (data.isApiFailure != null) {
                  if (!data.isApiFailure!!) {
                      startShimmer()
                  }else{
                      visibleApiFailureView()
                  }
              }
              mBinding.root.layoutParams = params

              setRewardHistoryVisibility()
          }
    }

    private fun visibleApiFailureView() {
        hideShimmer()
        mBinding.llError.visibility = GONE
        mBinding.rvRewardsOffer.visibility = GONE
        mBinding.llApiError.visibility = VISIBLE
    }

    private fun hideShimmer() {
        mBinding.shimmer.stopShimmer()
        mBinding.shimmer.visibility=GONE

    }

    private fun startShimmer() {
        mBinding.shimmer.startShimmer()
        mBinding.shimmer.visibility=VISIBLE

    }

    /**
     * The first value applies to both the no-rewards view and the API error view, the second to
     * the offer grid.
     */
    private fun emptyViewVisibility(emptyViewVisibility: Int, rewardRowVisibility: Int) {
        mBinding.llError.visibility = emptyViewVisibility
        mBinding.rvRewardsOffer.visibility = rewardRowVisibility
        mBinding.llApiError.visibility=emptyViewVisibility

    }

    private fun setupOfferAdapter(
        widget: LoyaltyHomeWidget,
        couponTagList: HashMap<String, String>,
        points: Int
    ) {
        hideShimmer()
        mBinding.rvRewardsOffer.run {
            layoutManager = GridLayoutManager(context, 2)
            val responseData = widget.widgetData as LoyaltyRewardOfferResponse
            // sortedBy puts null sequences first, so sequences 3, null, 1 come out as null, 1, 3
            // before the point-based sort.
            val tempList = responseData.rewards?.sortedBy { it?.sequence }
            adapter = LoyaltyOfferAdapter(
                LoyaltyUtils.sortByPoints(rewardList = tempList, userPoint = points),
                points,
                isStoreEnable,
                currentLanguage, listener, couponTagList
            )
        }
        // The spacing decoration is added only once, so repeated binds do not stack spacing on
        // the same RecyclerView.
        if (mBinding.rvRewardsOffer.itemDecorationCount == 0) {
            mBinding.rvRewardsOffer.addItemDecoration(EqualSpacingItemDecoration( 8))
        }
    }

    private fun setRewardHistoryVisibility() {
        // The View All link is shown only when the stored isShowHistoryLable flag is false.
        if (!LoyaltyPrefManager.Instance.loyaltyPrefManager.isShowHistoryLable){
            mBinding.tvViewAll.visibility = VISIBLE
        }else{
            mBinding.tvViewAll.visibility = GONE
        }
    }

}
