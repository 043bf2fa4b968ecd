/*
 * Runs one deferred action chosen by the integer type: codes 0 to 5 cast the target to a widget,
 * fragment, request or codec and call one method on it, and any other code treats the target as a
 * service bind request that timed out.
 */
package app.core.data.util.tracking.analytics

import android.media.MediaCodec
import android.util.Log
import androidx.appcompat.widget.Toolbar
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment
import com.facebook.GraphRequest
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests

class MultiTargetRunnable(private val target:Any,private val type:Int):Runnable{
    override fun run() {
      when(type){
          0-> (target as Toolbar).collapseActionView()
          1-> (target as MapStoreSelectionFragment).startQrScanner()
          2-> (target as DriveThruFragment).showManualEntry()
          3-> (target as CreateProfileFragment).enableSaveButton()
          4-> AppEventsConversionsAPITransformerWebRequests.transformGraphRequestAndSendToCAPIGEndPoint(target as GraphRequest)
          5-> (target as MediaCodec).start()
        else -> {
            // Setting the result to null releases whoever waits on the task; a target of the wrong
            // class for its code throws ClassCastException.
            val service=target as AppServiceConnection.BindRequest
            Log.w("FirebaseMessaging", "Service took too long to process intent: " + service.intent.getAction() + " App may get closed.")
            service.completionSource.trySetResult(null)
        }
      }
    }
}
