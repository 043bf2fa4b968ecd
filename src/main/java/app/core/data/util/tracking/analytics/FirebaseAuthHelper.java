package app.core.data.util.tracking.analytics;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.kfc.oman.R;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;

/**
 * Signs the checkout in to Firebase with the custom token the order API returned, so the order's
 * Firestore document can be watched; the order goes on once the sign-in succeeds.
 */
public final class FirebaseAuthHelper {
    public static FirebaseAuthHelper instance;
    public static FirebaseAuth auth;

    public static void authenticate(String token, Activity activity, CheckOutFragment fragment) {
        auth.signInWithCustomToken(token).addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                fragment.placeOrder();
            } else {
                fragment.showSnackbar(fragment.getString(R.string.txt_something_went_wrong));
            }
        });
    }
}
