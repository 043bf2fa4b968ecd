/*
 * Acts as an RxJava Action over a list of data-type names from a data-clear request. When the
 * context is the push service, the whole job goes to MultiActionTask with the same three values.
 * Otherwise argument is read as a list of names, and each known name runs its helpers and logs an
 * event tagged "foreground". The full list is then saved to preferences as JSON.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.MyFcmMessageListenerService;
import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.Gson;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * Clears each data type named by a ClearInBackground push. Built by the push service it reports the
 * app state "background" (MultiActionTask kind 0); built by SplashDataClearProgressActivity, "foreground".
 */
public final class ClearInBackgroundAction implements Action {
    /**
     * Passed unchanged to MultiActionTask. The foreground path does not read it.
     */
    public final int kind;
    /**
     * Only its runtime type is checked, and that type picks the background or foreground path.
     */
    public final Object context;
    public final Object argument;

    public ClearInBackgroundAction(int kind, Object context, Object argument) {
        this.kind = kind;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public void run() {
        // From the push service itself (the app in the background) it is MultiActionTask's kind 0.
        if (context instanceof MyFcmMessageListenerService) {
            new MultiActionTask(kind, context, argument).run();
            // Returning here keeps the background path from also saving the list to preferences in
            // this method.
            return;
        }
        // Unchecked cast: argument must be a List of String on this path. A null list throws at
        // the loop, before anything is saved.
        List<String> workTypes = (List<String>) argument;
        // Names are handled in list order. A duplicate name runs its helpers and event again.
        for (String type : workTypes) {
            switch (type) {
                // No helper runs for these two names. Only a reset event is logged.
                case "Menu_DB":
                case "Home_DB":
                    FirebaseEventTracker.trackDataReset(type, "foreground");
                    break;
                case "Addresses":
                    MyFcmMessageListenerService.markStatusFailure();
                    FirebaseEventTracker.trackDataCleared(type, "foreground");
                    break;
                case "clear_Image":
                    MyFcmMessageListenerService.fetchHomeData();
                    FirebaseEventTracker.trackDataCleared(type, "foreground");
                    break;
                case "Cart_Purge":
                    MyFcmMessageListenerService.clearUserSession();
                    FirebaseEventTracker.trackDataCleared(type, "foreground");
                    break;
                case "User_Preferences":
                case "All_Preferences":
                    MyFcmMessageListenerService.clearAllSessions();
                    FirebaseEventTracker.trackDataCleared(type, "foreground");
                    break;
                // Runs the helpers of clear_Image, Cart_Purge and All_Preferences in that order,
                // but logs a reset rather than a cleared event.
                case "Clear_Storage":
                    MyFcmMessageListenerService.fetchHomeData();
                    MyFcmMessageListenerService.clearUserSession();
                    MyFcmMessageListenerService.clearAllSessions();
                    FirebaseEventTracker.trackDataReset(type, "foreground");
                    break;
                case "Favourites":
                case "clear_store":
                case "clear_customization":
                case "Clear_Cache":
                    FirebaseEventTracker.trackDataCleared(type, "foreground");
                    break;
                // Unknown names do nothing here but are still saved with the rest of the list.
                default:
                    break;
            }
        }
        // Menu_DB and Home_DB are handed to the home screen, which reloads them.
        PrefManager.getInstance().setClearDataType(new Gson().toJson(workTypes));
    }
}
