/*
 * Callback with two entry points. As an install-referrer success listener, onSuccess copies the
 * referrer string and timestamps into the session metadata, forwards the referrer to the analytics
 * manager and closes the client. As an RxJava Action, run picks a job by kind: 0 applies and
 * records a list of data-clear commands, 1 saves or deletes a customization row, and any other
 * kind stores an address. The second constructor argument is the object acted on and the third is
 * its data.
 */
package app.core.data.util.tracking.analytics;

import android.util.Log;

import com.sydevan.me.MyFcmMessageListenerService;
import com.sydevan.me.data.preference.PrefManager;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.task.OnSuccessListener;
import com.google.gson.Gson;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.utils.configure.ConfigItemSelected;

import java.util.List;
import io.reactivex.functions.Action;

public final class MultiActionTask implements Action, OnSuccessListener<Object> {
    public final int kind;
    public final Object context;
    public final Object argument;

    public MultiActionTask(final int kind,final Object context,final Object argument) {
        this.kind     = kind;
        this.context  = context;
        this.argument = argument;
    }

    @Override
    public final void onSuccess(Object obj) {
        final ReferrerCallback referrerCallback = (ReferrerCallback) this.context;
        final InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.argument;
        final ReferrerDetails referrerDetails = (ReferrerDetails) obj;
        final SdkState state = referrerCallback.state;
        try {
            final String referrer = referrerDetails.getInstallReferrer();
            final SessionMetaData metaData = state.metaData;
            final CleverTapInstanceConfig cleverTapInstanceConfig = state.config;
            // Both timestamps are read in seconds, as their names state.
            metaData.referrerClickTime = referrerDetails.getReferrerClickTimestampSeconds();
            metaData.installBeginTime = referrerDetails.getInstallBeginTimestampSeconds();
            // installReferrerDataSent becomes true only after pushInstallReferrer returns without
            // throwing.
            state.analyticsManager.pushInstallReferrer(referrer);
            metaData.installReferrerDataSent = true;
            cleverTapInstanceConfig.getLogger().verbose(cleverTapInstanceConfig.getAccountId(),
                    "Install Referrer data set [Referrer URL-" + referrer + "]");
            installReferrerClient.endConnection();
        }
        catch (NullPointerException ex) {
            state.config.getLogger().verbose(state.config.getAccountId(),
                    "Install referrer client null pointer exception caused by Google Play Install Referrer library - "
                    + ex.getMessage());
            installReferrerClient.endConnection();
            state.metaData.installReferrerDataSent = false;
        }
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        // The local names are crossed with the fields: local context holds the argument field (the
        // data), and target holds the context field (the object acted on).
        final Object context = this.argument;
        final Object target = this.context;
        switch (kind) {
            // default is listed first but matches only kinds other than 0 and 1.
            default: {
                final AddressSaver addressSaver = (AddressSaver) target;
                final Address address = (Address) context;
                // These bare getClass() calls work as null checks: they throw NullPointerException
                // on a null receiver and have no other effect.
                addressSaver.getClass();
                // Before insertion, each address is stamped with saved type 1, the current time in
                // milliseconds and the stored country ISO code in upper case.
                address.setSavedAddressType(1);
                address.setUpdatedAt(System.currentTimeMillis());
                PrefManager.getInstance().getClass();
                address.setCountry(PrefManager.getCountryIsoCode().toUpperCase());
                addressSaver.appComponent.adpDataManager.getDBManager().getAddressDao().insert(address);
                break;
            }
            case 1: {
                final CartSyncManager cartSyncManager = (CartSyncManager) target;
                final CustomizationRequest request = (CustomizationRequest) context;
                cartSyncManager.getClass();
                final Customization i = request.customization;
                final ProductDbDto a = request.product;
                final AppComponent context2 = cartSyncManager.context;
                // A row is written only when a customization exists and the request is marked
                // customized. Otherwise, the stored customization under the key CartSyncHelper
                // builds from the product is deleted.
                if (i != null && request.isCustomized) {
                    final CustomizationTable customizationTable = new CustomizationTable();
                    // A bundle_group type (matched ignoring case) takes a parent id. A selected
                    // config item whose parent id is 42 gives 42. With no selected item, a product
                    // whose parent id is 7 gives 7. Any other type uses the product's own id.
                    if (a.getTypeId().equalsIgnoreCase("bundle_group")) {
                        final ConfigItemSelected f = request.selectedConfig;
                        int s;
                        if (f != null && f.getItem() != null) {
                            s = request.selectedConfig.getItem().getParentId();
                        }
                        else {
                            s = request.product.getParentId();
                        }
                        customizationTable.setProductId(s);
                    }
                    else {
                        customizationTable.setProductId(a.getId());
                    }
                    customizationTable.setCatId(a.getCatId());
                    customizationTable.setProductTypeId(a.getTypeId());
                    customizationTable.setSellingPrice(request.sellingPrice);
                    customizationTable.setCustomization(request.customizationValue);
                    context2.prefManager.getClass();
                    customizationTable.setCountry(PrefManager.getCountryIsoCode().toUpperCase());
                    context2.prefManager.getClass();
                    customizationTable.setLanguage(PrefManager.getAppLanguage());
                    customizationTable.setCustomizationData(request.customizationData);
                    customizationTable.setUpdatedAt(a.getUpdatedAt());
                    customizationTable.setPrimaryId();
                    customizationTable.setIsAddOnAdded(request.customization.getIsAddOnAdded());
                    context2.adpDataManager.getDBManager().getCustomizationTableDao().insert(customizationTable);
                }
                else {
                    context2.adpDataManager.getDBManager().getCustomizationTableDao().deleteCustomization(CartSyncHelper.buildProductCountryKey(a));
                }
                // This log line is written after both the insert path and the delete path.
                Log.d("gg", "saveCustomization: ");
                break;
            }
            case 0: {
                final MyFcmMessageListenerService myFcmMessageListenerService = (MyFcmMessageListenerService) target;
                final List list = (List) context;
                myFcmMessageListenerService.getClass();
                // Entries are matched exactly and case-sensitively by the String switch. A null
                // entry throws NullPointerException at getClass(). Unlisted names fall to default
                // and are skipped.
                for (final String s2 : (List<String>) list) {
                    s2.getClass();
                    switch (s2) {
                        case "Favourites":
                            FirebaseEventTracker.trackDataCleared(s2, "background");
                            continue;
                        // Menu_DB, Home_DB and Clear_Storage are reported through trackDataReset.
                        // Every other handled name is reported through trackDataCleared, all with
                        // the background source.
                        case "Menu_DB":
                            FirebaseEventTracker.trackDataReset(s2, "background");
                            continue;
                        case "Home_DB":
                            FirebaseEventTracker.trackDataReset(s2, "background");
                            continue;
                        case "Addresses":
                            MyFcmMessageListenerService.markStatusFailure();
                            FirebaseEventTracker.trackDataCleared(s2, "background");
                            continue;
                        case "clear_Image":
                            MyFcmMessageListenerService.fetchHomeData();
                            FirebaseEventTracker.trackDataCleared(s2, "background");
                            continue;
                        case "clear_store":
                            FirebaseEventTracker.trackDataCleared(s2, "background");
                            continue;
                        case "clear_customization":
                            FirebaseEventTracker.trackDataCleared(s2, "background");
                            continue;
                        case "Cart_Purge":
                            MyFcmMessageListenerService.clearUserSession();
                            FirebaseEventTracker.trackDataCleared(s2, "background");
                            continue;
                        case "Clear_Cache":
                            FirebaseEventTracker.trackDataCleared(s2, "background");
                            continue;
                        case "User_Preferences":
                        case "All_Preferences":
                            MyFcmMessageListenerService.clearAllSessions();
                            FirebaseEventTracker.trackDataCleared(s2, "background");
                            continue;
                        // Clear_Storage runs all three service actions in this order:
                        // fetchHomeData, clearUserSession, clearAllSessions.
                        case "Clear_Storage":
                            MyFcmMessageListenerService.fetchHomeData();
                            MyFcmMessageListenerService.clearUserSession();
                            MyFcmMessageListenerService.clearAllSessions();
                            FirebaseEventTracker.trackDataReset(s2, "background");
                            continue;
                        default:
                            continue;
                    }
                }
                // The whole list is saved as JSON, unknown names included. For example,
                // ["Addresses","foo"] calls markStatusFailure, tracks Addresses as cleared, skips
                // foo and stores ["Addresses","foo"].
                PrefManager.getInstance().setClearDataType(new Gson().toJson(list));
                break;
            }
        }
    }
}
