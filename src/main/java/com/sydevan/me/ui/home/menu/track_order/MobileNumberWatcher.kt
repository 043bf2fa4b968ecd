package com.sydevan.me.ui.home.menu.track_order

import android.text.Editable
import android.text.TextWatcher

/** Typing in the mobile number field clears its error; the submit button looks active once both fields hold text. */
class MobileNumberWatcher(private val fragment: TrackOrderFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.tilMobileNum.error = null
        fragment.updateSubmitStyle()
    }
}
