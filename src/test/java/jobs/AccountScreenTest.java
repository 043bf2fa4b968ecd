package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** Issue 21: login, profile and account jobs through their screens, from HomeActivity or OnBoardingActivity. */
public class AccountScreenTest extends ScreenJobTest {

    private static void texts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    /** Runs the main looper until the value is there. */
    private static <T> T when(java.util.function.Supplier<T> value) {
        return Jobs.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return value.get();
        });
    }

    /** The screen in the container once it is of that class and shows the text. */
    private static <T extends Fragment> T shows(FragmentActivity a, int container, Class<T> screen, String text) {
        StringBuilder seen = new StringBuilder();
        try {
            return when(() -> {
                Fragment f = a.getSupportFragmentManager().findFragmentById(container);
                seen.setLength(0);
                seen.append(f == null ? null : f.getClass().getSimpleName()).append(": ").append(f == null ? "" : texts(f.getView()));
                return screen.isInstance(f) && f.getView() != null && texts(f.getView()).contains(text) ? screen.cast(f) : null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("expected " + screen.getSimpleName() + " with '" + text + "', saw " + seen
                    + " (toast " + toast() + ", screens " + a.getSupportFragmentManager().getFragments() + ")", e);
        }
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** A tap once the screen has settled (ButterKnife takes no second click before the next frame). */
    private static void tap(View root, int id) {
        ShadowLooper.idleMainLooper();
        root.findViewById(id).performClick();
    }

    private static void typeOtp(View root, String code) {
        int[] ids = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < ids.length; i++) {
            type(root, ids[i], i < code.length() ? code.substring(i, i + 1) : "");
        }
        tap(root, R.id.bt_verify);
    }

    /** The config as the splash loads it (the splash itself stops at its root dialog here). */
    private static void config() {
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig();
        Jobs.await(() -> PrefManager.getInstance().getAddressTypeConfigs());
    }

    /** Home as the splash opens it; logged in as this phone when one is given. */
    private static HomeActivity home(String phone) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (phone != null) {
            Jobs.login(phone);
            PrefManager.getInstance().setLoggedIn(true); // as OnBoardingActivity.finishOnboarding before it opens home
        }
        config();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        when(() -> sideMenu(home).rvSideMenu.getAdapter());
        return home;
    }

    private static HomeFragment sideMenu(HomeActivity home) {
        return (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
    }

    /** Opens the side menu and taps the row with this text. */
    private static void sideMenuRow(HomeActivity home, int text) {
        HomeFragment menu = sideMenu(home);
        menu.ivMenu.performClick();
        RecyclerView rows = menu.rvSideMenu;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_side_menu_name);
            if (home.getString(text).contentEquals(name.getText())) {
                name.performClick();
                return;
            }
        }
        throw new AssertionError("no side-menu row " + home.getString(text) + " in " + texts(rows));
    }

    private static int profileStatus(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Jobs.backend().baseUrl() + "user-service/v20/profile").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }

    @Test
    public void j2ArabicPickedOnTheLoginScreenBecomesTheAppLanguage() {
        config();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)
                .putExtra("screen", "HomeActivity").putExtra("current_language", "En");
        OnBoardingActivity a = Robolectric.buildActivity(OnBoardingActivity.class, login).setup().get();
        View screen = when(() -> a.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        try {
            screen.findViewById(R.id.rb_arabic).performClick();
            assertEquals("Ar", PrefManager.getLanguage());
        } finally {
            PrefManager.getInstance().saveAppLanguage("En");
        }
    }

    @Test
    public void j3LoginWithOtpAndNewProfileThenJ30LogOut() throws Exception {
        HomeActivity home = home(null);
        sideMenu(home).rlLogin.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        OnBoardingActivity login = Robolectric.buildActivity(OnBoardingActivity.class, sent.intent).setup().get();
        View form = when(() -> login.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        ((CheckBox) form.findViewById(R.id.checkbox_tmc)).setChecked(true);
        type(form, R.id.et_mobile_number, "91239021");
        form.findViewById(R.id.bt_select).performClick();
        View otp = shows(login, R.id.fl_container, OTPVerificationFragment.class, "+968 91239021").requireView();
        typeOtp(otp, "12");
        assertEquals(login.getString(R.string.please_enter_the_4_digit_otp_sent_to_your_mobile_number), toast());
        typeOtp(otp, Jobs.backend().lastOtp("91239021"));
        View profile = shows(login, R.id.fl_container, CreateProfileFragment.class, "").requireView();
        type(profile, R.id.et_name, "Amal Test");
        type(profile, R.id.et_email, "amal@example.com");
        ((CheckBox) profile.findViewById(R.id.checkbox_tmc)).setChecked(true);
        profile.findViewById(R.id.bt_save).performClick();
        when(() -> login.isFinishing() ? true : null);
        shadowOf(home).receiveResult(sent.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        HomeFragment menu = sideMenu(home);
        when(() -> menu.tvName.getText().toString().equals("Amal Test") ? true : null);
        assertEquals(View.GONE, menu.rlLogin.getVisibility());

        // J30: My profile, Log out
        String token = PrefManager.getInstance().getAccessToken();
        sideMenuRow(home, R.string.my_profile);
        shows(home, R.id.fl_full_menu_container, com.sydevan.me.ui.home.profile.ProfileFragment.class, "91239021")
                .requireView().findViewById(R.id.tv_logout).performClick();
        HomeFragment after = shows(home, R.id.fl_full_menu_container, HomeFragment.class, "");
        when(() -> after.rlLogin.getVisibility() == View.VISIBLE ? true : null);
        assertFalse(PrefManager.getInstance().isLoggedIn());
        assertEquals(401, profileStatus(token));
    }

    @Test
    public void j5SkipOpensHomeLoggedOut() {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        config();
        OnBoardingActivity a = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        View screen = when(() -> a.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        screen.findViewById(R.id.tv_skip_continue).performClick();
        Intent next = when(() -> shadowOf(a).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(when(() -> sideMenu(home).rvSideMenu.getAdapter()) != null);
        assertEquals(View.VISIBLE, sideMenu(home).rlLogin.getVisibility());
    }
}
