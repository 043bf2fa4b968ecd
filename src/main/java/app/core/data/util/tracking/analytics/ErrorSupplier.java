package app.core.data.util.tracking.analytics;

import android.database.Cursor;
import android.util.Log;

import com.sydevan.me.MyFcmMessageListenerService;
import com.sydevan.me.ui.custonviews.CustomStepperGroup;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.util.GlideWrapper;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModelListWithCategory;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.OrderAdpRepo;

import java.util.HashMap;

public final class ErrorSupplier
implements FailureCallback,
ValueConsumer,
ThrowingBiFunction,
FeatureManager.Callback,
CompletionAction,
CursorQuery.CursorMapper {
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
                int state = CartUpdater.DEFAULT_STATE;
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
        object = (Cursor)object;
        StoreEncoding encoding = CursorQuery.DEFAULT_ENCODING;
        if (((Cursor)object).moveToNext()) {
            return ((Cursor)object).getLong(0);
        }
        return 0L;
    }

    @Override
    public final Object apply2(Object object, Object object2) {
        return new MenuPriceModelListWithCategory((Result)object, (Result)object2);
    }

    @Override
    public final void onCompleted(boolean featureEnabled) {
        switch (this.kind) {
            case 13: {
                AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
                if (featureEnabled) {
                    int value = DefaultValues.VALUE;
                    if (!CrashShieldHandler.isObjectCrashing(DefaultValues.class)) {
                        try {
                            SettingsFetchCallback callback = new SettingsFetchCallback();
                            FetchedAppSettingsManager.f.add(callback);
                            FetchedAppSettingsManager.d();
                        }
                        catch (Throwable throwable) {
                            CrashShieldHandler.handleThrowable(throwable, DefaultValues.class);
                        }
                    }
                }
                return;
            }
            default: {
                if (featureEnabled) {
                    FeatureStarter featureStarter = FeatureStarter.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(FeatureStarter.class)) {
                        try {
                            if (!SetupConditions.isSetupEnabled()) {
                                FeatureDisabler.disable();
                            } else {
                                FeatureStarter.started.set(true);
                                FeatureStarter.start();
                            }
                        }
                        catch (Throwable throwable) {
                            CrashShieldHandler.handleThrowable(throwable, FeatureStarter.class);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                OrderAdpRepo.emptyInsertCompleteAction();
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
