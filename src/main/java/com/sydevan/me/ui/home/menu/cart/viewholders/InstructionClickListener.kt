/*
 * Click handler that asks the cart adapter to scroll to the instructions; its listener must be
 * CartAdapter.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders

import android.view.View
import com.sydevan.me.ui.home.menu.cart.CartAdapter

class InstructionClickListener(private val listener: CartInstructionsViewHolder.InstructionListener?) : View.OnClickListener {
    override fun onClick(v: View?) {
        (listener as CartAdapter).scrollToInstructions()
    }
}
