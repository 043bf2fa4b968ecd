/*
 * Gson TypeToken for one nullable PaymentPrepPopUpText object, not a list.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.PaymentPrepPopUpText

class PaymentPrepPopUpTextTypeToken : TypeToken<PaymentPrepPopUpText?>()
