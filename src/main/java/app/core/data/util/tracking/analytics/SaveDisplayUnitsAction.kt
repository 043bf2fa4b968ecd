package app.core.data.util.tracking.analytics

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.google.gson.Gson
import com.sydevan.me.nativedisplay.CTCheckLoyaltyModel
import com.sydevan.me.nativedisplay.CTNativeDisplayMessage
import com.torlevex.api.model.base.Event
import io.reactivex.functions.Action

/**
 * Reads the CleverTap display units: a unit whose extras say whether the user qualifies for
 * loyalty goes to loyaltyLiveData, a unit with a message to nativeMessageLiveData.
 */
class SaveDisplayUnitsAction(val viewModel: HomeViewModel, val units: ArrayList<CleverTapDisplayUnit>) : Action {
    override fun run() {
        val gson = Gson()
        for (unit in units) {
            val extras = HashMap(unit.customExtras ?: continue)
            extras["unitID"] = unit.unitID
            val json = gson.toJson(extras)
            if (extras.containsKey("userQualified")) {
                viewModel.loyaltyLiveData.postValue(Event(gson.fromJson(json, CTCheckLoyaltyModel::class.java)))
            } else if (extras.containsKey("message")) {
                viewModel.nativeMessageLiveData.postValue(Event(gson.fromJson(json, CTNativeDisplayMessage::class.java)))
            }
        }
    }
}
