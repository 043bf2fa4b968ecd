/*
 * Opens the app's private shared preferences file, under a fixed name, when each store is created.
 */
package app.core.data.util.tracking.analytics

import android.content.SharedPreferences

class AuthenticationTokenStore {
    val preferences: SharedPreferences =
        AppContextProvider.getApplicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
}
