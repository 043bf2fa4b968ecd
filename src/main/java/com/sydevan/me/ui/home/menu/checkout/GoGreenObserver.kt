/*
 * Reacts to a go-green configuration event on the checkout screen by building one of two go-green
 * widgets on the fragment, never both. When the event carries an optional config whose widget flag
 * is 1, it inflates a checkbox item into the flexbox for each visible option. It counts and saves
 * the enabled options and wires GoGreenCheckListener and GoGreenToggleListener. Otherwise it hides
 * that widget, clears the saved optional list and falls back to the country's validation config.
 * It applies the stored cutlery and ketchup preferences to that config before filling the fixed
 * cutlery and ketchup rows. Events already flagged as handled are ignored.
 */
package com.sydevan.me.ui.home.menu.checkout

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox

import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.kfc.oman.R
import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.config.GoGreenConfig
import com.torlevex.api.model.config.GoGreenOptions

import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.ConfigRepository
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.LiveDataObserver

class GoGreenObserver (val fragment: CheckOutFragment) : LiveDataObserver {
    /**
     * The unchecked cast throws for anything other than an Event. A null payload, or one whose
     * widget flag is not 1, goes to the country-config branch below.
     */
    override fun onChanged(o: Any?) {
        (o as Event<*>).takeIf { !it.isAlreadyHandled }?.let { event ->
            val goGreenOptionsConfig = event.data as OptionalGoGreenConfig?
            with(fragment) {
                if (goGreenOptionsConfig != null && goGreenOptionsConfig.getGoGreenWidgetEnable() == 1) {
                    goGreenConfig = goGreenOptionsConfig
                    optionalGoGreenContainer.visibility = View.VISIBLE
                    // Clearing first keeps a repeated event from stacking duplicate items in the
                    // flexbox.
                    flGoGreen.removeAllViews()
                    val goGreenList: List<GoGreenOptions> = goGreenOptionsConfig.getGoGreenOptions()
                    // goGreenMinWidth is reused as the count of enabled options; it is incremented
                    // below and shown in tvCount.
                    goGreenMinWidth = 0
                    for (i in 0 until goGreenList.size) {
                        // Options with VISIBLE other than 1 get no view, are not counted and are
                        // not saved to history.
                        if (goGreenList[i].VISIBLE == 1) {
                            val mLayout =
                                LayoutInflater.from(ivLottie.context)
                                    .inflate(R.layout.go_green_items, flGoGreen, false) as RelativeLayout
                            val checkBox = mLayout.findViewById<AppCompatCheckBox>(R.id.cb_items)
                            val params = mLayout.layoutParams as FlexboxLayout.LayoutParams
                            // The size test counts every option, visible or not. With more than
                            // three, items wrap at 44% of a width so two fit per row, e.g. a 1000
                            // px container gives 440 px items. With three or fewer, they share one
                            // row through flexGrow 1 and width 0.
                            if (goGreenList.size > 3) {
                                // When instructionCount is 0, the container width is read inside
                                // post, after layout, because before layout it would still be 0.
                                // Otherwise instructionCount itself is the width basis.
                                if (instructionCount  == 0) {
                                    flGoGreen.setFlexWrap(FlexWrap.WRAP)
                                    optionalGoGreenContainer.post {
                                        val width: Int = optionalGoGreenContainer.width
                                        params.width = (width * 0.44).toInt()
                                        mLayout.requestLayout()
                                    }
                                }else{
                                    flGoGreen.setFlexWrap(FlexWrap.WRAP)
                                    params.width = (instructionCount  * 0.44).toInt()
                                }
                            } else {
                                params.flexGrow = 1f
                                flGoGreen.setFlexWrap(FlexWrap.NOWRAP)
                                params.width = 0
                            }
                            mLayout.layoutParams = params
                            // Only an "en" language setting (any case) picks name_en; every other
                            // value shows name_ar.
                            if (PrefManager.getAppLanguage()
                                    .equals("en", ignoreCase = true)
                            ) {
                                checkBox.text = goGreenList.get(i).name_en
                            } else {
                                checkBox.text = goGreenList.get(i).name_ar
                            }
                            // ENABLE 1 means the box starts checked and the option is saved
                            // through saveOptionalGoGreenHistory. Any other value leaves the box
                            // unchecked and unsaved.
                            if (goGreenList.get(i).ENABLE == 1) {
                                goGreenMinWidth++
                                checkBox.isChecked = true
                                PrefManager.getInstance().saveOptionalGoGreenHistory(goGreenList.get(i))
                            } else {
                                checkBox.isChecked = false
                            }
                            mLayout.isSelected = checkBox.isChecked()
                            CheckOutFragment.setRadioCheckboxDrawable(true, checkBox, checkBox.isChecked)
                            // The listener is attached only after the initial checked state is
                            // set, so setting up the box does not fire GoGreenCheckListener.
                            checkBox.setOnCheckedChangeListener(GoGreenCheckListener(fragment, mLayout, goGreenList, checkBox))
                            flGoGreen.addView(mLayout)
                        }
                    }
                    // For example, two enabled options give "2 " followed by the localized
                    // item_selected text.
                    tvCount.text = java.lang.String.format(
                        "%s %s",
                        goGreenMinWidth,
                        Localizer.getInstance(App.appContext).getString(R.string.item_selected)
                    )
                    if (PrefManager.getAppLanguage()
                            .equals("en", ignoreCase = true)
                    ) {
                        tvOptionalGoGreenTitle.text = goGreenOptionsConfig.getGoGreenHeading().getEn()
                        tvOptionalGoGreenDescription.text =
                            goGreenOptionsConfig.getGoGreenDescription().getEn()
                    } else {
                        tvOptionalGoGreenTitle.text = goGreenOptionsConfig.getGoGreenHeading().getAr()
                        tvOptionalGoGreenDescription.text =
                            goGreenOptionsConfig.getGoGreenDescription().getAr()
                    }
                    updateGoGreenDescription(goGreenList)
                    if (goGreenOptionsConfig.getGoGreenLottieEnable() == 1) {
                        ivOptionalGoGreenLottie.visibility = View.VISIBLE
                    } else {
                        ivOptionalGoGreenLottie.visibility = View.GONE
                    }
                    // The arrow toggles the panel through GoGreenToggleListener. Showing the
                    // optional container while hiding goGreenContainer keeps only one go-green
                    // widget on screen.
                    ivDownArrow.setOnClickListener(GoGreenToggleListener(fragment))
                    optionalGoGreenContainer.visibility = View.VISIBLE
                    goGreenContainer.visibility = View.GONE
                } else {
                    optionalGoGreenContainer.visibility = View.GONE
                    // Gson serializes null as the JSON text null, so the saved optional list is
                    // overwritten instead of lingering from an earlier config.
                    PrefManager.getInstance().preferences.edit()
                        .putString("OPTIONAL_GO_GREEN_LIST", Gson().toJson(null as Any?)).apply()
                    val country: String = PrefManager.getCountryIsoCode()
                    // first entry for this country that has go-green options, with the saved cutlery/ketchup choices applied
                    var goGreenOptionsConfigObject: GoGreenConfig? = null
                    // The fallback config comes from the validation entry matching the country ISO
                    // code. Without such an entry, or without options, goGreenOptionsConfigObject
                    // stays null and the fixed rows are hidden.
                    val validation = CheckoutHelper.findValidationByCode(country)
                    val config = validation?.getGoGreenConfig()
                    if (config != null && config.getGoGreenOptions() != null) {
                        for (options in config.getGoGreenOptions()) {
                            // The saved booleans are written into ENABLE on the option objects
                            // themselves: true becomes 1 (checked) and false becomes 2. For
                            // example, CURRENT_COUNTRY_CUTLERY_ENABLE true leaves the cutlery box
                            // checked below. The continue skips the ketchup test for the cutlery
                            // entry.
                            if (options.type.equals("No Cutlery")) {
                                options.ENABLE = (
                                    if (PrefManager.getInstance().preferences
                                            .getBoolean("CURRENT_COUNTRY_CUTLERY_ENABLE", false)
                                    ) 1 else 2
                                )
                                continue
                            }
                            if (options.type.equals("No Ketchup")) {
                                options.ENABLE = (
                                    if (PrefManager.getInstance().preferences
                                            .getBoolean("CURRENT_COUNTRY_KETCHUP_ENABLE", false)
                                    ) 1 else 2
                                )
                            }
                        }
                        goGreenOptionsConfigObject = config
                    }
                    if (goGreenOptionsConfigObject != null && goGreenOptionsConfigObject.getGoGreenWidgetEnable() == 1) {
                        goGreenContainer.visibility = View.VISIBLE
                        cbCutlery.setOnClickListener(
                            CutleryToggleListener(
                                fragment
                            )
                        )
                        cbKetchup.setOnClickListener(
                            KetchupToggleListener(
                                fragment
                            )
                        )
                        val redList: List<GoGreenOptions> =
                            goGreenOptionsConfigObject.getGoGreenOptions()
                        // Each option whose type is not "No Cutlery" is written to the ketchup
                        // row, so when several such options exist, the last one decides that row.
                        for (i in 0 until redList.size) {
                            if (redList.get(i)
                                    .type
                                    .equals("No Cutlery")
                            ) {
                                // Here the language comes from the presenter rather than
                                // PrefManager and is compared with "En", ignoring case.
                                val language = presenter.language
                                // makes sure the shared holder instance exists
                                ConfigHolder.getInstance()
                                if (language.equals("En", ignoreCase = true)
                                ) {
                                    cbCutlery.text = redList.get(i).name_en
                                } else {
                                    cbCutlery.text = redList.get(i).name_ar
                                }
                                // The checked state and the row's selected state both follow
                                // ENABLE == 1, while VISIBLE decides whether the checkbox is
                                // shown.
                                cbCutlery.setChecked(redList.get(i).ENABLE == 1)
                                rlCutlery.setSelected(redList.get(i).ENABLE == 1)
                                CheckOutFragment.setRadioCheckboxDrawable(false, cbCutlery, cbCutlery.isChecked())
                                if (redList.get(i).VISIBLE == 1) {
                                    cbCutlery.setVisibility(View.VISIBLE)
                                } else {
                                    cbCutlery.setVisibility(View.GONE)
                                }
                                if (redList.get(i).VISIBLE == 1 && redList.get(i).ENABLE == 1) CheckoutHelper.animateHide(
                                    rlCutlery
                                )
                            } else {
                                val language = presenter.language
                                ConfigHolder.getInstance()
                                if (language.equals("En", ignoreCase = true)
                                ) {
                                    cbKetchup.text = redList.get(i).name_en
                                } else {
                                    cbKetchup.text = redList.get(i).name_ar
                                }
                                cbKetchup.setChecked(redList.get(i).ENABLE == 1)
                                rlKetchup.setSelected(redList.get(i).ENABLE == 1)
                                CheckOutFragment.setRadioCheckboxDrawable(false, cbKetchup, cbKetchup.isChecked())
                                if (redList.get(i).VISIBLE == 1) {
                                    cbKetchup.setVisibility(View.VISIBLE)
                                } else {
                                    cbKetchup.setVisibility(View.GONE)
                                }
                                if (redList.get(i).VISIBLE == 1 && redList.get(i).ENABLE == 1) CheckoutHelper.animateHide(
                                    rlKetchup
                                )
                            }
                            val language = presenter.language
                            ConfigHolder.getInstance()
                            if (language.equals("En", ignoreCase = true)) {
                                tvTitle.text =
                                    goGreenOptionsConfigObject.getGoGreenHeading().getEn()
                                tvDescription.text =
                                    goGreenOptionsConfigObject.getGoGreenDescription().getEn()
                            } else {
                                tvTitle.text =
                                    goGreenOptionsConfigObject.getGoGreenHeading().getAr()
                                tvDescription.text =
                                    goGreenOptionsConfigObject.getGoGreenDescription().getAr()
                            }
                        }
                        // Setting the heading and description again after the loop fills them even
                        // when the option list is empty and the loop body never runs.
                        val language = presenter.language
                        ConfigHolder.getInstance()
                        if (language.equals("En", ignoreCase = true)) {
                            tvTitle.text =
                                goGreenOptionsConfigObject.getGoGreenHeading().getEn()
                            tvDescription.text =
                                goGreenOptionsConfigObject.getGoGreenDescription().getEn()
                        } else {
                            tvTitle.text =
                                goGreenOptionsConfigObject.getGoGreenHeading().getAr()
                            tvDescription.text =
                                goGreenOptionsConfigObject.getGoGreenDescription().getAr()
                        }
                        // A Lottie flag of 1 shows the animation view; any other value hides it.
                        if (goGreenOptionsConfigObject.getGoGreenLottieEnable() == 1) {
                            ivLottie.visibility = View.VISIBLE
                        } else {
                            ivLottie.visibility = View.GONE
                        }
                    } else {
                        // A missing config, or a widget flag other than 1, hides the fixed rows
                        // too, so neither go-green widget is shown.
                        goGreenContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

}
