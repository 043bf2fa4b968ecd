/*
 * Gson TypeToken for one nullable CheckoutPrepTextModel object rather than a collection.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.CheckoutPrepTextModel

class CheckoutPrepTextModelTypeToken : TypeToken<CheckoutPrepTextModel?>()
