/*
 * Inflates the non-delivery checkout layout and binds its views by id in onCreateView, then fills
 * them in onViewCreated from the fragment's arguments and the stored checkout prep text.
 * ORDER_PREP_TIME_DATA, DINE_IN_TABLE_INFO, ORDER_TYPE, TABLE_NO and IS_SHOW_FUTURE_ORDER decide
 * the prep time shown, whether the table field shows and can be edited, and whether the
 * future-order button shows. Continue only dismisses the sheet, while the future button dismisses
 * it and then hands the table field's text to the static listener.
 */
package app.core.data.util.tracking.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kfc.oman.R
import com.sydevan.me.data.model.DineInTableNo
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.model.orderpreptime.OrderPrepTime

/**
 * The sheet a pickup, drive-thru, carhop or dine-in checkout opens with (analytics CheckOutObserver mode 0): the
 * store's preparation time with its animation (CHECKOUT_PREP_TEXT), the table number of a dine-in order, and,
 * where the store takes advance orders, ordering for later. Its choice goes to the static [listener].
 */
class NonDeliveryCheckoutSheet : BottomSheetDialogFragment() {

    /** What the sheet tells the checkout: the table number (or "") when the user orders for later. */
    interface CheckoutListener {
        /**
         * Receives whatever the table field holds, even when the field is hidden.
         */
        fun onSelected(deliveryType: String)
    }

    class PrepTimeBinding(val prepTimeAnimation: LottieAnimationView, val prepTimeImage: ImageView, val tvPrepTime: TextView)

    class Binding(val root: View, val prepTimeLayout: PrepTimeBinding, val tvCollectText: TextView, val etTableNo: EditText,
                  val btnContinue: Button, val btnFuture: Button)

    companion object {
        /**
         * Because it is static, it outlives the sheet and stays set after dismissal until a caller
         * replaces or clears it; JvmField exposes it to Java as a plain field.
         */
        @JvmField
        var listener: CheckoutListener? = null
    }

    /**
     * Set in onCreateView, so onViewCreated and the click handlers can read it; reading it earlier
     * throws.
     */
    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_non_delivery_checkout, container, false)
        binding = Binding(view,
            PrepTimeBinding(view.findViewById(R.id.prep_time_animation), view.findViewById(R.id.prep_time_image),
                view.findViewById(R.id.tv_prep_time)),
            view.findViewById(R.id.tv_collect_text), view.findViewById(R.id.et_table_no),
            view.findViewById(R.id.btn_continue), view.findViewById(R.id.btn_future))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the sheet is shown without a Bundle, so every caller must
        // set arguments.
        val args = requireArguments()
        val prepTime = args.getParcelable<OrderPrepTime>("ORDER_PREP_TIME_DATA")
        val tableInfo = args.getParcelable<DineInTableNo>("DINE_IN_TABLE_INFO")
        val prepText = PrefManager.getInstance().checkoutPrepText
        // For example, heading "Ready in" with no order prep time and defaultPrepTime 15 gives
        // "Ready in 15" followed by the minutes string; with no prep text at all, trim removes the
        // leading space left by the empty heading and the number falls back to 0.
        binding.prepTimeLayout.tvPrepTime.text = String.format("%s %d %s", prepText?.beforePrepTime?.heading ?: "",
            prepTime?.prepTime ?: prepText?.defaultPrepTime ?: 0, getString(R.string.prep_time_minutes)).trim()
        binding.tvCollectText.text = prepText?.commonText
        // The animation loads from the url only when one is configured, and
        // CheckoutPrepLoadListener is attached before loading so it is in place if the load fails.
        if (prepText != null && !CartTextFormatter.isEmpty(prepText.timeLottieImageUrl)) {
            binding.prepTimeLayout.prepTimeAnimation.setFailureListener(CheckoutPrepLoadListener(this, prepText))
            binding.prepTimeLayout.prepTimeAnimation.setAnimationFromUrl(prepText.timeLottieImageUrl)
        } else {
            binding.prepTimeLayout.prepTimeAnimation.visibility = View.GONE
        }
        // ORDER_TYPE is compared ignoring case, so "DineIn" also counts, and a missing type is not
        // dine-in.
        val dineIn = "DINEIN".equals(args.getString("ORDER_TYPE"), ignoreCase = true)
        // The field shows only for dine-in with table info whose enabled flag is 1; editable is
        // checked separately, so with no table info the field stays editable.
        binding.etTableNo.visibility = if (dineIn && tableInfo != null && tableInfo.enabled == 1) View.VISIBLE else View.GONE
        binding.etTableNo.setText(args.getString("TABLE_NO"))
        binding.etTableNo.isEnabled = tableInfo == null || tableInfo.editable == 1
        // Button labels come from the prep text only when it is non-empty; otherwise the layout's
        // own labels stay.
        if (!CartTextFormatter.isEmpty(prepText?.ctaOneText)) binding.btnContinue.text = prepText?.ctaOneText
        if (!CartTextFormatter.isEmpty(prepText?.ctaTwoText)) binding.btnFuture.text = prepText?.ctaTwoText
        binding.btnFuture.visibility = if (args.getBoolean("IS_SHOW_FUTURE_ORDER")) View.VISIBLE else View.GONE
        binding.btnContinue.setOnClickListener { dismiss() }
        binding.btnFuture.setOnClickListener {
            dismiss()
            // The sheet is dismissed first; with a null listener nothing receives the choice.
            listener?.onSelected(binding.etTableNo.text.toString())
        }
    }
}
