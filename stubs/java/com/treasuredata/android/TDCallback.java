// Stand-in for the Treasure Data Android SDK (com.treasuredata:td-android-sdk is not served):
// the upload callback, with the members the loyalty SDK's callers use.
package com.treasuredata.android;

public interface TDCallback {
    void onSuccess();

    void onError(String errorCode, Exception e);
}
