/*
 * Shows a bottom-sheet dialog that confirms the selected store and order mode and, for modes 2 and
 * 5, collects a short detail text before the user proceeds. The order mode and store are read from
 * the fragment arguments in onCreate, which must run before onViewCreated fills the views.
 * onViewCreated fills the store card, picks the mode icon, and sets up the detail field's filters,
 * hint and titles from PrefManager settings. A text watcher and updateSubmitState keep the proceed
 * button's enabled state in step with the field. Pressing proceed hands the field text to the
 * shared companion listener and then dismisses the dialog.
 */
package app.core.data.util.tracking.analytics

import androidx.core.content.ContextCompat
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup

import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kfc.oman.R
import com.torlevex.api.model.address.Store

class TableDetailDialog : BaseDialogFragment(), OnClickListener {
    lateinit var binding: TableDetailBinding
    /**
     * Holds the mode codes 1, 2, 3 and 5 that the branches below test. It stays null only when the
     * fragment has no arguments; if arguments exist without the key, Bundle.getInt gives 0, which
     * matches no branch.
     */
    private var orderMode: Int? = null
    private var store: Store? = null
    /**
     * One watcher instance is kept so the same object is attached to the field each time the view
     * is created.
     */
    private val detailWatcher = DetailTextWatcher()

    /**
     * Only the proceed button uses this listener; the close icon has its own listener that
     * dismisses without submitting. The text is passed as typed, so outside mode 2 it may be
     * empty. If inputListener is null, pressing proceed only dismisses.
     */
    override fun onClick(v: View) {
        inputListener?.onSubmit(binding.edtDetail.text.toString())
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            orderMode = getInt("selectedOrderMode")
            if (containsKey("store")) {
                store = getParcelable("store")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.map_dialog_table_detail, container, false)
        binding = TableDetailBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves the views unconfigured if onCreateView did not bind the layout.
        if (!::binding.isInitialized) {
            return
        }
        binding.btnProceed.setOnClickListener(this)
        // This is a first value only, because updateSubmitState at the end of this method sets the
        // final enabled state.
        binding.btnProceed.isEnabled = orderMode == 5
        binding.edtDetail.addTextChangedListener(detailWatcher)

        binding.ivCross?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dialog?.dismiss()
            }

        })
        if (binding.storeDetail != null) {
            binding.storeDetail.root?.setBackgroundResource(R.drawable.map_store_selector_red_6corner)
        }

        // The run block lets a missing store skip only the store card through return@run, while
        // the mode setup below still runs.
        run {
            if (store == null) return@run
            val isArabic = ViewInflater.isArabic()
            val nearestStoreAsDefault = PrefManager.getInstance().preferences
                .getBoolean("MAP_ENABLE_STORE_SHOW_DIRECTION", false)
            binding.storeDetail.nameText?.text = if (isArabic) store!!.nameAr else store!!.nameEn
            binding.storeDetail.addressText?.text = if (isArabic) store!!.addressAr else store!!.addressEn
            binding.storeDetail.distanceText?.apply {
                text = StoreMapController.formatDistance(
                    Localizer.getInstance(App.getAppContext()).getString(R.string.s_km),
                    Localizer.getInstance(App.getAppContext()).getString(R.string.s_meter),
                    store!!.distance?.toLong() ?: 0L,
                    store!!.isApproxDistanceShowing
                )
            }

            binding.storeDetail.checkBox?.isChecked = true
            binding.storeDetail.checkBox?.isClickable = false
            // The distance is shown only when the preference flag is true and a network is
            // available; either one failing hides it.
            binding.storeDetail.distanceText?.visibility =
                if (!nearestStoreAsDefault || !PermissionUtils.isNetworkAvailable(activity)) View.GONE else View.VISIBLE
            val statusTextView = binding.storeDetail.statusText!!
            val statusMessage = binding.storeDetail.statusMessage!!
            // Codes 3 and 2 show the formatted open or closed word and put the store message in
            // the second view, in different colours. Code 1 shows the message itself in the status
            // view with a warning icon and clears the second view. Any other code leaves both
            // views as the layout set them.
            when (store!!.storeStatusType) {
                3 -> {
                    statusTextView.text = formatStoreStatus(store!!.storeStatusType, statusTextView.context)
                    statusMessage.text = store!!.storeStatusMessage
                    statusTextView.setTextColor(statusTextView.context.getColor(R.color.c_edit_cursor))
                    statusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                2 -> {
                    statusTextView.text = formatStoreStatus(store!!.storeStatusType, statusTextView.context)
                    statusMessage.text = store!!.storeStatusMessage
                    statusTextView.setTextColor(statusTextView.context.getColor(R.color.map_green))
                    statusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                1 -> {
                    statusMessage.text = ""
                    val wrnIcon = ContextCompat.getDrawable(statusTextView.context, R.drawable.ic_map_error_small)!!
                    statusTextView.text = store!!.storeStatusMessage
                    statusTextView.setTextColor(statusTextView.context.getColor(R.color.color_orange_add_number))
                    statusTextView.setCompoundDrawablesWithIntrinsicBounds(wrnIcon, null, null, null)
                }
            }
        }
        // Chooses the single-selection icon for the mode; codes not listed keep the layout's
        // default image.
        when (orderMode) {
            5 -> {
                binding.imgSingleSelection?.setImageResource(R.drawable.ic_dinein_single_selection)
            }

            3 -> {
                binding.imgSingleSelection?.setImageResource(R.drawable.ic_drivethru_single_selection)
            }

            2 -> {
                binding.imgSingleSelection?.setImageResource(R.drawable.ic_carhop_single_selected)
            }

            1 -> {
                binding.imgSingleSelection?.setImageResource(R.drawable.ic_pickup_single_selection)
            }
        }
        if (orderMode == 2 || orderMode == 5) {
            binding.detailGroup?.visibility = View.VISIBLE
            var addressTypeLabel: String = ""

            if (orderMode != null) {
                val type = orderMode
                val manager = PrefManager.getInstance()!!
                val configs = manager.addressTypeConfigs
                // Take the localized name of the first non-delivery sub type that matches the order mode
                if (configs != null) {
                    // Scans the non-delivery configs for the first subtype whose type matches the
                    // mode. Once the label is non-empty, every later inner loop breaks at once, so
                    // the first match wins. For example, in mode 2 with configs DELIVERY and
                    // another type whose subtypes are store and carhop, the label becomes the
                    // localized name of carhop. A match whose localized name is null or empty
                    // leaves the label empty, so the search goes on.
                    for (i in configs.indices) {
                        val config = configs[i]
                        if (!config.type.equals("DELIVERY", true) && config.subType != null && config.subType!!.size > 0) {
                            for (subTypeConfig in config.subType!!) {
                                if (!TextUtils.isEmpty(addressTypeLabel)) {
                                    break
                                }
                                if (orderMode == 2) {
                                    if (subTypeConfig.type.equals("carhop", true)) {
                                        addressTypeLabel = subTypeConfig.getLocalizedName() ?: ""
                                    }
                                } else if (orderMode == 5) {
                                    if (subTypeConfig.type.equals("dinein", true)) {
                                        addressTypeLabel = subTypeConfig.getLocalizedName() ?: ""
                                    }
                                } else if (orderMode == 3) {
                                    if (subTypeConfig.type.equals("drivethru", true)) {
                                        addressTypeLabel = subTypeConfig.getLocalizedName() ?: ""
                                    }
                                } else if (orderMode == 1) {
                                    if (subTypeConfig.type.equals("store", true)) {
                                        addressTypeLabel = subTypeConfig.getLocalizedName() ?: ""
                                    }
                                }
                            }
                        }
                    }
                }
                // If no subtype matched, the placeholder is filled with an empty string.
                binding.title.text = String.format(
                    Localizer.getInstance(App.getAppContext()).getString(R.string.s_single_order_available),
                    addressTypeLabel
                )
                // Dine-in takes digits only, up to three, so "125" is accepted and a fourth digit
                // is refused.
                if (type == 5) {
                    binding.edtDetail.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                    binding.edtDetail.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.edtDetail.hint = manager.dineInPlaceholder
                    binding.txtHint.text = manager.dineInNote
                    binding.txtCharLimit.text = Localizer.getInstance(App.getAppContext()).getString(R.string.s_dine_in_max)
                    binding.txtChooseTitle.text = getString(R.string.dine_at)
                    binding.deliveryInstruction.text = StoreUtils.getDineInDetailsText(
                        getString(R.string.dinein_detail_optional), requireContext()
                    )
                } else {
                    //INSTRUCTION
                    val language = PrefManager.getAppLanguage()
                    LanguageManager.getInstance()
                    // Sets a filter on the field that uses the given character string. The length
                    // argument is 20 when the app language is "En" and 10 for any other language.
                    CommonUtils.setInputFilters(
                        binding.edtDetail,
                        "\u00a3\u20a9\u00a4\u2661\u300a\u300b\u00a1\u00bf\u00a6\u00ac\u00a7\u20b9\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u20ac\u00a5\u00a2\u00b0\u00a9\u00ae\u2122\u2713[`~!@#_\$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014+-|{}\u3010\u3011[]\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]\"",
                        if (language == "En") 20 else 10
                    )

                    val filterLanguage = PrefManager.getAppLanguage()
                    LanguageManager.getInstance()
                    // The length filter is appended to the filters already on the field, so the
                    // character filter installed above stays; the length cap is 20
                    // for "En" and 10 for every other language.
                    binding.edtDetail.filters =
                        binding.edtDetail.filters + InputFilter.LengthFilter(if (filterLanguage != "En") 10 else 20)
                    binding.deliveryInstruction.text = getString(R.string.delivery_instructions)
                    binding.txtChooseTitle.text = getString(R.string.park_your_car_in_the_parking_area_of)
                    binding.edtDetail.hint = manager.carhopPlaceholder
                    binding.txtHint.text = manager.carhopNote
                }
                // Focus is requested before the keyboard is shown, so the typing goes to the
                // detail field.
                binding.edtDetail.requestFocus()
                CommonUtils.showKeyboard(requireActivity())
            }

            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // Modes other than 2 and 5 hide the whole detail input group. Proceed then stays
            // enabled through updateSubmitState.
            binding.txtChooseTitle?.text = getString(R.string.selected_pizza_hut_outlet)
            binding.detailGroup?.visibility = View.GONE
        }

        // Runs after the filters and modes are set, so the button reflects the field's starting
        // text.
        updateSubmitState()
        // The focus listener replaces the red background set earlier as soon as the field gains or
        // loses focus.
        binding.edtDetail.setOnFocusChangeListener(DetailFocusListener())
    }


    /**
     * Code 2 gives the open string and any other code gives the closed string, each followed by
     * one space. So case 3 above shows the closed word plus a space.
     */
    fun formatStoreStatus(status: Int, context: Context): String {
        return (if (status == 2) {
            context.getString(R.string.open)
        } else {
            context.getString(R.string.closed)
        }) + " "
    }

    /**
     * Shows a grey border around the store card while the field has focus and a plain white
     * background once focus leaves.
     */
    private inner class DetailFocusListener : OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                if (binding.storeDetail != null) {
                    binding.storeDetail.root?.setBackgroundResource(R.drawable.map_store_selector_grey_12corner)
                }
            } else {
                if (binding.storeDetail != null) {
                    binding.storeDetail.root?.setBackgroundResource(R.drawable.bg_white_12corner)
                }
            }
        }

    }

    /**
     * Only mode 2 requires text: for example, with an empty field in mode 2 the button is
     * disabled, and after one character it is enabled. Every other mode, including dine-in, is
     * always enabled, so an empty entry can still be submitted.
     */
    fun updateSubmitState() {
        if (orderMode == 2) {
            binding.btnProceed?.apply {
                this.isEnabled = orderMode == 2 && binding.edtDetail?.text.toString().isNotEmpty()
            }

        } else {
            binding.btnProceed?.apply {
                this.isEnabled = true
            }
        }
    }

    /**
     * Only afterTextChanged does any work; it re-checks the button after each edit, once the
     * filters have accepted or refused the input.
     */
    private inner class DetailTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            updateSubmitState()
        }
    }

    companion object {
        /**
         * Being in the companion object, this listener is shared by every instance of the dialog.
         * It must be set before proceed is pressed for the text to be delivered.
         */
        var inputListener: OnDismissListener? = null
    }
}
