/*
 * Shows a bottom-sheet form where the user completes a delivery address: a prefilled address line,
 * then a building name plus flat number, a villa name or a compound name, optional delivery
 * instructions and one of four tags. onCreate reads the address text, a location-valid flag and an
 * optional saved Address from the fragment arguments. onViewCreated gets the activity-scoped
 * LocationViewModel, fills the fields from that Address, picks from a stored config which address
 * kinds the radio group offers, and sets hints and length limits by language. Tag clicks and kind
 * switches end in updateContinueButton, which enables Continue and records selectedTag. Continue
 * passes the trimmed values to a SaveAddressObserver attached to a store menu-config fetch, and
 * every dismissal notifies the listener's fragment.
 */
package com.sydevan.me.ui.home.location.addlocation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.sydevan.me.App
import com.sydevan.me.util.AppConstants
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.kfc.oman.R
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.model.base.Event

import androidx.core.content.res.ResourcesCompat
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.AppConfigWrapper
import app.core.data.util.tracking.analytics.BuildingVillaCheckListener
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.DeviceUtils
import com.sydevan.me.util.BottomSheetExpandListener
import app.core.data.util.tracking.analytics.EmptyFlatNameErrorObserver
import app.core.data.util.tracking.analytics.LocationViewModel
import app.core.data.util.tracking.analytics.SaveAddressObserver
import app.core.data.util.tracking.analytics.SheetObserver
import app.core.data.util.tracking.analytics.StringUtils
import androidx.lifecycle.ViewModelProvider
import app.core.data.util.tracking.analytics.ViewModelProviderFactory

import kotlin.math.min

class LocationAddressBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only in onViewCreated when currentAddress is non-empty; the companion error helpers
     * read it, so using them before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LocationViewModel
    /**
     * ButterKnife fills these lateinit views in onCreateView, so none of them may be touched
     * before the view is created.
     */
    @BindView(R.id.iv_cross)
    lateinit var ivCross: AppCompatImageView

    @BindView(R.id.tv_change_location)
    lateinit var tvChangeLocation: AppCompatButton

    @BindView(R.id.tv_address)
    lateinit var tvAddress: AppCompatEditText

    @BindView(R.id.et_building_name)
    lateinit var etBuildingName: AppCompatEditText

    @BindView(R.id.et_villa_name)
    lateinit var etVillaName: AppCompatEditText

    @BindView(R.id.et_compound_name)
    lateinit var etCompoundName: AppCompatEditText

    @BindView(R.id.et_flat_no)
    lateinit var etFlatNo: AppCompatEditText

    @BindView(R.id.et_reach)
    lateinit var etDeliveryInstructions: AppCompatEditText

    @BindView(R.id.til_building_name)
    lateinit var tilBuildingName: TextInputLayout

    @BindView(R.id.til_compound_name)
    lateinit var tilCompoundName: TextInputLayout

    @BindView(R.id.buildingAndVillaRadioGroup)
    lateinit var buildingAndVillaRadioGroup: RadioGroup

    @BindView(R.id.buildingRadio)
    lateinit var buildingRadio: RadioButton

    @BindView(R.id.compoundRadio)
    lateinit var compoundRadio: RadioButton

    @BindView(R.id.villaRadio)
    lateinit var villaRadio: RadioButton

    @BindView(R.id.tv_other)
    lateinit var tvOther: AppCompatTextView

    @BindView(R.id.tv_office)
    lateinit var tvOffice: AppCompatTextView

    @BindView(R.id.tv_home)
    lateinit var tvHome: AppCompatTextView

    @BindView(R.id.tv_hotel)
    lateinit var tvHotel: AppCompatTextView

    @BindView(R.id.iv_tick_other)
    lateinit var ivTickOther: ImageView

    @BindView(R.id.iv_tick_office)
    lateinit var ivTickOffice: ImageView

    @BindView(R.id.iv_tick_home)
    lateinit var ivTickHome: ImageView

    @BindView(R.id.iv_tick_hotel)
    lateinit var ivTickHotel: ImageView

    @BindView(R.id.tv_tag_label)
    lateinit var tvTagLabel: AppCompatTextView

    @BindView(R.id.til_flat_label)
    lateinit var tilFlatLabel: TextInputLayout

    @BindView(R.id.til_reach)
    lateinit var tilReach: TextInputLayout

    @BindView(R.id.ll_home)
    lateinit var llHome: LinearLayout

    @BindView(R.id.ll_other)
    lateinit var llOther: LinearLayout

    @BindView(R.id.ll_office)
    lateinit var llOffice: LinearLayout

    @BindView(R.id.ll_hotel)
    lateinit var llHotel: LinearLayout

    @BindView(R.id.btn_continue)
    lateinit var btnContinue: AppCompatButton

    @BindView(R.id.tv_complete_addrss_label)
    lateinit var tvCompleteAddrssLabel: AppCompatTextView

    @BindView(R.id.til_address)
    lateinit var tilAddress: TextInputLayout

    @BindView(R.id.til_villa_name)
    lateinit var tilVillaName: TextInputLayout

    @BindView(R.id.nested_scroll)
    lateinit var nestedScroll: NestedScrollView

    @BindView(R.id.tag_scroll_view)
    lateinit var tagScrollView: HorizontalScrollView
    /**
     * Saved address passed under "selected_address"; when null the form starts empty with the Home
     * tag selected.
     */
    var selectedAddress: Address? = null
    /**
     * Rewritten at the end of every updateContinueButton call from whichever tag layout is
     * selected, null when none is; Continue reads it as the tag to save.
     */
    var selectedTag: String? = null

    /**
     * Every use casts this to AddressSheetCallback, so a listener of any other type throws
     * ClassCastException on Continue, Change or dismiss.
     */
    var listener: AddressSheetListener? = null

    /**
     * Read from "current_address"; if it is null or empty, onViewCreated dismisses the sheet
     * without setting anything up.
     */
    var currentAddress: String? = null

    /**
     * Read from "isLocValid" with default false, and only when "current_address" is present; all
     * three Continue rules require it, so false keeps Continue disabled.
     */
    var locationValid: Boolean = false


    @OnClick(
        R.id.iv_cross,
        R.id.ll_home,
        R.id.ll_office,
        R.id.ll_hotel,
        R.id.ll_other,
        R.id.btn_continue,
        R.id.tv_change_location
    )
    /**
     * ButterKnife routes clicks on the seven listed ids here. Clicking an already selected tag
     * goes through selectTag, which clears it.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ll_home -> selectTag(ivTickHome, llHome, tvHome)
            R.id.ll_office -> selectTag(ivTickOffice, llOffice, tvOffice)
            R.id.ll_hotel -> selectTag(ivTickHotel, llHotel, tvHotel)
            R.id.ll_other -> selectTag(ivTickOther, llOther, tvOther)

            R.id.btn_continue -> {
                // Offline at tap time skips straight to the message branch below; with no listener
                // set, Continue does nothing at all.
                if (DeviceUtils.isNetworkAvailable()) {
                    listener?.let {
                        // The predicate trims leading and trailing characters with codes up to 32,
                        // so spaces, tabs and newlines go: "  12B\n" becomes "12B".
                        val buildingName = etBuildingName.text.toString().trim { it <= ' ' }
                        val flatNo = etFlatNo.text.toString().trim { it <= ' ' }
                        val tag = selectedTag
                        // Unlike the other fields, the instructions are passed exactly as typed,
                        // with no trimming.
                        val deliveryInstructions = etDeliveryInstructions.text.toString()
                        val villaName = etVillaName.text.toString().trim { it <= ' ' }
                        val compoundName = etCompoundName.text.toString().trim { it <= ' ' }
                        // A checkedRadioButtonId of -1 (nothing checked) is saved as COMPOUND,
                        // matching the fields shown and the Continue rule for that case.
                        val addressType =
                            when (buildingAndVillaRadioGroup.checkedRadioButtonId) {
                                R.id.buildingRadio -> AppConstants.BuildingVillaAddressOption.BUILDING
                                R.id.villaRadio -> AppConstants.BuildingVillaAddressOption.VILLA
                                R.id.compoundRadio -> AppConstants.BuildingVillaAddressOption.COMPOUND
                                else -> AppConstants.BuildingVillaAddressOption.COMPOUND
                            }

                        // The callback's fragment owns the view model, validator and messages used
                        // for the save.
                        val callback = it as AddressSheetCallback
                        // The network is checked again right before the fetch; if it dropped since
                        // the first check, only the no-internet message is shown.
                        val isConnected = DeviceUtils.isNetworkAvailable()
                        val fragment = callback.fragment
                        if (isConnected) {
                            // Load the store for delivery; the observer saves the entered address
                            val validator = fragment.locationValidator
                            // With no validator or no store on it, nothing happens: no fetch, no
                            // message, and the sheet stays open.
                            if (validator != null && validator.store != null) {
                                // The current menu config is read before the fetch starts and
                                // handed to the observer together with the form values.
                                val menuConfig = fragment.viewModel.getMenuConfig()
                                // The fetch is for the validator's store in "DELIVERY" mode. The
                                // observer is bound to the fragment's view lifecycle, not this
                                // sheet's, so it can still fire after the sheet closes.
                                fragment.viewModel.fetchMenuConfig(validator.store.storeId, "DELIVERY")
                                    .observe(
                                        fragment.viewLifecycleOwner,
                                        SaveAddressObserver(callback, menuConfig, buildingName, flatNo, tag, deliveryInstructions, villaName, compoundName, addressType)
                                    )
                            }
                        } else {
                            fragment.showMessage(fragment.getString(R.string.txt_no_internet))
                        }
                    }
                } else {
                    // No network: the message is shown through the listener's fragment, and
                    // nothing is shown when there is no listener.
                    listener?.let {
                        (it as AddressSheetCallback).fragment.showMessage(
                            getString(R.string.txt_no_internet)
                        )
                    }
                }
            }

            // Dismissing runs onDismiss, which tells the listener's fragment the sheet closed.
            R.id.iv_cross -> {
                dismiss()
            }

            // The fragment's search field gets focus and the analytics event is logged only when a
            // listener exists, but the sheet is dismissed either way.
            R.id.tv_change_location -> {
                listener?.let {
                    (it as AddressSheetCallback).fragment.focusSearchField()

                    // The bundle carries the category and action; "AddressSuccess" and "Delivery"
                    // go as separate arguments to logEvent.
                    val eventAttributes = Bundle()
                    eventAttributes.putString(
                        "EventCategory",
                        "CompleteYourAddressPopUp"
                    )
                    eventAttributes.putString(
                        "EventAction",
                        "ClickedOnChange"
                    )
                    FirebaseEventTracker.logEvent(
                        "AddressSuccess",
                        "Delivery",
                        eventAttributes
                    )

                }

                dismiss()
            }


        }
    }

    /**
     * The style is set here, before the dialog is built, so the sheet uses the adjust-size theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogWithAdjustSize)
        // Guarded because the dialog or its window may not exist yet; the resize mode lets the
        // sheet shrink above the keyboard instead of being covered.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // The address text and the validity flag are read together, so a bundle without
        // "current_address" leaves locationValid false even if "isLocValid" is present.
        if (arguments != null && arguments!!.containsKey("current_address")) {
            currentAddress = arguments!!.getString("current_address")
            locationValid = arguments!!.getBoolean("isLocValid", false)
        }
        if (arguments != null && arguments!!.containsKey("selected_address")) {
            selectedAddress = arguments!!.getParcelable("selected_address")
        }

    }

    /**
     * Binding here must happen before onViewCreated, which reads nearly every bound view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.bottomsheet_delivery, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the background of the Material sheet container so the inflated layout's own
        // background is what shows.
        dialog!!.window!!.findViewById<View>(R.id.design_bottom_sheet)
            .setBackgroundResource(android.R.color.transparent)
        isCancelable = true

        // This is only the first focus: prefill and updateFieldVisibility below may move focus to
        // another field.
        etBuildingName.requestFocus()
        etBuildingName.isFocusable = true

        etBuildingName.isCursorVisible = true

        if (dialog != null) {
            // The listener runs each time the dialog is shown, after this setup has finished.
            dialog?.setOnShowListener(BottomSheetExpandListener())
        }

        // All remaining setup runs only for a non-empty address; otherwise the sheet closes at
        // once in the else branch.
        if (!StringUtils.isEmpty(currentAddress)) {
            tvAddress.setText(currentAddress)

            val activity = activity
            AppComponent.getInstance()
            val appComponent = AppComponent.getInstance()
            val pickupViewModelRepository = AppConfigWrapper(appComponent)
            val viewModelProvider = ViewModelProviderFactory(pickupViewModelRepository)
            // Taken from the activity's provider, so this instance is scoped to the activity and
            // shared with anything else that asks the activity for LocationViewModel.
            viewModel =
                ViewModelProvider(activity!!, viewModelProvider).get(LocationViewModel::class.java)


            // Both observers use the sheet as lifecycle owner, so they stop receiving events once
            // the sheet is destroyed.
            viewModel.areaValidationError.observe(
                this,
                SheetObserver(this, 5)
            )
            viewModel.unitValidationError
                .observe(this, EmptyFlatNameErrorObserver(this, 3))



            val language = viewModel.getLanguage()
            // Make sure the shared config instance exists
            ConfigHolder.getInstance()

            // Any casing of "En" gives limits of 50 and 12 characters; every other language value
            // gives 25 and 6.
            if (language.equals("En", ignoreCase = true)) {
                etBuildingName.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(englishBuildingMaxLength))
                etFlatNo.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(englishFlatMaxLength))
            } else {
                etBuildingName.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(arabicBuildingMaxLength))
                etFlatNo.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(arabicFlatMaxLength))
            }

            //Set address values
            if (selectedAddress == null) {
                // A new address opens with Home selected, so only the kind field (and flat number
                // for buildings) remains before Continue can be enabled.
                selectTag(ivTickHome, llHome, tvHome)
            } else {
                //Read data from the selected address
                if (!StringUtils.isEmpty(selectedAddress!!.villaName)) {
                    // Prefill precedence is villa, then compound, then building: an address with
                    // villa "V7" and building "B2" opens as a villa, and the building name is
                    // dropped.
                    etVillaName.setText(selectedAddress!!.villaName)
                    etVillaName.setSelection(selectedAddress!!.villaName.length)
                    // The check listener is attached only at 444, so this check does not reach it.
                    // If the config below enables just one kind, its check() replaces this choice
                    // and updateFieldVisibility clears this field.
                    villaRadio.isChecked = true
                    etVillaName.requestFocus()
                    etVillaName.isFocusable = true
                    etVillaName.isCursorVisible = true
                } else if (!StringUtils.isEmpty(selectedAddress!!.compoundName)) {
                    etCompoundName.setText(selectedAddress!!.compoundName)
                    etCompoundName.setSelection(selectedAddress!!.compoundName.length)
                    compoundRadio.isChecked = true
                    etCompoundName.requestFocus()
                    etCompoundName.isFocusable = true
                    etCompoundName.isCursorVisible = true
                } else {
                    if (!StringUtils.isEmpty(selectedAddress!!.buildingName)) {
                        etBuildingName.setText(selectedAddress!!.buildingName)

                        ConfigHolder.getInstance()
                        // Keep the cursor within the active language's max length
                        val currentBuildingMaxLength =
                            if (!"En".equals(
                                    viewModel.getLanguage(),
                                    true
                                )
                            ) arabicBuildingMaxLength
                            else englishBuildingMaxLength

                        // The length filter already cut the text set above, so the cursor must not
                        // pass the limit: a 30-character name in Arabic mode is cut to 25, and the
                        // cursor goes to min(30, 25) = 25.
                        etBuildingName.setSelection(
                            Math.min(
                                selectedAddress!!.buildingName.length,
                                currentBuildingMaxLength
                            )
                        )

                        etBuildingName.requestFocus()
                        etBuildingName.isFocusable = true
                        etBuildingName.isCursorVisible = true
                    }

                    if (!StringUtils.isEmpty(selectedAddress!!.flatNum)) {
                        etFlatNo.setText(selectedAddress!!.flatNum)

                        ConfigHolder.getInstance()
                        // Keep the cursor within the active language's max length
                        val currentFlatMaxLength =
                            if (!"En".equals(
                                    viewModel.getLanguage(),
                                    true
                                )
                            ) arabicFlatMaxLength
                            else englishFlatMaxLength

                        // Same clamp for the flat number: an 8-character value in Arabic mode is
                        // cut to 6, and the cursor goes to position 6.
                        etFlatNo.setSelection(
                            min(
                                selectedAddress!!.flatNum.length,
                                currentFlatMaxLength
                            )
                        )
                    }

                    // The building kind is checked even when both the building name and the flat
                    // number are empty.
                    buildingRadio.isChecked = true
                }
                // Instructions have no length filter here, so the cursor can go to the full length
                // of the saved text.
                if (!StringUtils.isEmpty(selectedAddress!!.howToReach)) {
                    etDeliveryInstructions.setText(selectedAddress!!.howToReach)
                    etDeliveryInstructions.setSelection(selectedAddress!!.howToReach.length)

                }
                // Unknown tag values fall back to Home, while a null tag leaves every tag
                // unselected, so Continue stays disabled until the user picks one.
                if (selectedAddress!!.tag != null) {
                    when (selectedAddress!!.tag) {
                        "HOME" -> selectTag(ivTickHome, llHome, tvHome)
                        "OFFICE" -> selectTag(ivTickOffice, llOffice, tvOffice)
                        "HOTEL" -> selectTag(ivTickHotel, llHotel, tvHotel)
                        "OTHER" -> selectTag(ivTickOther, llOther, tvOther)
                        else -> selectTag(ivTickHome, llHome, tvHome)
                    }
                }
            }

            if (viewModel != null) {
                val repository = viewModel.repository
                // The hint comes from stored preferences; without a repository it is cleared to
                // null.
                tilReach.hint =
                    if (repository != null) repository.appComponent.prefManager.howToReachText else null
            }

            //Add text change listeners
            etBuildingName.addTextChangedListener(BuildingNameWatcher(this))
            // The watchers and the check listener are attached after prefill, so the setText and
            // isChecked calls above do not reach them, but the check() calls below can reach the
            // check listener.
            etFlatNo.addTextChangedListener(FlatLabelWatcher(this))
            etVillaName.addTextChangedListener(VillaNameWatcher(this))
            etCompoundName.addTextChangedListener(CompoundNameWatcher(this))
            buildingAndVillaRadioGroup.setOnCheckedChangeListener(
                BuildingVillaCheckListener(
                    this
                )
            )

            // Only the first addressSubType entry is consulted. Each kind below ends up null when
            // the config, the list or that entry's field is missing or the list is empty.
            val buildingVillaAddressType =
                viewModel.repository.appComponent.prefManager.buildingVillaAddressType

            //Compound
            val compoundAddress =
                if (buildingVillaAddressType != null && buildingVillaAddressType.addressSubType != null && !buildingVillaAddressType.addressSubType.isEmpty() && buildingVillaAddressType.addressSubType.get(
                        0
                    ) != null && buildingVillaAddressType.addressSubType.get(0).compoundAddress != null
                ) buildingVillaAddressType.addressSubType.get(0).compoundAddress else null

            //Building address
            val buildingAddress =
                if (buildingVillaAddressType != null && buildingVillaAddressType.addressSubType != null && !buildingVillaAddressType.addressSubType.isEmpty() && buildingVillaAddressType.addressSubType.get(
                        0
                    ) != null && buildingVillaAddressType.addressSubType.get(0).buildingAddress != null
                ) buildingVillaAddressType.addressSubType.get(0).buildingAddress else null

            //Villa address
            val villaAddress =
                if (buildingVillaAddressType != null && buildingVillaAddressType.addressSubType != null && !buildingVillaAddressType.addressSubType.isEmpty() && buildingVillaAddressType.addressSubType.get(
                        0
                    ) != null && buildingVillaAddressType.addressSubType.get(0).villaAddress != null
                ) buildingVillaAddressType.addressSubType.get(0).villaAddress else null
            val hintLanguage = viewModel.getLanguage()
            // The villa flag is compared with true, so a null visibility counts as disabled.
            val villaEnabled = villaAddress != null && villaAddress.isVisible == true
            val buildingEnabled = buildingAddress != null && buildingAddress.isVisible
            val compoundEnabled = compoundAddress != null && compoundAddress.isVisible
            // Hidden by default; it is shown only when the user has a real choice to make.
            buildingAndVillaRadioGroup.visibility = View.GONE
            // True when at least two of the three kinds are enabled. For example, building plus
            // villa shows the group with the compound radio GONE. With exactly one kind, the group
            // stays hidden and that kind is checked in code.
            if (villaEnabled && buildingEnabled && compoundEnabled || villaEnabled && buildingEnabled || buildingEnabled && compoundEnabled || villaEnabled && compoundEnabled) {
                buildingRadio.visibility = View.VISIBLE
                villaRadio.visibility = View.VISIBLE
                compoundRadio.visibility = View.VISIBLE
                if (!buildingEnabled) buildingRadio.visibility = View.GONE
                if (!villaEnabled) villaRadio.visibility = View.GONE
                if (!compoundEnabled) compoundRadio.visibility = View.GONE
                buildingAndVillaRadioGroup.visibility = View.VISIBLE
            } else if (buildingEnabled) {
                // check() changes the selection and fires the check listener, unlike the isChecked
                // writes made during prefill.
                buildingAndVillaRadioGroup.check(R.id.buildingRadio)
            } else if (villaEnabled) {
                buildingAndVillaRadioGroup.check(R.id.villaRadio)
            } else if (compoundEnabled) {
                buildingAndVillaRadioGroup.check(R.id.compoundRadio)
            } else {
                // If no kind is enabled in the config, the form falls back to building.
                buildingAndVillaRadioGroup.check(R.id.buildingRadio)
            }
            // Applied directly because no check event may have fired. With several kinds enabled
            // and no saved address, nothing is checked (id -1), so the compound fields show.
            updateFieldVisibility(buildingAndVillaRadioGroup)
            // Each hint and helper text pair is taken in English for "En" and from the Ar fields
            // otherwise, and only for kinds the config enables.
            if (compoundAddress != null && compoundAddress.isVisible) {
                ConfigHolder.getInstance()
                if (hintLanguage.equals("En", ignoreCase = true)) {
                    tilCompoundName.hint = compoundAddress.compoundName
                    tilCompoundName.helperText = compoundAddress.compoundExample
                } else {
                    tilCompoundName.hint = compoundAddress.compoundNameAr
                    tilCompoundName.helperText = compoundAddress.compoundExampleAr
                }
            }
            if (villaAddress != null && villaAddress.isVisible == true) {
                ConfigHolder.getInstance()
                if (hintLanguage.equals("En", ignoreCase = true)) {
                    tilVillaName.hint = villaAddress.villaNoOrName
                    tilVillaName.helperText = villaAddress.villaExample
                } else {
                    tilVillaName.hint = villaAddress.villaNoOrNameAr
                    tilVillaName.helperText = villaAddress.villaExampleAr
                }
            }
            // The building config drives both the building and the flat hints; without it, both
            // fall back to the texts stored in preferences.
            if (buildingAddress != null && buildingAddress.isVisible) {
                ConfigHolder.getInstance()
                if (hintLanguage.equals("En", ignoreCase = true)) {
                    tilBuildingName.hint = buildingAddress.buildingNoOrName
                    tilFlatLabel.hint = buildingAddress.flatNumber
                    tilBuildingName.helperText = buildingAddress.buildingExample
                    tilFlatLabel.helperText = buildingAddress.flatExample
                } else {
                    tilBuildingName.hint = buildingAddress.buildingNoOrNameAr
                    tilFlatLabel.hint = buildingAddress.flatNumberAr
                    tilBuildingName.helperText = buildingAddress.buildingExampleAr
                    tilFlatLabel.helperText = buildingAddress.flatExampleAr
                }
            } else {
                if (viewModel != null) {
                    tilBuildingName.hint =
                        viewModel.repository.appComponent.prefManager.getBuildingNameTextHint()
                    tilBuildingName.helperText =
                        viewModel.repository.appComponent.prefManager.getBuildingNameHelperText()
                    tilFlatLabel.helperText =
                        viewModel.repository.appComponent.prefManager.getFlatNote()
                    tilFlatLabel.hint =
                        viewModel.repository.appComponent.prefManager.getFlatPlaceholder()
                }
            }
            // Sets the initial enabled state from the prefilled values, tag and checked kind.
            updateContinueButton()

            val language2 = viewModel.getLanguage()
            var font: Typeface? = null
            ConfigHolder.getInstance()
            // The bold font follows the same "En" test; the result applies only to the three radio
            // labels.
            val isEn = language2.equals("En", ignoreCase = true)
            font = if (isEn) {
                ResourcesCompat.getFont(App.appContext, R.font.rubik_bold)
            } else {
                ResourcesCompat.getFont(App.appContext, R.font.cairo_bold)
            }
            // If the font resource cannot be loaded, the radios keep their default typeface.
            if (font != null) {
                villaRadio.typeface = font
                buildingRadio.typeface = font
                compoundRadio.typeface = font
            }
        } else {
            // Runs from onViewCreated too, so the listener's onAddressSheetDismissed fires even
            // though the form was never set up.
            dismiss()
        }

    }

    /**
     * Only delegates to the superclass; the dialog is styled in onCreate and onViewCreated.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
    }


    /**
     * Runs for every way the sheet closes: cross, Change, cancel, Continue flow or the
     * empty-address dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (listener != null) {
            (listener as AddressSheetCallback).fragment.onAddressSheetDismissed()
        }
    }

    /**
     * selectTag keeps at most one tag layout selected, so this is true exactly when one tag is
     * chosen.
     */
    fun hasTagSelected(): Boolean {
        return llHome.isSelected || llOther.isSelected || llOffice.isSelected || llHotel.isSelected
    }

    /**
     * A checked id other than building or villa, including -1 for nothing checked, is treated as
     * compound. Hidden fields use INVISIBLE, so they keep their layout space. Switching kinds
     * erases the text typed for the other kinds, but the building branch keeps the flat number.
     */
    fun updateFieldVisibility(radioGroup: RadioGroup) {
        if (radioGroup.checkedRadioButtonId == R.id.buildingRadio) {
            // Show Building Name and Flat Number
            tilVillaName.visibility = View.INVISIBLE
            tilCompoundName.visibility = View.INVISIBLE
            tilBuildingName.visibility = View.VISIBLE
            tilFlatLabel.visibility = View.VISIBLE
            //Reset value
            etVillaName.setText("")
            etCompoundName.setText("")
            // Focus moves to the single required field of the kind just shown.
            etBuildingName.requestFocus()
            etBuildingName.isFocusable = true
            etBuildingName.isCursorVisible = true
        } else if (radioGroup.checkedRadioButtonId == R.id.villaRadio) {
            tilVillaName.visibility = View.VISIBLE
            tilCompoundName.visibility = View.INVISIBLE
            tilBuildingName.visibility = View.INVISIBLE
            tilFlatLabel.visibility = View.INVISIBLE
            //Reset value
            etBuildingName.setText("")
            etFlatNo.setText("")
            etCompoundName.setText("")
            etVillaName.requestFocus()
            etVillaName.isFocusable = true
            etVillaName.isCursorVisible = true
        } else {
            tilCompoundName.visibility = View.VISIBLE
            tilVillaName.visibility = View.INVISIBLE
            tilBuildingName.visibility = View.INVISIBLE
            tilFlatLabel.visibility = View.INVISIBLE
            //Reset value
            etBuildingName.setText("")
            etFlatNo.setText("")
            etFlatNo.setText("")
            etVillaName.setText("")
            etCompoundName.requestFocus()
            etCompoundName.isFocusable = true
            etCompoundName.isCursorVisible = true
        }
        // Visibility and cleared values change which rule applies, so the Continue state is
        // recomputed.
        updateContinueButton()
    }

    /**
     * Works as a toggle: every other tag is cleared first, then the clicked one flips. Clicking
     * Home while Home is selected leaves no tag, which disables Continue.
     */
    fun selectTag(
        icon: ImageView,
        tagLayout: LinearLayout,
        tagLabel: AppCompatTextView
    ) {
        if (llHome != tagLayout) {
            deselectTag(ivTickHome, llHome, tvHome)
        }
        if (llHotel != tagLayout) {
            deselectTag(ivTickHotel, llHotel, tvHotel)
        }
        if (llOffice != tagLayout) {
            deselectTag(ivTickOffice, llOffice, tvOffice)
        }
        if (llOther != tagLayout) {
            deselectTag(ivTickOther, llOther, tvOther)
        }
        // The layout's selected state is what hasTagSelected and selectedTag read; the tick icon
        // and label only mirror it.
        if (!tagLayout.isSelected) {
            tagLayout.isSelected = true
            icon.visibility = View.VISIBLE
            tagLabel.isSelected = true


        } else {
            deselectTag(icon, tagLayout, tagLabel)

        }

        updateContinueButton()
    }

    /**
     * Synchronized on the sheet instance; the early returns keep calls made before the view
     * exists, or after the sheet is detached, away from unbound views.
     */
    @Synchronized
    fun updateContinueButton() {
        if (!isAdded || view == null) {
            return
        }
        if (btnContinue == null) {
            return
        }
        // The building kind needs a valid location, a non-blank address, building name and flat
        // number, and a tag. "Tower 3" with an empty flat number keeps Continue disabled.
        if (buildingAndVillaRadioGroup.checkedRadioButtonId == R.id.buildingRadio) {
            if (locationValid &&
                !StringUtils.isEmpty(tvAddress.text.toString().trim { it <= ' ' }) &&
                !StringUtils.isEmpty(etBuildingName.text.toString().trim { it <= ' ' }) &&
                !StringUtils.isEmpty(etFlatNo.text.toString().trim { it <= ' ' }) &&
                hasTagSelected()
            ) {
                btnContinue.isEnabled = true
            } else {
                btnContinue.isEnabled = false
            }
        } else {
            // The villa kind drops the flat number requirement and needs only a non-blank villa
            // name besides the shared conditions.
            if (buildingAndVillaRadioGroup.checkedRadioButtonId == R.id.villaRadio) {
                if (locationValid &&
                    !StringUtils.isEmpty(tvAddress.text.toString().trim { it <= ' ' }) &&
                    !StringUtils.isEmpty(etVillaName.text.toString().trim { it <= ' ' }) &&
                    hasTagSelected()
                ) {
                    btnContinue.isEnabled = true
                } else {
                    btnContinue.isEnabled = false
                }

            } else {
                // This branch also covers nothing checked (-1), matching updateFieldVisibility and
                // the COMPOUND fallback used on Continue.
                if (locationValid &&
                    !StringUtils.isEmpty(tvAddress.text.toString().trim { it <= ' ' }) &&
                    !StringUtils.isEmpty(etCompoundName.text.toString().trim { it <= ' ' }) &&
                    hasTagSelected()
                ) {
                    btnContinue.isEnabled = true
                } else {
                    btnContinue.isEnabled = false
                }
            }
        }
        // The order Home, Office, Hotel, Other only matters if several layouts were selected;
        // through selectTag at most one is.
        selectedTag = if (llHome.isSelected) {
            "HOME"
        } else if (llOffice.isSelected) {
            "OFFICE"
        } else if (llHotel.isSelected) {
            "HOTEL"
        } else if (llOther.isSelected) {
            "OTHER"
        } else {
            null
        }
    }

    /**
     * No members; every caller casts the listener to AddressSheetCallback to reach its fragment.
     */
    interface AddressSheetListener

    companion object {
        /**
         * Passed as the hide-flags argument of toggleSoftInputFromWindow.
         */
        const val ZERO = 0

        /**
         * Kept static so code outside the sheet can reset a tag's layout, label and tick without
         * an instance.
         */
        @JvmStatic
        fun deselectTag(
            icon: ImageView,
            tagLayout: LinearLayout,
            tagLabel: AppCompatTextView
        ) {
            tagLayout.isSelected = false
            tagLabel.isSelected = false
            icon.visibility = View.GONE
        }

        /**
         * Skips null events and ones already handled; it only reads isAlreadyHandled and never
         * marks the event handled itself.
         */
        @JvmStatic
        fun showEmptyBuildingNameError(
            sheet: LocationAddressBottomSheet,
            event: Event<*>?
        ) {
            if (event != null && !event.isAlreadyHandled) {
                sheet.tilBuildingName.error = sheet.viewModel.repository.emptyBuildName
                sheet.etBuildingName.requestFocus()
                sheet.etBuildingName.isCursorVisible = true
                // Any failure while toggling the keyboard, including a NullPointerException from a
                // detached sheet's null context, is swallowed after the error and focus are
                // already set.
                try {
                    (sheet.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInputFromWindow(
                        sheet.etBuildingName.applicationWindowToken,
                        InputMethodManager.SHOW_FORCED,
                        ZERO
                    )
                } catch (ignored: Exception) {
                }
            }
        }

        /**
         * Same flow as the building-name error, but aimed at the flat number field and its label.
         */
        @JvmStatic
        fun showEmptyFlatNameError(sheet: LocationAddressBottomSheet, event: Event<*>?) {
            if (event != null && !event.isAlreadyHandled) {
                sheet.tilFlatLabel.error = sheet.viewModel.repository.emptyFlatName
                sheet.etFlatNo.requestFocus()
                sheet.etFlatNo.isCursorVisible = true
                try {
                    (sheet.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInputFromWindow(
                        sheet.etFlatNo.applicationWindowToken,
                        InputMethodManager.SHOW_FORCED,
                        ZERO
                    )
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Each pair is used both for the input length filters and for clamping the prefill cursor, so
     * the two stay consistent.
     */
    val englishBuildingMaxLength = 50
    val arabicBuildingMaxLength = 25

    val englishFlatMaxLength = 12
    val arabicFlatMaxLength = 6

}
