/*
 * Shows a dialog that lets the user switch to another order mode offered by one store, with the
 * current mode and the store taken from the fragment arguments in onCreate. onViewCreated builds
 * the list of choices from the address type configs, keeping only enabled, not-coming-soon modes
 * that the store supports and that differ from the current mode. It then shows either a
 * single-choice view or a horizontal list, and fills in the store card. A pick from the adapter
 * reaches onOrderModeSelected, which must update selectedOrderModeCode before the detail inputs
 * and proceed button are refreshed, because those read the numeric code rather than
 * selectedOrderMode. Proceed hands the mode and detail text to the static listener and dismisses
 * the dialog, and tracking events are logged on view, selection and the direction tap.
 */
package app.core.data.util.tracking.analytics

import androidx.core.content.ContextCompat
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kfc.oman.R
import com.torlevex.api.model.address.Location
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.config.AddressSubType

class ChooseOrderModeDialog : BaseDialogFragment(), OnDismissListener, View.OnClickListener {
    var binding: ChooseOrderModeBinding? = null
    /**
     * Numeric mode code: 1 is store pickup, 2 carhop, 3 drivethru and 5 dinein, matching the
     * mapping in updateOrderModeCode.
     */
    internal var selectedOrderModeCode: Int? = null
    private var adapter: OrderModeAdapter? = null
    private var subTypes: ArrayList<AddressSubType>? = null
    /**
     * Set either by the single-mode branch of onViewCreated or by a pick in onOrderModeSelected;
     * readers check isInitialized because with several modes nothing is chosen at first.
     */
    lateinit var selectedOrderMode: AddressSubType
    private var store: Store? = null
    private var orderModesText: String? = null

    /**
     * Starting at an empty string keeps orderModesText non-null, so the !! reads in the tracking
     * calls hold even before onViewCreated builds the real text.
     */
    init {
        orderModesText = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // With arguments present, a missing key yields -1. Because -1 is none of 1, 2, 3 or 5,
            // no mode is then excluded by the code check in onViewCreated.
            selectedOrderModeCode = args.getInt("selectedOrderMode", -1)
            if (args.containsKey("store")) {
                store = args.getParcelable<Store>("store")
            }
        }
    }

    override fun onMessageReceived(message: String?) {

    }

    override fun onLocationSelected(location: Location?) {
        // Forwards to the shared companion listener; when no listener is set, nothing happens.
        listener?.onLocationSelected(location)
    }

    override fun onOrderModeSelected(orderMode: AddressSubType, detailInput: String) {
        // Logs the mode just picked. It throws if selectedOrderModeCode is null.
        FirebaseEventTracker.logOrderModeSelection(orderModesText!!,
                StoreUtils.helper.orderModeName(selectedOrderModeCode!!),
                if (StringUtils.equalsIgnoreCase(orderMode.type, "STORE", true)) "Pickup" else orderMode.type,
                binding?.btnProceed?.text.toString().trim(),
                Tag::class.java.simpleName)
        // Record the pick before updateOrderModeCode, which derives the numeric code from it.
        selectedOrderMode = orderMode
        // With exactly one mode the list is hidden, so only the multi-choice case re-marks
        // selection flags and redraws the list.
        if (subTypes!!.size != 1) {
            for (subType in subTypes!!) {
                // Flags are matched by type, so only the subtype whose type equals the pick stays
                // selected.
                subType.isSelected = subType.type == selectedOrderMode.type
            }
            adapter?.notifyDataSetChanged()
        }
        // Order matters: updateDetailInputs and updateProceedButton test selectedOrderModeCode, so
        // it must reflect the new pick first.
        updateOrderModeCode()
        updateDetailInputs()
        updateProceedButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.map_dialog_choose_order_mode, container, false)
        val viewBinding = ChooseOrderModeBinding.bind(view)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val services = PrefManager.instance.addressTypeConfigs
        // Rebuilt on each view creation, so the list follows the current configs and store
        // services.
        subTypes = ArrayList()
        if (services != null) {
            for (addressServiceWiseSubTypes in services) {
                // Delivery configs and configs with no subtypes are skipped; only store-side modes
                // are offered here.
                if (!StringUtils.equalsIgnoreCase(addressServiceWiseSubTypes.type, "DELIVERY", true) && addressServiceWiseSubTypes.subType != null && addressServiceWiseSubTypes.subType.size > 0) {
                    for (subType in addressServiceWiseSubTypes.subType) {
                        // A subtype passes only when it is not the current mode and the store's
                        // matching service flag equals 1. Example: current code 1 and a store with
                        // tak = 1 and din = 1 drops "store" but keeps "dinein". With no store or
                        // no services, nothing is added.
                        if ((selectedOrderModeCode != 1 && StringUtils.equalsIgnoreCase(subType.type, "store", true)
                                && store != null && store!!.services != null && store!!.services!!.tak == 1)
                                || (selectedOrderModeCode != 5 && StringUtils.equalsIgnoreCase(subType.type, "dinein", true)
                                        && store != null && store!!.services != null && store!!.services!!.din == 1)
                                || (selectedOrderModeCode != 2 && StringUtils.equalsIgnoreCase(subType.type, "carhop", true)
                                        && store != null && store!!.services != null && store!!.services!!.carHop == 1)
                                || (selectedOrderModeCode != 3 && StringUtils.equalsIgnoreCase(subType.type, "drivethru", true)
                                        && store != null && store!!.services != null && store!!.services!!.driveThru == 1)) {
                            if (subType.enable && !subType.comingSoon) {
                                subTypes!!.add(subType)
                            }
                        }

                    }
                }
            }
        }

        // Builds the mode list for tracking, writing "STORE" as "Pickup". Each entry is followed
        // by " , ".
        val orderModes = StringBuffer()
        for (subType in subTypes!!) {
            if (StringUtils.equalsIgnoreCase(subType.type, "STORE", true)) {
                orderModes.append("Pickup")
            } else {
                orderModes.append(subType.type)
            }
            orderModes.append(" ")
            orderModes.append(",")
            orderModes.append(" ")
        }

        orderModesText = orderModes.toString()
        // drop the trailing ", " separator
        if (orderModesText!!.contains(",")) {
            // Removes the last two characters. For Pickup and dinein the text "Pickup , dinein , "
            // becomes "Pickup , dinein ". An empty list has no comma and stays "".
            orderModesText = orderModesText!!.substring(0, orderModesText!!.length - 2)
        }


        // With one mode the choice is made for the user: it is marked selected and the
        // single-choice view replaces the list.
        if (subTypes!!.size == 1) {
            binding?.singleOrderModeTitle?.visibility = View.VISIBLE
            binding?.title?.visibility = View.GONE
            binding?.singleOrderModeTitle?.text = String.format(Localizer.getInstance(App.getAppContext()).getString(R.string.s_single_order_available), subTypes!![0].getLocalizedName())

            selectedOrderMode = subTypes!![0]
            subTypes!![0].isSelected = true
            binding?.singleSelectionGroup?.visibility = View.VISIBLE
            binding?.multipleSelectionView?.visibility = View.GONE
            // At this point the code is still the incoming one, so the icon is set again at the
            // end of onViewCreated once the code matches the only mode.
            updateSingleSelectionIcon()
        } else {
            binding?.singleOrderModeTitle?.visibility = View.GONE
            binding?.title?.visibility = View.VISIBLE
            binding?.singleSelectionGroup?.visibility = View.GONE
            binding?.multipleSelectionView?.visibility = View.VISIBLE
            binding?.title?.text = Localizer.getInstance(App.getAppContext()).getString(R.string.choose_a_service)
        }
        updateProceedButton()
        // The adapter is given this dialog, which it can call back through onOrderModeSelected.
        adapter = OrderModeAdapter(subTypes!!, this)
        binding?.rcyOrderMode?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.rcyOrderMode?.adapter = adapter
        binding?.storeDetail?.rootView?.setBackgroundResource(R.drawable.map_store_selector_red_6corner)
        if (store != null) {
            val isArabic = ViewInflater.isArabic()
            val isShowDirection = PrefManager.instance.preferences.getBoolean("MAP_ENABLE_STORE_SHOW_DIRECTION", false)
            binding?.storeDetail?.storeName?.text = if (isArabic) store!!.nameAr else store!!.nameEn
            binding?.storeDetail?.storeAddress?.text = if (isArabic) store!!.addressAr else store!!.addressEn
            val distance = store!!.distance
            // A missing distance is shown as zero before being parsed to a Long for formatting.
            val distanceStr = if (distance == null) "0" else distance
            binding?.storeDetail?.txtDirection?.text = StoreMapController.formatDistance(
                    Localizer.getInstance(App.getAppContext()).getString(R.string.s_km),
                    Localizer.getInstance(App.getAppContext()).getString(R.string.s_meter),
                    distanceStr.toLong(),
                    store!!.isApproxDistanceShowing
            )
            // The store card is shown checked and cannot be toggled, since the store is fixed for
            // this dialog.
            binding?.storeDetail?.radioButton?.isChecked = true
            binding?.storeDetail?.radioButton?.isClickable = false
            // The direction link appears only when the preference flag is on and a network is
            // available.
            binding?.storeDetail?.txtDirection?.visibility = if (isShowDirection && PermissionUtils.isNetworkAvailable(activity)) View.VISIBLE else View.GONE
            val storeStatus = binding?.storeDetail?.storeStatus!!
            val storeStatusMessage = binding?.storeDetail?.storeStatusMessage!!
            // Status 1 shows the store's own message in orange with an error icon; 2 shows the
            // open text in green; 3 shows the closed text. Any other value leaves the views as
            // inflated.
            when (store!!.storeStatusType) {
                1 -> {
                    storeStatus.text = store!!.storeStatusMessage
                    storeStatusMessage.text = ""
                    val icon = ContextCompat.getDrawable(storeStatus.context, R.drawable.ic_map_error_small)!!
                    storeStatus.setTextColor(storeStatus.context.getColor(R.color.color_orange_add_number))
                    storeStatus.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                }

                2 -> {
                    storeStatus.text = getStoreStatusText(store!!.storeStatusType, storeStatus.context)
                    storeStatusMessage.text = store!!.storeStatusMessage
                    storeStatus.setTextColor(storeStatus.context.getColor(R.color.map_green))
                    storeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                3 -> {
                    storeStatus.text = getStoreStatusText(store!!.storeStatusType, storeStatus.context)
                    storeStatusMessage.text = store!!.storeStatusMessage
                    storeStatus.setTextColor(storeStatus.context.getColor(R.color.c_edit_cursor))
                    storeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
        binding?.btnProceed?.setOnClickListener(this)
        binding?.storeDetail?.txtDirection?.setOnClickListener(this)
        binding?.ivCross?.setOnClickListener {
            dialog?.dismiss()
        }
        binding?.edtDetail?.addTextChangedListener(textWatcher)
        // The label of the incoming mode is logged as both the order type and the previous mode of
        // the view event.
        val orderModeLabel = StoreUtils.helper.orderModeLabel(selectedOrderModeCode!!, requireContext())
        val eventData: Bundle = BundleFactory.createBundle(
                "page_type", "map_page",
                "order_type", orderModeLabel)
        eventData.putString("action", "view")
        eventData.putString("available_order_mode", orderModesText)
        eventData.putString("previous_order_mode", orderModeLabel)
        FirebaseEventTracker.logScreenEvent("choose_a_service_view", "MapStoreSelection", eventData)
        // With a single mode the automatic selection is logged here, because the user never taps a
        // list item.
        if (subTypes!!.size == 1) {
            FirebaseEventTracker.logOrderModeSelection(orderModesText!!,
                    StoreUtils.helper.orderModeName(selectedOrderModeCode!!),
                    if (StringUtils.equalsIgnoreCase(subTypes!![0].type, "STORE", true)) "Pickup" else subTypes!![0].type,
                    binding?.btnProceed?.text.toString().trim(),
                    Tag::class.java.simpleName)

        }

        if (subTypes?.size == 1) {
            // Sync the code to the only mode, redraw the icon with it, and then set up any detail
            // inputs it needs.
            updateOrderModeCode()
            updateSingleSelectionIcon()
            updateDetailInputs()
        }
        binding?.edtDetail?.onFocusChangeListener = EditTextFocusListener(this@ChooseOrderModeDialog)
    }

    fun getStoreStatusText(storeStatusType: Int, context: Context): String {
        // Status 2 gives the open string and any other value gives the closed string, each with a
        // trailing space.
        return if (storeStatusType == 2) context.getString(R.string.open) + " " else context.getString(R.string.closed) + " "
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.txtDirection) {
            FirebaseEventTracker.logStoreSelection(
                    StoreUtils.helper.orderModeLabel(selectedOrderModeCode!!, requireContext()),
                    store?.nameEn ?: "",
                    Tag::class.java.simpleName, store?.storeId ?: -1)
            // Sends the store's location, or null when there is no store, to the listener.
            listener?.onLocationSelected(if (store == null) null else store!!.location)
        } else if (v?.id == R.id.btnProceed) {
            if (listener != null) {
                // A null edit text is sent as an empty string. The dialog is dismissed whether or
                // not a listener is set.
                listener?.onOrderModeSelected(selectedOrderMode, if (binding?.edtDetail?.text == null) "" else binding?.edtDetail?.text.toString())
            }
            dialog?.dismiss()
        }
    }

    fun updateOrderModeCode() {
        // Returns early when nothing is selected yet, as in the multi-choice case before any pick.
        if (!::selectedOrderMode.isInitialized) {
            return
        }
        // A type matching none of the four names leaves the previous code unchanged.
        if (StringUtils.equalsIgnoreCase(selectedOrderMode.type, "store", true)) {
            selectedOrderModeCode = 1
        } else if (StringUtils.equalsIgnoreCase(selectedOrderMode.type, "dinein", true)) {
            selectedOrderModeCode = 5
        } else if (StringUtils.equalsIgnoreCase(selectedOrderMode.type, "carhop", true)) {
            selectedOrderModeCode = 2
        } else if (StringUtils.equalsIgnoreCase(selectedOrderMode.type, "drivethru", true)) {
            selectedOrderModeCode = 3
        }

    }

    fun updateDetailInputs() {
        // Only carhop (2) and dinein (5) collect extra detail text; other modes hide that group.
        if (selectedOrderModeCode == 2 || selectedOrderModeCode == 5) {
            binding?.detailGroup?.setVisibility(View.VISIBLE)
            binding?.dividerDetail?.setVisibility(View.VISIBLE)
            if (selectedOrderModeCode != null) {
                val prefManager = PrefManager.instance
                if (selectedOrderModeCode == 5) {
                    binding?.txtCharLimit?.text = Localizer.getInstance(App.getAppContext()).getString(R.string.s_dine_in_max)
                    binding?.edtDetail?.hint = prefManager.dineInPlaceholder
                    binding?.txtHint?.text = prefManager.dineInNote
                    binding?.txtchooeTitle?.text = getString(R.string.dine_at)
                    binding?.deliveryInstruction?.text = getString(R.string.dinein_detail_optional)
                    // Dine-in detail is limited to at most three digits through the numeric input
                    // type.
                    binding?.edtDetail?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                    binding?.edtDetail?.setInputType(InputType.TYPE_CLASS_NUMBER)
                } else {
                    binding?.txtCharLimit?.text = Localizer.getInstance(App.getAppContext()).getString(R.string.max_characters_dinein)
                    binding?.deliveryInstruction?.text = getString(R.string.delivery_instructions)
                    binding?.txtchooeTitle?.text = getString(R.string.park_your_car_in_the_parking_area_of)
                    binding?.edtDetail?.hint = prefManager.carhopPlaceholder
                    binding?.txtHint?.text = prefManager.carhopNote
                    // The carhop length limit comes from the config and depends on whether the
                    // language preference is "En".
                    binding?.edtDetail?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(if (LanguageUtils.getPreferenceValue() == "En") ConfigHolder.getInstance().enDeliveryInstructionDetailMaxLength() else ConfigHolder.getInstance().arDeliveryInstructionDetailMaxLength()))
                    binding?.edtDetail?.setInputType(InputType.TYPE_CLASS_TEXT)
                    // Passes a character set and the same language-based length limit to
                    // CommonUtils.setInputFilters.
                    CommonUtils.setInputFilters(binding?.edtDetail!!, "\u00a3\u20a9\u00a4\u2661\u300a\u300b\u00a1\u00bf\u00a6\u00ac\u00a7\u20b9\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u20ac\u00a5\u00a2\u00b0\u00a9\u00ae\u2122\u2713[`~!@#_\$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014+-|{}\u3010\u3011[]\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]\"", if (PrefManager.getAppLanguage() == "En") ConfigHolder.getInstance().enDeliveryInstructionDetailMaxLength() else ConfigHolder.getInstance().arDeliveryInstructionDetailMaxLength())
                }
                binding?.edtDetail?.requestFocus()
                CommonUtils.showKeyboard(requireActivity())
            }
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val mBehavior = bottomSheetDialog?.getBehavior()
            // Expands the sheet fully so the detail field and the keyboard both fit. When the
            // dialog is not a BottomSheetDialog, this step is skipped.
            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            binding?.dividerDetail?.setVisibility(View.GONE)
            binding?.txtchooeTitle?.text = getString(R.string.selected_pizza_hut_outlet)
            binding?.detailGroup?.setVisibility(View.GONE)
            // Only this branch refreshes the button itself; in the detail branch, the caller or
            // the text watcher re-evaluates it.
            updateProceedButton()
        }
    }

    fun updateSingleSelectionIcon() {
        // Codes other than 1, 2, 3 and 5 leave the current image untouched.
        when (selectedOrderModeCode) {
            1 -> binding?.imgSingleSelection?.setImageResource(R.drawable.ic_pickup_single_selection)
            2 -> binding?.imgSingleSelection?.setImageResource(R.drawable.ic_carhop_single_selected)
            3 -> binding?.imgSingleSelection?.setImageResource(R.drawable.ic_drivethru_single_selection)
            5 -> binding?.imgSingleSelection?.setImageResource(R.drawable.ic_dinein_single_selection)
        }

    }

    fun updateProceedButton() {
        // Without a store, or before the view exists, the button keeps whatever enabled state it
        // already has.
        if (store == null) {
            return
        }
        if (binding?.btnProceed == null) {
            return
        }
        // car hop with visible details requires non-empty input
        binding?.btnProceed?.isEnabled = ::selectedOrderMode.isInitialized && if (selectedOrderModeCode == 2 && binding?.detailGroup?.visibility == View.VISIBLE) binding?.edtDetail?.text.toString().isNotEmpty() else true
    }

    /**
     * Only afterTextChanged acts, re-checking the proceed button on each edit so carhop detail
     * text can enable it.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let { updateProceedButton() }
        }
    }

    /**
     * Its simple name is passed as the source to the tracking calls.
     */
    class Tag
    companion object {
        /**
         * Static, so one listener is shared by every instance and stays set after the dialog is
         * dismissed.
         */
        @JvmField
        var listener: OnDismissListener? = null

    }
}
