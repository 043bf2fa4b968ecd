/*
 * Acts as several unrelated callbacks in one object: an error consumer that logs or delegates, an
 * action, a cursor-to-bytes mapper, a target SDK extractor and an enabled-state listener. Only
 * accept, run and d branch on kind; extract and apply ignore it. Many branches only cast the
 * argument or read a static value.
 */
package app.core.data.util.tracking.analytics;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Log;

import com.sydevan.me.MyFcmMessageListenerService;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.OrderAdpRepo;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Action;

/**
 * Implements several single-method interfaces in one class; {@code kind} selects
 * the behavior of each callback.
 */
public final class MultiPurposeHandler implements CallbackFutureImpl, Action, FeatureManager.a,
        CursorQuery.CursorMapper, ValueExtractor, LibraryVersions.Extractor {

  public final int kind;

  public MultiPurposeHandler(int kind) {
    this.kind = kind;
  }

  @Override
  public final String extract(Context context) {
    ApplicationInfo appInfo = context.getApplicationInfo();
    // Returns the target SDK as decimal text, so 33 gives "33", or an empty string when the
    // context has no application info.
    return (appInfo != null) ? String.valueOf(appInfo.targetSdkVersion) : "";
  }

  @Override
  public final void run() {
    switch (kind) {
      case 6: {
        int productValue = ProductRepository.DEFAULT_VALUE;
        break;
      }
      case 8: {
        int syncValue = SyncState.DEFAULT_VALUE;
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void accept(Object l) {
    // The argument is cast according to kind. Every kind except 11 expects a Throwable, and 11
    // expects a List; a mismatched argument throws ClassCastException.
    switch (kind) {
      case 0: {
        Throwable throwable = (Throwable) l;
        int none = MyFcmMessageListenerService.DEFAULT_VALUE;
        break;
      }
      case 1:
        Throwable throwable1 = (Throwable) l;
        break;
      case 4:
        // addRecentAddress error handling.
        Log.e("LocationRepo", "addRecentAddress: ", (Throwable) l);
        break;
      case 5:
        Throwable throwable3 = (Throwable) l;
        int none1 = ProductRepository.DEFAULT_VALUE;
        Log.e("gg", "saveProduct: ", throwable3);
        break;
      case 7:
        Throwable throwable4 = (Throwable) l;
        break;
      case 9:
        Throwable throwable6 = (Throwable) l;
        int cartValue = CartSyncManager.NONE;
        Log.d("ns", "deleteCart: " + throwable6);
        break;
      case 11:
        List list = (List) l;
        break;
      case 12:
        Throwable throwable7 = (Throwable) l;
        break;
      case 19:
        AddressADPRepo.logSaveError((Throwable) l);
        break;
      // Any kind not matched above reaches the order delete logger, so the argument must still be
      // a Throwable.
      default:
        OrderAdpRepo.logDeleteError((Throwable) l);
        break;
    }
  }

  /**
   * Joins the blobs in the first column of all cursor rows into one byte array.
   */
  @Override
  public final Object apply(Object l) {
    // Reads from the cursor's current position to past its last row in two passes. The first pass
    // collects each column 0 blob and sums the lengths, and the second copies the blobs end to
    // end; rows of 3 and 5 bytes give 8 bytes. With no rows the result is an empty array, and
    // every row must hold a non-null blob.
    final Cursor cursor = (Cursor) l;
    LogTag tag = CursorQuery.LOG_TAG;
    ArrayList byteArrays = new ArrayList();
    int totalLength = 0;
    while (cursor.moveToNext()) {
      byte[] buffer = cursor.getBlob(0);
      byteArrays.add(buffer);
      totalLength += buffer.length;
    }
    byte[] inputBytes = new byte[totalLength];
    int index = 0;
    for (int k = 0; k < byteArrays.size(); k++) {
      byte[] buffer2 = (byte[]) byteArrays.get(k);
      System.arraycopy(buffer2, 0, inputBytes, index, buffer2.length);
      index += buffer2.length;
    }
    return inputBytes;
  }

  @Override
  public final void d(boolean enabled) {
    // Kind 14 sets the shared enabled flag when enabled is true. Any other kind, when enabled is
    // true, loads app settings and enables the settings feature if a value is present.
    switch (kind) {
      case 14:
        if (enabled) {
          AppContextProvider.featureEnabled = true;
        } else {
          AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
        }
        break;
      default:
        if (enabled) {
          SettingsFeature settingsFeature = SettingsFeature.INSTANCE;
          // Work is skipped for a class or instance that CrashShieldHandler reports as crashing, and
          // failures are reported rather than thrown.
          if (!CrashShieldHandler.isObjectCrashing(SettingsFeature.class)) {
            try {
              SettingsFeature instance = SettingsFeature.INSTANCE;
              if (!CrashShieldHandler.isObjectCrashing(instance)) {
                try {
                  FetchedAppSettingsManager manager = FetchedAppSettingsManager.a_4;
                  // Settings are fetched for the current application id. A null result leaves any
                  // earlier settingsValue in place.
                  AppSettings settings = FetchedAppSettingsManager.k(AppContextProvider.getApplicationId(), false);
                  if (settings != null) {
                    SettingsFeature.settingsValue = settings.settingsValue;
                  }
                } catch (Throwable th) {
                  CrashShieldHandler.handleThrowable(th, instance);
                }
              }
              // This check sits outside the inner try, so a value stored by an earlier call still
              // enables the feature even if this fetch failed.
              if (SettingsFeature.settingsValue != null) {
                SettingsFeature.enabled = true;
              }
            } catch (Throwable th2) {
              CrashShieldHandler.handleThrowable(th2, SettingsFeature.class);
            }
          }
        }
        break;
    }
  }
}
