/*
 * One callback class stands in for several interfaces, and the kind fixed at construction picks
 * which branch of each method runs. accept logs a throwable under a tag chosen by kind. d reacts
 * to a feature flag turning on, and apply either tests a cursor for rows or encodes a message into
 * bytes. onFailure, then and combine ignore kind.
 */
package app.core.data.util.tracking.analytics;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.database.Cursor;
import android.util.Log;

import com.sydevan.me.MyFcmMessageListenerService;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModelListWithCategory;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.OrderAdpRepo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import io.reactivex.functions.Action;

/** Shared callback whose behaviour is selected by {@code kind}. */
public final class CallbackAdapter3 implements Action, ErrorConsumer, ResultCombiner, OnFailureListener, FeatureManager.a, EventStore.CursorMapper, ValueMapper, Continuation, CompletionAction {
  public final int kind;

  public CallbackAdapter3(int i) {
    this.kind = i;
  }

  @Override
  public final void accept(Object obj) {
    // Kinds 2, 7 and 8 log the same message under different tags, kind 4 logs at debug level, and
    // every other kind delegates to OrderAdpRepo.logInsertFailure.
    switch (this.kind) {
      case 2:
        Log.e("TAG", "updateCart: ", (Throwable) obj);
        return;
      case 4:
        Log.d("HomeRepo", "getCustomization: " + ((Throwable) obj));
        return;
      case 7:
        int i2 = FavoriteProductRepository.DEFAULT_VALUE;
        Log.e("", "updateCart: ", (Throwable) obj);
        return;
      case 8:
        int i3 = CartSyncManager.NONE;
        Log.e("TAG", "updateCart: ", (Throwable) obj);
        return;
      default:
        OrderAdpRepo.logInsertFailure((Throwable) obj);
        return;
    }
  }

  @Override
  public final void run() {
    // Only the default kind calls out, to AddressADPRepo.doNothing; the other kinds at most read a
    // constant and return.
    switch (this.kind) {
      case 0:
        int i = MyFcmMessageListenerService.DEFAULT_VALUE;
        return;
      case 1:
      case 3:
      case 5:
        return;
      case 6:
        int i2 = CartSyncManager.NONE;
        return;
      case 9:
        int i4 = InitHolder.DEFAULT_VALUE;
        return;
      default:
        AddressADPRepo.doNothing();
        return;
    }
  }

  @Override
  public final void onFailure(Exception exc) {
    int i = OnBoardingActivity.DEFAULT_VALUE;
    // The exception itself is neither logged nor passed on; only a fixed message is written.
    Log.e("OnBoardingActivity", "onFailure: ");
  }

  @Override
  public final void d(boolean z) {
    switch (this.kind) {
      case 12:
        InstrumentManager instrumentManager = InstrumentManager.INSTANCE;
        // Kind 12 registers callbacks for the crash, error and ANR report features only when the
        // flag is on and auto logging is enabled.
        if (z && SdkSettings.isAutoLogEnabled()) {
          FeatureManager featureManager = FeatureManager.a_4;
          FeatureManager.Feature crashFeature = FeatureManager.Feature.CrashReport;
          FeatureManager.a(new CrashReportCallback(15), crashFeature);
          FeatureManager.Feature errorFeature = FeatureManager.Feature.ErrorReport;
          FeatureManager.a(new ErrorReportCallback(12), errorFeature);
          FeatureManager.Feature anrFeature = FeatureManager.Feature.AnrReport;
          FeatureManager.a(new AnrReportCallback(15), anrFeature);
        }
        return;
      default:
        if (z) {
          EventFilterManager manager = EventFilterManager.INSTANCE;
          // The work is skipped while CrashShieldHandler marks the class as crashing, and any
          // throwable goes to the handler instead of propagating.
          if (!CrashShieldHandler.isObjectCrashing(EventFilterManager.class)) {
            try {
              // Rules load only while disabled, and enabled stays false when no rules come back,
              // so a later call tries again.
              if (!EventFilterManager.enabled) {
                EventFilterManager.INSTANCE.loadRules();
                EventFilterManager.enabled = !EventFilterManager.rules.isEmpty();
              }
            } catch (Throwable th) {
              CrashShieldHandler.handleThrowable(th, EventFilterManager.class);
            }
          }
        }
        return;
    }
  }

  @Override
  public final Object then(Task task) {
    Object marker = TaskHolder.MARKER;
    // Returns -1 for every task without looking at it.
    return -1;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 15:
        // Kind 15 maps a cursor to true when it has at least one row.
        Cursor cursor = (Cursor) obj;
        StoreOptions options = EventStore.defaultOptions;
        return Boolean.valueOf(cursor.getCount() > 0);
      default:
        EncodableMessage message = (EncodableMessage) obj;
        MessageEncoder encoder = EncoderRegistry.ENCODER;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
          encoder.encode(message, byteArrayOutputStream);
          return byteArrayOutputStream.toByteArray();
        } catch (IOException unused) {
          // On an IOException, whatever bytes were written before the failure are returned,
          // possibly none, instead of the error.
          return byteArrayOutputStream.toByteArray();
        }
    }
  }

  @Override
  public final Object combine(Object obj, Object obj2) {
    // Both arguments must be Result instances, or the casts throw ClassCastException.
    Result result = (Result) obj;
    Result result2 = (Result) obj2;
    return new MenuPriceModelListWithCategory(result, result2);
  }
}
