/*
 * Routes dialog buttons to the home activity: negative opens order history, positive is ignored.
 */
package com.sydevan.me.ui.home

import com.sydevan.me.util.DialogHelper

class HomeActivityListener(val activity: HomeActivity) : DialogHelper.DialogActionListener {
    override fun onPositive() {
        //ignore
    }

    override fun onNegative() {
        activity.openOrderHistory()
    }
}
