/*
 * Gson TypeToken for one nullable ThankYouPagePrepTextModel object rather than a list.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.ThankYouPagePrepTextModel

class ThankYouPagePrepTextModelTypeToken : TypeToken<ThankYouPagePrepTextModel?>()
