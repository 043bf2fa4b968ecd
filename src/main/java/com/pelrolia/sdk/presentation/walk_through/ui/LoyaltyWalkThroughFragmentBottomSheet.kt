/*
 * Shows a bottom sheet with a banner and tour steps from the walkthrough LiveData, and a join
 * button tied to the terms checkbox. Close and join each fire an action event and dismiss the
 * sheet. Join then calls registerMemberClicked, which reaches the host only when the activity
 * implements IwalkThroughHost.
 */
package com.pelrolia.sdk.presentation.walk_through.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.databinding.LoyaltyTourDialogBinding
import com.pelrolia.sdk.databinding.LoyaltyTourItemBinding
import com.pelrolia.sdk.domain.model.config.Walkthrough
import com.pelrolia.sdk.domain.use_case.walkthrough.WalkThroughUseCase
import com.pelrolia.sdk.presentation.walk_through.viewmodel.LoyaltyWalkThroughViewModel

/**
 * The loyalty introduction: banner and steps from the stored config, and the join button, which
 * stays disabled until the terms box is checked and then hands the enrolment to the host.
 */
class LoyaltyWalkThroughFragmentBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private var mHost: IwalkThroughHost? = null
    lateinit var mBinding: LoyaltyTourDialogBinding
    lateinit var viewModel: LoyaltyWalkThroughViewModel

    interface IwalkThroughHost {
        fun registerMemberClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IwalkThroughHost) {
            mHost = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = LoyaltyTourDialogBinding.inflate(inflater, container, false)
        viewModel = LoyaltyWalkThroughViewModel(WalkThroughUseCase())
        viewModel.getWalkThroughData().observe(viewLifecycleOwner) { data: Walkthrough? -> setWalkThroughData(data) }
        mBinding.ivClose.setOnClickListener(this)
        mBinding.tvBecomeMember.setOnClickListener(this)
        // Starts in step with the checkbox, which may already be checked when the view is
        // restored; the listener below keeps the two in step.
        mBinding.tvBecomeMember.isEnabled = mBinding.cbTerms.isChecked
        mBinding.cbTerms.setOnCheckedChangeListener { _, checked -> mBinding.tvBecomeMember.isEnabled = checked }
        // The entry point comes from the arguments under this key and is null when none were
        // passed.
        viewModel.fireWalkThroughShownEvent(arguments?.getString("LOALTY_WALKTHROUGH_VIA"))
        return mBinding.root
    }

    private fun setWalkThroughData(data: Walkthrough?) {
        // The shimmer is hidden even for null data, which leaves the sheet without a banner or
        // steps.
        mBinding.shimmer1.visibility = View.GONE
        data ?: return
        LoyaltyUtils.loadImages(mBinding.ivBanner, data.banner, R.drawable.ic_welcome_popup)
        // Cleared first so that a second delivery of the data replaces the steps instead of adding
        // them again.
        mBinding.llTourDetails.removeAllViews()
        data.mTourList.forEach { content ->
            val item = LoyaltyTourItemBinding.inflate(layoutInflater, mBinding.llTourDetails, false)
            item.tvTitle.text = content.title
            item.tvMsg.text = content.desc
            LoyaltyUtils.loadImages(item.ivItem, content.icon, R.drawable.ic_welcome_popup)
            mBinding.llTourDetails.addView(item.root)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close -> {
                viewModel.fireWalkThroughActionClicked("Close")
                dismiss()
            }
            R.id.tv_become_member -> {
                viewModel.fireWalkThroughActionClicked("BecomeMember")
                // The sheet is dismissed first, and then the host starts the enrolment.
                dismiss()
                mHost?.registerMemberClicked()
            }
        }
    }

    companion object {
        @JvmStatic
        fun invokeObserver(callback: (Any?) -> Unit, data: Any?) {
            callback(data)
        }
    }
}
