/*
 * Bundles four unrelated callbacks in one class. owner and payload are untyped, and each entry
 * point casts them to what it expects, so an instance only works through the interface method that
 * matches the objects it was built with. then() clears a pending key, and onUserSelected() saves a
 * chosen user's profile to preferences. run() either deletes cart customizations or records an
 * image refresh time, depending on mode, and execute() reports dropped events.
 */
package app.core.data.util.tracking.analytics;

import androidx.room.RoomDatabase;

import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.GlideWrapper;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.torlevex.api.model.onboarding.UserModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserCallback implements ResultHandler, Action, SyncGuard.Section, Continuation {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public UserCallback(int mode, Object owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        PendingKeys pendingKeys = (PendingKeys) this.owner;
        String key = (String) this.payload;
        // Locking the PendingKeys object serializes this removal with other code that synchronizes
        // on it. The task is returned unchanged for the next continuation.
        synchronized (pendingKeys) {
            pendingKeys.pendingKeys.remove(key);
        }
        return task;
    }

    @Override // app.core.data.util.tracking.analytics.ResultHandler
    public final void onUserSelected(Object selected) {
        PrefManager prefManager = (PrefManager) this.owner;
        List list = (List) this.payload;
        Integer num = (Integer) selected;
        prefManager.getClass();
        // selected is an index into the payload list. An index outside that list throws before any
        // preference is written.
        UserModel userModel = (UserModel) list.get(num.intValue());
        // saveString and saveInt take the value first and the key second.
        prefManager.saveString(userModel.getCartId(), "cart_id");
        prefManager.saveString(userModel.getName(), "name");
        prefManager.saveString(userModel.getEmail(), "email");
        prefManager.saveString(userModel.getPhnNo(), "phone");
        prefManager.saveString(userModel.getCountryCode(), "countryCode");
        prefManager.saveInt(userModel.getPhnVerified(), "phnVerified");
        prefManager.saveInt(userModel.getEmailVerified(), "IS_EMAIL_VERIFIED");
        prefManager.saveString(userModel.getMedium(), "medium");
        prefManager.preferences.edit().putString("USER_ID", userModel.getId()).apply();
        prefManager.saveInt(0, "isGuest");
        prefManager.preferences.edit().putBoolean("LIGHTNING_PAY_BLOCKED_BY_CMS", userModel.isBlockedLightningCms()).apply();
        prefManager.preferences.edit().putBoolean("userInfo", true).apply();
    }

    @Override
    public final void run() {
        Object owner = this.owner;
        Object payload = this.payload;
        switch (this.mode) {
            // The default branch comes first but covers every mode except 1.
            default:
                GlideWrapper.RefreshListener listener = (GlideWrapper.RefreshListener) owner;
                String url = (String) payload;
                listener.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                ImageEtagDaoImpl dao = (ImageEtagDaoImpl) AppComponent.getInstance().dbHelper.getImageEtagDao();
                RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                SharedStatement statement = dao.updateRefreshTimeStatement;
                DbStatement query = statement.acquire();
                DbProgram program = (DbProgram) query;
                // Parameter 1 is the refresh time and parameter 2 is the URL. A null URL is bound
                // as SQL NULL instead of a string.
                program.bindLong(1, currentTimeMillis);
                if (url == null) {
                    program.bindNull(2);
                } else {
                    program.bindString(2, url);
                }
                // The statement is acquired and bound before the transaction starts. The finally
                // block ends the transaction and hands the statement back even when the update
                // throws.
                database.beginTransaction();
                try {
                    ((DbUpdateStatement) query).executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    statement.release(query);
                }
                // The cached ImageEtag for the listener's cache key gets the same timestamp that
                // was written to the database. Nothing is touched if that key is not cached.
                ImageEtag imageEtag = GlideWrapper.imageEtags.get(listener.wrapper.mParams.cacheKey);
                if (imageEtag != null) {
                    imageEtag.setImageRefreshTime(currentTimeMillis);
                }
                break;
            case 1:
                CartSyncManager cartSyncManager = (CartSyncManager) owner;
                List list = (List) payload;
                int inverseMatch = CartSyncManager.NONE;
                cartSyncManager.getClass();
                // An empty list skips the database call entirely.
                if (list.size() > 0) {
                    cartSyncManager.context.adpDataManager.getDBManager().getCustomizationTableDao().deleteCustomizations(list);
                    break;
                }
                break;
        }
    }

    @Override // app.core.data.util.tracking.analytics.SyncGuard.Section
    public final Object execute() {
        Scheduler scheduler = (Scheduler) this.owner;
        // Each entry's string key and integer value are reported as a dropped event with the
        // INVALID_PAYLOD reason. An empty map reports nothing.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.payload).entrySet()) {
            scheduler.reporter.report(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
