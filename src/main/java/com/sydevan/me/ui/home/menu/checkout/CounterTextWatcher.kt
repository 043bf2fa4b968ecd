/*
 * Watches the checkout instruction field. Typing a comma turns the text before it into an
 * instruction on the presenter and clears the field. After every change, the counter label is
 * refreshed with the characters left.
 */
package com.sydevan.me.ui.home.menu.checkout

import android.text.Editable
import android.text.TextWatcher

import java.util.Locale

import com.sydevan.me.data.preference.PrefManager
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.ConfigHolder

class CounterTextWatcher (val fragment: CheckOutFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        with(fragment) {
            val isTextEmpty = CartTextFormatter.isEmpty(editable)
            // A lone comma (length 1) only clears the field. Longer text is sent with every comma
            // removed, e.g. "no onions," becomes "no onions".
            if (!isTextEmpty && editable!!.toString().contains(",")) {
                if (editable.length > 1) presenter.addInstruction(
                    etInstruction.text.toString().replace(",", "")
                )
                etInstruction!!.setText(null)
            }
            val language = PrefManager.getAppLanguage()
            // makes sure the shared holder instance exists; the language check result is not used
            ConfigHolder.getInstance()
            language.equals("En", ignoreCase = true)
            // The trimmed length is subtracted, so with maxInstructionLength 300 and "no onions"
            // the label reads 291/300. A limit of 0 yields -1 and leaves the label untouched.
            val remainingLength = if (maxInstructionLength != 0) maxInstructionLength - etInstruction.getText()
                .toString().trim { it <= ' ' }.length else -1
            if (remainingLength != -1 && tvCounter != null) tvCounter!!.text = java.lang.String.format(
                Locale.ENGLISH,
                "%d/%d",
                remainingLength,
                300
            )
        }
    }
}
