/*
 * Holds a private SharedPreferences handle for access tokens, opened from FacebookSdkConfig's
 * application context when the store is built.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.content.SharedPreferences

class AccessTokenStore {

    @JvmField val accessTokenPrefs: SharedPreferences = FacebookSdkConfig.getApplicationContext()
        .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)

}
