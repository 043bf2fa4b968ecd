/*
 * Keeps a status code, message and time stamp in a private shared-preferences file so they survive
 * the process, and clears them through the shared ProcessDeathStore. Saving and clearing must use
 * the same preferences file name to see the same data. The singleton's constructor also makes sure
 * the ProcessDeathRegistry instance exists.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;

public final class ProcessDeathHelper {
    public static final ProcessDeathHelper INSTANCE = new ProcessDeathHelper();
    public final ProcessDeathStore authStore;

    public ProcessDeathHelper() {
        ProcessDeathStore processDeathStore = ProcessDeathStore.INSTANCE;
        // The registry is created lazily, only if no instance exists yet.
        if (ProcessDeathRegistry.instance == null) {
            ProcessDeathRegistry.instance = new ProcessDeathRegistry();
        }
        authStore = processDeathStore;
    }

    public static void saveStatus(Context context, Status status) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editorEdit = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();
        editorEdit.putInt("statusCode", status.getStatusCode());
        editorEdit.putString("statusMessage", status.getStatusMessage());
        editorEdit.putLong("timestamp", DefaultClock.getInstance().currentTimeMillis());
        // commit writes synchronously, so the status is on disk when this returns; its boolean
        // result is ignored.
        editorEdit.commit();
    }

    public final void clearStatus(Context context) {
        this.authStore.getClass();
        // A null context fails here with a NullPointerException before any preferences are read.
        Preconditions.checkNotNull(context);
        ProcessDeathStore.clear(context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0));
    }
}
