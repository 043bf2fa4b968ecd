/*
 * One class acts as a failure listener, RxJava consumer, action, function and bi-function. The
 * kind value given to the constructor chooses what accept and run do. accept treats its argument
 * as a Throwable and, depending on kind, either logs it under a tag or hands it to
 * AddressADPRepo.logSaveFailure. Both apply methods ignore kind: one reads a long from a Cursor,
 * the other pairs two Results.
 */
package app.core.data.util.tracking.analytics;

import android.database.Cursor;
import android.util.Log;

import com.sydevan.me.MyFcmMessageListenerService;
import com.sydevan.me.ui.custonviews.CustomStepperGroup;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.util.GlideWrapper;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModelListWithCategory;
import com.torlevex.api.repo.AddressADPRepo;

import java.util.HashMap;

import com.google.android.gms.tasks.OnFailureListener;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ErrorSupplier
implements OnFailureListener,
Consumer,
BiFunction,
Action,
Function {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;

    public ErrorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
    }

    @Override
    public final void accept(Object object) {
        // Any kind other than 0, 2, 4, 5, 6, 7, 10 or 12, including 1, 3, 8, 9 and 11, falls to
        // default and goes to AddressADPRepo.logSaveFailure.
        switch (this.kind) {
            default: {
                AddressADPRepo.logSaveFailure((Throwable)object);
                return;
            }
            case 12: {
                object = (Throwable)object;
                HashMap<String, String> failedImageUrls = GlideWrapper.failedImageUrls;
                return;
            }
            case 10: {
                object = (Throwable)object;
                Log.d((String)"", (String)("updateCart: " + object));
                return;
            }
            case 7: {
                object = (Throwable)object;
                int state = CartSyncManager.NONE;
                Log.d((String)"gg", (String)("saveCart: " + object));
                return;
            }
            case 6: {
                Log.e((String)"LocationRepo", (String)("updateAddress: " + (Throwable)object));
                return;
            }
            case 5: {
                object = (Throwable)object;
                int code = HomeActivity.DEFAULT_CODE;
                // getMessage can be null, in which case the logged text reads "Throwable null";
                // case 6 instead concatenates the throwable itself, which adds its class name.
                Log.e((String)"MenuActivity", (String)("Throwable " + ((Throwable)object).getMessage()));
                return;
            }
            case 4: {
                object = (Throwable)object;
                int value = CustomStepperGroup.defaultValue;
                return;
            }
            case 2: {
                object = (Throwable)object;
                return;
            }
            case 0: {
                object = (Throwable)object;
                int value = MyFcmMessageListenerService.DEFAULT_VALUE;
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        // Only one row is read: moveToNext moves from before-first to the first row, and
        // getLong(0) takes column 0. An empty cursor yields 0L, so a stored 0 and "no row" look
        // the same to the caller.
        object = (Cursor)object;
        if (((Cursor)object).moveToNext()) {
            return ((Cursor)object).getLong(0);
        }
        return 0L;
    }

    @Override
    public final Object apply(Object object, Object object2) {
        // The first argument becomes the first constructor argument, so swapping them changes the
        // result; either one not being a Result throws ClassCastException.
        return new MenuPriceModelListWithCategory((Result)object, (Result)object2);
    }

    @Override
    public final void run() {
        // Every kind returns from run without calling anything; kinds 8 and 9 only read
        // CartSyncManager.NONE.
        switch (this.kind) {
            default: {
                // OrderAdpRepo's insert-complete action: nothing to do.
                return;
            }
            case 1: 
            case 3: {
                return;
            }
            case 9: {
                int state = CartSyncManager.NONE;
                return;
            }
            case 8: {
                int state = CartSyncManager.NONE;
            }
        }
    }
}
