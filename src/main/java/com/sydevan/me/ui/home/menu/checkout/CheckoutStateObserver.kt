/*
 * Handles a string result for the checkout screen. A non-empty string is stored in errorMessage
 * and passed to FirebaseAuthHelper.authenticate together with the fragment and its activity;
 * otherwise a generic error snackbar is shown.
 */
package com.sydevan.me.ui.home.menu.checkout

import com.google.firebase.auth.FirebaseAuth
import com.kfc.oman.R

import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.FirebaseAppRegistry
import app.core.data.util.tracking.analytics.FirebaseAuthHelper
import app.core.data.util.tracking.analytics.LiveDataObserver

class CheckoutStateObserver(@JvmField val fragment: CheckOutFragment) : LiveDataObserver {


  override fun onChanged(o: Any?) {
    val data = o as String?

    if (!CartTextFormatter.isEmpty(data)) {
      fragment.errorMessage = data
      // Create the shared helper on first use, bound to the named Firebase app
      if (FirebaseAuthHelper.instance == null) {
        FirebaseAuthHelper.instance = FirebaseAuthHelper()
        FirebaseAuthHelper.auth = FirebaseAuth.getInstance(FirebaseAppRegistry.getApp("KFC-Firestore"))
      }
      FirebaseAuthHelper.authenticate(data, fragment.getActivity(), fragment)
    } else {
      val errorMessage = fragment.getString(R.string.txt_something_went_wrong)
      fragment.showSnackbar(errorMessage)
    }
  }


}
