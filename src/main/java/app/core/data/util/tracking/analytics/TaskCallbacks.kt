/*
 * A second multi-interface callback with no `type`. Each override casts the shared `target` to
 * what that callback needs: a fragment, a category list, a map of row sets, a string, a function
 * or a LocationHelper. Each registration must pass a matching target, or the cast throws. Only
 * apply changes its target, by filling the map; the other callbacks keep no state.
 */
package app.core.data.util.tracking.analytics

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.util.DialogHelper
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.menu.CategoryModel
import java.io.IOException

class TaskCallbacks(
    val target: Any?
) :
    OnSuccessListener<Any?>,
    DialogHelper.CountrySelectionListener,
    TabLayoutMediator.TabConfigurationStrategy,
    FeatureManager.Callback,
    CursorQuery.CursorMapper,
    Continuation<Bundle, Any?>,
    OnFailureListener {
     /**
      * The validation may be null and is passed on unchanged.
      */
     override fun onCountrySelected(validation: CountrySpecificValidation?) {
        (target as DeliveryPickupFragment).onCountrySelected(validation)
    }

    /**
     * Positions past the end of the category list leave the tab text untouched rather than
     * failing.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        if (position < (target as List<CategoryModel>).size) {
            val title = (target as List<CategoryModel>)[position].getName()
            tab.setText(title)
        }
    }

    /**
     * Reads the cursor from its current position to the end and groups rows by column 0 into
     * `target`. For example, ids 5, 5, 7 give two rows under 5 and one under 7. It returns null;
     * the output is the mutated map. The cursor is not closed here.
     */
    override fun apply(input: Any?): Any? {
        val groups = target
                as MutableMap<Long, MutableSet<CursorQuery.ContactRow>>
        val result = input as Cursor
        while (result.moveToNext()) {
            val id = result.getLong(0)
            var set: MutableSet<CursorQuery.ContactRow>? = groups[id]
            if (set == null) {
                set = HashSet()
                groups[id] = set
            }
            val row = CursorQuery.ContactRow(
                result.getString(1),
                result.getString(2)
            )
            set!!.add(row)
        }
        return null
    }

    /**
     * `target` is the report text. The report is built and saved only when the feature is enabled
     * and the report is valid, and any exception while doing so is ignored.
     */
    override fun onCompleted(enabled: Boolean) {
        val c = target as String
        if (enabled) {
            try {
                val report = ErrorReportData(c)
                if (report.isValid) {
                    report.save()
                }
            } catch (e: Exception) {
                // skip
            }

        }
    }

    override fun then(task: Task<Bundle>): Any? {
        // The Task API rethrows a task failure that is an IOException; a failure of any other type
        // comes back wrapped instead.
        val bundle = task.getResult(IOException::class.java)
        bundle?.let {
            // Keys are checked in order: registration_id, then unregistered, then error. The error
            // "RST" becomes INSTANCE_ID_RESET, and any other error text becomes the exception
            // message.
            var token = bundle.getString("registration_id")
            if (token != null) {
                return token
            }
            token = bundle.getString("unregistered")
            if (token != null) {
                return token
            }
            val error = bundle.getString("error")
            if ("RST" == error) {
                throw IOException("INSTANCE_ID_RESET")
            }
            if (error != null) {
                throw IOException(error)
            }
            // The new Throwable adds the call stack to the warning before the fallback
            // SERVICE_NOT_AVAILABLE error.
            Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        throw IOException("SERVICE_NOT_AVAILABLE")
    }


    /**
     * `target` must be a one-argument function; it gets the task result, and its own return value
     * is discarded.
     */
    override fun onSuccess(result: Any?) {
        val function1 = target as (Any?) -> Any?
        function1.invoke(result)
    }

    /**
     * Expects an ApiException. For RESOLUTION_REQUIRED it starts the settings dialog with request
     * code 9001, which needs `context` to be an Activity. For SETTINGS_CHANGE_UNAVAILABLE it logs
     * and shows a long toast. Any other status code is ignored.
     */
    override fun onFailure(exception: Exception) {
        val helper = target as LocationHelper
        val statusCode = (exception as ApiException).statusCode
        val context: Context = helper.context
        val tag = helper.tag
        when (statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                try {
                    // Show the dialog by calling startResolutionForResult().
                    if (exception is ResolvableApiException) {
                        exception.startResolutionForResult(
                            context as Activity,
                            9001
                        )
                    }
                } catch (sendEx: IntentSender.SendIntentException) {
                    Log.i(tag, "PendingIntent unable to execute request.")
                }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                val errorMessage = "LOCATION settings are inadequate, and cannot be fixed here. Fix in Settings."
                Log.e(tag, errorMessage)
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

}
