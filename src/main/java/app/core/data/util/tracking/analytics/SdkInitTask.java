/*
 * Runs one of three Facebook SDK startup jobs, chosen by taskType: fetching app settings for the
 * application ids that have queued events, logging in-app and subscription purchases, or switching
 * on the integrity feature. Each job wraps its reads in ExceptionGuard. A guarded step is skipped
 * when isTracked returns true for its class, and any throwable is passed to reportCrash instead of
 * escaping run.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class SdkInitTask implements Runnable {
    public final int taskType;

    public SdkInitTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        // 0 fetches settings, 1 logs purchases, and every other value runs the integrity step.
        switch (taskType){
            case 0:
                fetchAllAppSettings();
                break;
            case 1:
                initInAppBilling();
                break;
            default:
                ModelManager();
                break;
        }
    }

    public void fetchCodelessAppSettings() {
        Set<String> applicationIds = new HashSet();
        String logTag = EventQueue.LOG_TAG;
        Set keys = null;
        // Ids are gathered into a set, so each distinct id is passed once, with true, to
        // FetchedAppSettingsManager. If reading the keys is skipped or throws, keys stays null and
        // no id is passed.
        if (!ExceptionGuard.isTracked(EventQueue.class)) {
            try {
                keys = EventQueue.eventCollection.getKeys();
            } catch (Throwable throwable) {
                ExceptionGuard.reportCrash(throwable, EventQueue.class);
            }
        }

        if (keys != null) {
            for (AccessTokenAppIdPair pair : (Set<AccessTokenAppIdPair>) keys) {
                applicationIds.add(pair.getApplicationId());
            }
        }

        for (String applicationId : applicationIds) {
            FetchedAppSettingsManager.k(applicationId, true);
        }

    }

    public  void fetchAllAppSettings() {
        fetchCodelessAppSettings();
    }

    /**
     * In-app purchases are logged with false and subscription history with true. If the
     * subscription query is skipped or throws, logPurchases is still called, with a null list.
     */
    public void initInAppBilling() {
        Context context = AppContextProvider.getContext();
        ArrayList<String> skuList = BillingReflector.queryInAppPurchases(context, BillingState.billingService);
        BillingState.logPurchases(BillingState.INSTANCE, context, skuList, false);
        Object inAppBillingObj = BillingState.billingService;
        ArrayList<String> purchases = null;
        if (!ExceptionGuard.isTracked(BillingReflector.class)) {
            try {
                BillingReflector reflector = BillingReflector.INSTANCE;
                purchases = reflector.filterPurchases(reflector.queryPurchaseHistory(context, inAppBillingObj, "subs"));
            } catch (Throwable throwable) {
                ExceptionGuard.reportCrash(throwable, BillingReflector.class);
            }
        }

        BillingState.logPurchases(BillingState.INSTANCE, context, purchases, true);
    }

    public void ModelManager() {
        ModelManager modelManager = ModelManager.a_4;
        if (!ExceptionGuard.isTracked(ModelManager.class)) {
            try {
                IntegrityFeature integrityFeature = IntegrityFeature.INSTANCE;
                if (!ExceptionGuard.isTracked(IntegrityFeature.class)) {
                    try {
                        // The feature is switched on before the sample flag is read, so a failing
                        // flag lookup leaves enabled true and sampleEnabled at its earlier value.
                        // false is passed as the flag's fallback.
                        IntegrityFeature.enabled = true;
                        GateKeeperStore gateKeeperStore = GateKeeperStore.INSTANCE;
                        String key = "FBSDKFeatureIntegritySample";
                        IntegrityFeature.sampleEnabled = GateKeeperStore.getFlag(key, AppContextProvider.getApplicationId(), false);
                    } catch (Throwable throwable) {
                        ExceptionGuard.reportCrash(throwable, IntegrityFeature.class);
                    }
                }
            } catch (Throwable throwable) {
                ExceptionGuard.reportCrash(throwable, ModelManager.class);
            }
        }
    }
}
