/*
 * Shows a bottom sheet offering a choice between paying online and continuing with cash, filled
 * from PopUpJourneyData passed in the arguments under PAYMENT_PREP_DATA. The sheet stays open
 * until a button is tapped: back and outside touches are ignored, and it is kept expanded and not
 * hideable. Each tap dismisses it and logs the choice with the store id and order type of the
 * checkout fragment reached through the static listener. It then clears that fragment's
 * paymentJourneySheet and, for online or cash, starts the matching payment step.
 */
package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kfc.oman.R
import com.torlevex.api.model.config.PopUpJourneyData

class PaymentJourneySheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Null when no arguments or no data were given; the text, buttons and image then keep their
     * layout defaults.
     */
    var journeyData: PopUpJourneyData? = null

    override fun getTheme(): Int = R.style.CustomDialog

    interface Listener

    lateinit var binding: PaymentJourneyBinding
    companion object {
        /**
         * Shared by every instance of the sheet. It must be a CheckOutListenerImpl when a button
         * is tapped, and while it is null a tap only dismisses the sheet.
         */
        @JvmField
        var listener: Listener? = null
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // In each branch the sheet is dismissed first, then the choice is logged and the
            // fragment's reference is cleared, so the fragment no longer points at this sheet
            // before the next payment step starts.
            R.id.iv_cross-> {
                dismiss()
                listener?.let {
                    val checkoutFragment = (it as CheckOutListenerImpl).fragment
                    FirebaseEventTracker.trackEvent(
                        checkoutFragment.selectedStore2.storeId,
                        "Click",
                        "ClickedOnCross",
                        checkoutFragment.orderType
                    )
                    checkoutFragment.paymentJourneySheet = null
                }
            }
            R.id.btn_pay_online ->  {
                dismiss()
                listener?.let {
                    val checkoutFragment = (it as CheckOutListenerImpl).fragment
                    FirebaseEventTracker.trackEvent(
                        checkoutFragment.selectedStore2.storeId,
                        "Click",
                        "ClickedOnOnline",
                        checkoutFragment.orderType
                    )
                    checkoutFragment.paymentJourneySheet = null
                    checkoutFragment.showPaymentBottomSheet(true)
                }
                }
            R.id.btn_continue_cash -> {
                dismiss()
                listener?.let {
                    val checkoutFragment = (it as CheckOutListenerImpl).fragment
                    FirebaseEventTracker.trackEvent(
                        checkoutFragment.selectedStore2.storeId,
                        "Click",
                        "ClickedOnCash",
                        checkoutFragment.orderType
                    )
                    checkoutFragment.paymentJourneySheet = null
                    // Cash goes straight to the throttled payment start, with null as its
                    // argument.
                    checkoutFragment.startPaymentThrottled(null)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
        // Safe retrieval of Parcelable
        val bundle = arguments
        // On Android 13 (TIRAMISU) and later the typed getParcelable is used; older versions use
        // the untyped one.
        journeyData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.let { it.getParcelable("PAYMENT_PREP_DATA", PopUpJourneyData::class.java) }
        } else {
            @Suppress("DEPRECATION")
            bundle?.getParcelable("PAYMENT_PREP_DATA")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog opens expanded, and touches outside it do not cancel it.
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomDialog)

        val behavior = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setCanceledOnTouchOutside(false)

        // Every back key event is consumed, so back never closes the sheet; other keys pass
        // through.
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Prevent back navigation
                true
            } else {
                false
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.payment_journey_bottom_sheet, container, false)
        // The id being looked up is kept so a missing view can be reported by name
        var missingId = R.id.btn_continue_cash
        // Views are looked up one at a time, and the first missing one stops the chain and is
        // named in the exception. For example, a layout without btn_pay_online throws with that
        // id's resource name.
        val btnContinueCash = ViewFinder.findChildViewById(view, R.id.btn_continue_cash) as Button?
        if (btnContinueCash != null) {
            missingId = R.id.btn_pay_online
            val btnPayOnline = ViewFinder.findChildViewById(view, R.id.btn_pay_online) as Button?
            if (btnPayOnline != null) {
                missingId = R.id.iv_cross
                val ivCross = ViewFinder.findChildViewById(view, R.id.iv_cross) as AppCompatImageView?
                if (ivCross != null) {
                    missingId = R.id.iv_payment_bg
                    val ivPaymentBg = ViewFinder.findChildViewById(view, R.id.iv_payment_bg) as ImageView?
                    if (ivPaymentBg != null) {
                        missingId = R.id.tv_description
                        val tvDescription = ViewFinder.findChildViewById(view, R.id.tv_description) as TextView?
                        if (tvDescription != null) {
                            // The root must be a LinearLayout; the binding is set here and then
                            // used by onViewCreated.
                            val root = view as LinearLayout
                            binding = PaymentJourneyBinding(
                                root,
                                btnContinueCash,
                                btnPayOnline,
                                ivCross,
                                ivPaymentBg,
                                tvDescription
                            )
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Sets the expanded, non-hideable state again on the sheet's behavior once the dialog is
     * showing; without a design_bottom_sheet view nothing happens.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog // Get the dialog
        val bottomSheet = dialog?.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED // Expand the sheet
        behavior?.isHideable = false // Prevent hiding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data only fills the text, button labels and image; the click listeners are set whether
        // or not there is data.
        journeyData?.let { data ->
            binding.tvDescription.text = data.text
            binding.btnContinueCash.setText(data.ctaOneText)
            binding.btnPayOnline.setText(data.ctaTwoText)
            Glide.with(binding.ivPaymentBg)
                .load(data.popImageUrl)
                .placeholder(R.drawable.ic_payment_journey)
                .into(binding.ivPaymentBg)
        }
        binding.ivCross.setOnClickListener(this)
        binding.btnPayOnline.setOnClickListener(this)
        binding.btnContinueCash.setOnClickListener(this)
    }
}
