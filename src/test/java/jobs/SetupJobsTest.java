/*
 * Runs Facebook login from the login screen with the Facebook SDK that App sets up. With INTERNET
 * granted, a Wi-Fi network active and the config loaded, a tap on the Facebook button must start
 * FacebookActivity for a result. That activity is then built by hand, the WebView of its login
 * page is told the host lookup failed, and its result is handed back to the login screen. The
 * login screen must then show the error as a toast, stay open and remain signed out. idle() gives
 * the looper and background threads time between steps.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.FacebookActivity;
import com.kfc.oman.R;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** Facebook login from the login screen, with the Facebook SDK that App sets up. */
public class SetupJobsTest extends ScreenJobTest {

    @Test
    public void facebookLoginOpensFacebooksScreenAndShowsItsFailureWhenFacebookIsOutOfReach() throws Exception {
        shadowOf(App.instance).grantPermissions(Manifest.permission.INTERNET); // granted at install on a device
        wifi();
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash
        Jobs.await(() -> PrefManager.getInstance().getAddressTypeConfigs());
        // The "screen" extra names HomeActivity as the screen to open after a sign-in.
        Intent login = new Intent(App.appContext, OnBoardingActivity.class).putExtra("screen", "HomeActivity");
        OnBoardingActivity a = Jobs.open(Robolectric.buildActivity(OnBoardingActivity.class, login)).get();
        idle();

        Jobs.tap(a.findViewById(R.id.tv_facebook));
        idle();
        // The Facebook tap must start FacebookActivity for a result, not as a plain activity.
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), sent.intent.getComponent().getClassName());

        // Facebook's login screen runs; its login page can't be reached (no Facebook server here)
        ActivityController<FacebookActivity> fb = Robolectric.buildActivity(FacebookActivity.class, sent.intent);
        // FacebookActivity sets its result for a caller, so the login screen is named as that
        // caller before setup runs.
        shadowOf(fb.get()).setCallingActivity(a.getComponentName());
        fb.setup();
        idle();
        // The Facebook login page is a WebView inside the latest dialog, found by a depth-first
        // search of the dialog's views.
        WebView page = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Reports a failed host lookup for the page's last URL, the error a WebView gives when the
        // server can't be reached.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP,
                "net::ERR_NAME_NOT_RESOLVED", shadowOf(page).getLastLoadedUrl());
        idle();
        assertTrue(fb.get().isFinishing());
        // Delivers FacebookActivity's result code and intent to the login screen, as Android would
        // deliver them back to the activity that started it.
        shadowOf(a).receiveResult(sent.intent, shadowOf(fb.get()).getResultCode(), shadowOf(fb.get()).getResultIntent());
        idle();

        // The toast shows the error's description word for word.
        assertEquals("net::ERR_NAME_NOT_RESOLVED", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A failed Facebook login must not mark the app as signed in.
        assertFalse(PrefManager.getInstance().isLoggedIn());
    }

    /** A connected Wi-Fi network, as a phone has (Robolectric's default network infos carry no type name). */
    static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network info states CONNECTED both as a detailed state and as a state, for the Wi-Fi
        // type.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // ShadowNetworkInfo leaves the type name unset, so it is written into the private field
        // directly.
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        // The network must be registered with the shadow and also be the active network info,
        // since code may query either.
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(77), info);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /**
     * A depth-first search that returns the first WebView found, or null when there is none; a
     * view that is not a ViewGroup ends the loop at once.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static void idle() throws InterruptedException {
        // Twenty rounds advance the main looper's clock by two seconds in total; the 20 ms sleeps
        // let background threads post their results between rounds.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
