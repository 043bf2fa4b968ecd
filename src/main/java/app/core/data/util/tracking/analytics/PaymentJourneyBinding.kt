package app.core.data.util.tracking.analytics

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/** The views of payment_journey_bottom_sheet, as [PaymentJourneySheet] finds them. */
class PaymentJourneyBinding(val root: LinearLayout, val btnContinueCash: Button, val btnPayOnline: Button,
                            val ivCross: AppCompatImageView, val ivPaymentBg: ImageView, val tvDescription: TextView)
