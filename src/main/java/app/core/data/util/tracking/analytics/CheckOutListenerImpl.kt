package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment

/** The payment-prep sheet's ([PaymentJourneySheet]) way back to the checkout that opened it. */
class CheckOutListenerImpl(@JvmField val fragment: CheckOutFragment) : PaymentJourneySheet.Listener
