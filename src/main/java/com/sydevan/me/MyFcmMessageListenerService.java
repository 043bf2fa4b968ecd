/*
 * Handles incoming FCM data messages and token refreshes, and offers static helpers that wipe
 * cached tables and session state. A message with a ClearInBackground key has its value parsed as
 * a JSON string list. If the app is in the foreground, the list goes to
 * SplashDataClearProgressActivity in a fresh task; otherwise ClearInBackgroundAction processes it
 * on an I/O thread. Other messages are rendered only when CleverTap marks them as its own. The
 * session helpers write preferences on the calling thread and start Completables that run on
 * Schedulers.io() and report back on the main thread.
 */
package com.sydevan.me;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.splash.SplashDataClearProgressActivity;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.NotificationInfo;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlevex.api.db.DBManager;
import com.torlevex.api.model.base.Result;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.ActionCompleteHandler;
import app.core.data.util.tracking.analytics.ActionHandler;
import app.core.data.util.tracking.analytics.ActionHolder;
import app.core.data.util.tracking.analytics.ClearAllSessionsAction;
import app.core.data.util.tracking.analytics.ClearAllSessionsCompleteAction;
import app.core.data.util.tracking.analytics.ClearAllSessionsErrorAction;
import app.core.data.util.tracking.analytics.ClearUserSessionAction;
import app.core.data.util.tracking.analytics.ClearUserSessionCompleteAction;
import app.core.data.util.tracking.analytics.ClearUserSessionDoneAction;
import app.core.data.util.tracking.analytics.FetchHomeDataAction;
import app.core.data.util.tracking.analytics.FetchHomeDataCompleteAction;
import app.core.data.util.tracking.analytics.FetchHomeDataErrorAction;
import app.core.data.util.tracking.analytics.MarkStatusErrorAction;
import app.core.data.util.tracking.analytics.MarkStatusErrorConsumer;
import app.core.data.util.tracking.analytics.MarkStatusFailureAction;
import app.core.data.util.tracking.analytics.ClearInBackgroundAction;
import app.core.data.util.tracking.analytics.ResultCompleteAction;
import app.core.data.util.tracking.analytics.ResultErrorConsumer;
import app.core.data.util.tracking.analytics.ResultLiveData;

public class MyFcmMessageListenerService extends FirebaseMessagingService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /** Empties the named tables of the menu, cart and address database. */
    public static void clearTables(String... tables) {
        // The writable database comes from the DBManager singleton. Each name gets its own DELETE
        // on the calling thread, so the rows go but the tables stay. With no arguments the loop
        // does nothing.
        SupportSQLiteDatabase db = DBManager.DBInstance.INSTANCE.getInstance().getOpenHelper().getWritableDatabase();
        for (String table : tables) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }

    /**
     * Coupon and deal preferences are reset before the background job is scheduled, so they are
     * already cleared when the method returns, while ClearUserSessionAction may still be running.
     */
    public static void clearUserSession() {
        PrefManager.getInstance().saveCouponCode("");
        PrefManager.getInstance().saveDeal(null);
        Completable source = Completable.fromAction(new ClearUserSessionAction(0)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
        // In RxJava's CallbackCompletableObserver the first argument is the error consumer and the
        // second is the completion action. The observer is not kept, so nothing here can dispose
        // the job.
        source.subscribe(new CallbackCompletableObserver(new ClearUserSessionCompleteAction(0), new ClearUserSessionDoneAction(1)));
    }

    /**
     * Schedules FetchHomeDataAction on an I/O thread and returns at once; its callbacks run later
     * on the main thread.
     */
    public static void fetchHomeData() {
        Completable source = Completable.fromAction(new FetchHomeDataAction(0)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
        source.subscribe(new CallbackCompletableObserver(new FetchHomeDataCompleteAction(0), new FetchHomeDataErrorAction(0)));
    }

    public static void markStatusFailure() {
        PrefManager.getInstance().saveAddressApipStatus(Result.Status.FAILURE);
        Completable source = Completable.fromAction(new MarkStatusFailureAction(0)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
        source.subscribe(new CallbackCompletableObserver(new MarkStatusErrorConsumer(0), new MarkStatusErrorAction(0)));
    }

    /**
     * Preference writes here happen in call order on the calling thread. The three background jobs
     * (from markStatusFailure, ClearAllSessionsAction and ActionHolder) start independently on the
     * I/O scheduler, so nothing orders them against each other or against clearSavedAddress at the
     * end.
     */
    public static void clearAllSessions() {
        PrefManager.getInstance().clearUnusedPreferences();
        markStatusFailure();
        Completable source = Completable.fromAction(new ClearAllSessionsAction(0)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
        source.subscribe(new CallbackCompletableObserver(new ClearAllSessionsCompleteAction(0), new ClearAllSessionsErrorAction(0)));
        PrefManager.getInstance().saveAddressApipStatus(Result.Status.FAILURE);
        Completable.fromAction(new ActionHolder(0)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CallbackCompletableObserver(new ActionCompleteHandler(0), new ActionHandler(0)));
        PrefManager.getInstance().clearSavedAddress();
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Only data payloads are processed; a null message or an empty data map is ignored.
            if (remoteMessage != null && remoteMessage.getData().size() > 0) {
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
                NotificationInfo notificationInfo = CleverTapAPI.getNotificationInfo(extras);
                if (remoteMessage.getData().containsKey("ClearInBackground") || extras.containsKey("ClearInBackground")) {
                    // The value must be a JSON array of strings; for example ["a","b"] yields a
                    // two-element list. Malformed JSON throws and is caught by the outer handler,
                    // and a null value makes Gson return null.
                    ArrayList<String> workTypes =
                            remoteMessage.getData().containsKey("ClearInBackground") ?
                                    new Gson().fromJson(remoteMessage.getData().getOrDefault("ClearInBackground", null), new TypeToken<List<String>>() {
                                    }.getType())
                                    : new Gson().fromJson(extras.getString("ClearInBackground"), new TypeToken<List<String>>() {
                            }.getType());
                    // A null or empty list falls through without starting any clearing.
                    if (workTypes != null && workTypes.size() > 0) {
                        // In the foreground the clearing is shown to the user. NEW_TASK with
                        // CLEAR_TASK replaces the current task with the progress activity, which
                        // receives the list under PUSH_DATA.
                        if (CheckoutHelper.isAppInForeground(App.context)) {
                            Intent intent = new Intent(this, SplashDataClearProgressActivity.class);
                            intent.putStringArrayListExtra("PUSH_DATA", workTypes);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent;
                            // From API 31 a PendingIntent must declare its mutability, so
                            // FLAG_MUTABLE is combined with UPDATE_CURRENT; older versions use a
                            // one-shot intent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            } else {
                                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                            }
                            try {
                                // The intent is fired at once rather than attached to a
                                // notification, and a cancelled intent is silently ignored.
                                pendingIntent.send();
                            } catch (PendingIntent.CanceledException e) {

                            }
                        } else {
                            final ResultLiveData resultLiveData = new ResultLiveData<>();
                            // No UI is started here. The service itself is passed as the context
                            // together with the work list, and the work runs on an I/O thread.
                            Completable source = Completable.fromAction(new ClearInBackgroundAction(0, this, workTypes)).
                                    subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread());
                            source.subscribe(new CallbackCompletableObserver(new ResultCompleteAction(0), new ResultErrorConsumer(resultLiveData, 0)));
                            Log.d("PUSH_CHECK- - ", " " + remoteMessage.getData().getOrDefault("ClearInBackground", null));
                        }
                    }
                } else if (notificationInfo.fromCleverTap) {
                    new CTFcmMessageHandler().createNotification(getApplicationContext(), remoteMessage);
                }
            }
        } catch (Throwable t) {
            // Any failure, including JSON parse errors, is logged at debug level and swallowed, so
            // message handling never throws.
            Log.d("MYFCMLIST", "Error parsing FCM message", t);
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("Token --- ", "new FCM token received");
        // the token is reported in chunks of at most 100 characters
        Bundle bundle = new Bundle();
        // Worked cases: a 250-character token gives fcm1 = 0-100, fcm2 = 100-200 and fcm3 =
        // 200-250. A 150-character token gives fcm1 and fcm2 = 100-150. A token of 100 or fewer
        // characters gives only fcm1. All characters past 200 go to fcm3.
        int tokenLength = token.length();
        if(tokenLength > 200){
            bundle.putString("fcm3", token.substring(200, tokenLength));
        }
        if(tokenLength > 100){
            if (tokenLength == 200){
                bundle.putString("fcm2", token.substring(100, 200));
            }else {
                bundle.putString("fcm2", token.substring(100, Math.min(tokenLength, 200)));
            }
        }
        if(tokenLength < 100){
            bundle.putString("fcm1", token.substring(0, tokenLength));
        }else {
            bundle.putString("fcm1", token.substring(0, 100));
        }
        // The chunks go out as the parameters of the fcmToken event.
        FirebaseEventTracker.logEvent("fcmToken","FCM",bundle);
    }
}
