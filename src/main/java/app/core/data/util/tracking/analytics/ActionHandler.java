/*
 * One class acts as several RxJava callbacks and a feature-manager callback at once, and the int
 * passed to the constructor picks the branch each interface method takes. onCompleted turns on
 * protected mode when the feature check reports it enabled. accept logs or ignores a Throwable for
 * most kinds and discards an Address for the rest. run has no effect for any kind, and apply
 * either turns a List into a Flowable or advances a Cursor. Each method reads only the final kind
 * field, so one instance behaves the same on every call.
 */
package app.core.data.util.tracking.analytics;

import android.database.Cursor;
import android.util.Log;

import com.sydevan.me.MyFcmMessageListenerService;
import com.sydevan.me.ui.home.HomeActivity;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.appevents.integrity.ProtectedModeManager;
import com.facebook.internal.FeatureManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.repo.AddressADPRepo;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ActionHandler implements Action, Consumer, Function, FeatureManager.Callback {

    /**
     * Fixed at construction and the only state. Each method switches on it, and a value not listed
     * in a method's cases falls to that method's default branch.
     */
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The switch has only a default branch, so every kind behaves the same in this callback.
     */
    @Override
    public void onCompleted(boolean enabled) {

        // Protected mode is turned on, but only when enabled is true.
        switch(kind) {
            default: {
                if (!enabled) {
                    return;
                }
                ProtectedModeManager manager = ProtectedModeManager.INSTANCE;
                // Skipped when CrashShieldHandler reports the class as crashing. A throw while enabling
                // goes to handleThrowable instead of escaping.
                if (CrashShieldHandler.isObjectCrashing(ProtectedModeManager.class)) {
                    return;
                }
                try {
                    ProtectedModeManager.enable();
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, ProtectedModeManager.class);
                }
                return;
            }
        }
    }

    /**
     * Kinds 1, 3, 4, 5, 6, 10, 12 and 14 cast the value to Throwable, and every other kind casts
     * it to Address, so a value of the wrong type for the kind throws ClassCastException. Kinds 1,
     * 4, 12 and 14 drop the error silently, while 3, 5, 6 and 10 log it.
     */
    @Override
    public void accept(Object value) {

        switch(kind) {
            case 6: {
                Throwable error = (Throwable) value;
                // Logged at debug level, whereas kinds 3, 5 and 10 log at error level.
                Log.d("HomeRepo", "updateCart: " + error);
                return;
            }
            case 4: {
                Throwable error = (Throwable) value;
                return;
            }
            case 14: {
                Throwable error = (Throwable) value;
                return;
            }
            case 12: {
                Throwable error = (Throwable) value;
                return;
            }
            case 1: {
                Throwable error = (Throwable) value;
                return;
            }
            case 3: {
                Throwable error = (Throwable) value;
                Log.e("TAG", "updateCart: ", error);
                return;
            }
            case 10: {
                Throwable error = (Throwable) value;
                int state = CartSyncManager.NONE;
                Log.e("MenuRepo", "updateCart: ", error);
                return;
            }
            case 5: {
                Throwable error = (Throwable) value;
                int code = HomeActivity.DEFAULT_CODE;
                Log.e("MenuActivity", "error: " + error.toString());
                return;
            }

            default: {
                // Any unlisted kind lands here, for example 0 or 2, and expects an Address rather
                // than a Throwable.
                AddressADPRepo.discardAddress((Address) value);
                return;
            }

        }
    }

    /**
     * Returns at once for every kind with no side effect, so any instance works as a no-op
     * completion action.
     */
    @Override
    public void run() {
        switch(kind) {
            case 2: {
                return;
            }
            case 7: {
                return;
            }
            case 0: {
                int defaultValue = MyFcmMessageListenerService.DEFAULT_VALUE;
                return;
            }
            case 8: {
                int state = CartSyncManager.NONE;
                return;
            }
            case 9: {
                int state = CartSyncManager.NONE;
                return;
            }
            case 11: {
                return;
            }

            default: {
                // OrderAdpRepo's delete action: nothing to do.
                return;
            }
        }
    }

    /**
     * Kind 13 maps a List to a Flowable of its items in order. Every other kind treats the value
     * as a Cursor and returns the Boolean from moveToNext.
     */
    @Override
    public Object apply(Object value) {
        switch(kind) {
            case 13: {
                List list = (List) value;
                int bufferSize = Flowable.bufferSize();
                // A null list throws NullPointerException before any Flowable is built.
                if (list == null) {
                    throw new NullPointerException("item is null");
                }
                return Flowable.fromIterable(list);
            }

            default: {
                // Moving the cursor is a side effect, so each call advances one row. A cursor
                // already on its last row yields false.
                return ((Cursor) value).moveToNext();
            }

        }
    }
}
