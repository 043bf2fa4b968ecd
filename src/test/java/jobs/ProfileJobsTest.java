/*
 * Drives the profile's add-number flow end to end against the shared backend. home() signs a phone
 * in through the app's own repository calls, marks the app logged in, loads the config and opens
 * HomeActivity with its side menu ready. The tests then move from the side menu to
 * ProfileFragment, AddNumberFragment and OTPVerificationFragment by tapping and typing. shows()
 * polls the full-menu container until the wanted screen shows the wanted text, and tap() idles the
 * main looper before every tap so each screen's pending work has run first.
 */
package jobs;

import static jobs.AccountScreenTest.sideMenu;
import static jobs.AccountScreenTest.sideMenuRow;
import static jobs.AccountScreenTest.texts;
import static jobs.AccountScreenTest.toast;
import static jobs.AccountScreenTest.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentActivity;

import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.ui.home.profile.addnumber.AddNumberFragment;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.repo.OnBoardingADPRepo;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** The profile's add-number job through its screens, from HomeActivity. */
public class ProfileJobsTest extends ScreenJobTest {
    /** The screen in the container once it is of that class and shows the text. */
    private static <T extends Fragment> T shows(FragmentActivity a, Class<T> screen, String text) {
        // Holds what the last poll found, so a timeout can report the screen that was showing
        // instead.
        StringBuilder seen = new StringBuilder();
        try {
            return Jobs.shown(() -> {
                Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
                seen.setLength(0);
                // The class name and texts of whatever fragment is in the container, rebuilt on
                // each poll; a null class means the container is empty.
                seen.append(f == null ? null : f.getClass().getSimpleName()).append(": ").append(f == null ? "" : texts(f.getView()));
                // A null result means not yet: the screen must be of the wanted class, have a
                // view, and already show the text.
                return screen.isInstance(f) && f.getView() != null && texts(f.getView()).contains(text) ? screen.cast(f) : null;
            });
        } catch (AssertionError e) {
            // Jobs.shown gave up, so the failure names the screen last seen and the latest toast,
            // which usually carries the backend's error.
            throw new AssertionError("expected " + screen.getSimpleName() + " with '" + text + "', saw " + seen
                    + " (toast " + toast() + ")", e);
        }
    }

    /** A finger's tap once the screen has settled. */
    private static void tap(View root, int id) {
        // Posted work such as a fragment transaction or a list bind must run before the view is
        // looked up and tapped.
        ShadowLooper.idleMainLooper();
        Jobs.tap(root.findViewById(id));
    }

    private static void typeOtp(View root, String code) {
        // One box per digit, so the code must have at least four characters; a shorter one makes
        // substring throw.
        int[] ids = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < ids.length; i++) {
            type(root, ids[i], code.substring(i, i + 1));
        }
        tap(root, R.id.bt_verify);
    }

    /** Jobs.login as the login screen sends it: the country and its calling code are the app's. */
    private static void login(String phone) throws Exception {
        // Clears the saved token so that no earlier session's token goes with the OTP request.
        CountryPrefManager.getInstance().saveAccessToken("");
        OnBoardingADPRepo repo = new OnBoardingADPRepo(Jobs.data());
        MutableLiveData<Result<OtpResponseData>> sent = new MutableLiveData<>();
        // substring(1) drops the first character, the '+' of a calling code such as "+968", so
        // only its digits are sent.
        repo.sendOTP(new OTPRequestModel(phone, PrefManager.getDefaultCountryCallingCode().substring(1), PrefManager.getCountryIsoCode(),
                "SMS", "SMS", null), sent);
        OtpResponseData otp = Jobs.ok(Jobs.await(sent));
        MutableLiveData<Result<UserModel>> verified = new MutableLiveData<>();
        // The code is read from the backend, which records the last OTP it made for each phone.
        repo.verifyOtp(new OTPVerificationRequestModel(Jobs.backend().lastOtp(phone), 0, PrefManager.getCountryIsoCode(), 0,
                otp.getOtpid(), "SMS"), verified);
        Jobs.ok(Jobs.await(verified));
    }

    /** Home as the splash opens it after this phone has signed in. */
    private static HomeActivity home(String phone) throws Exception {
        login(phone);
        // Sets the flag the splash would leave after a sign-in.
        PrefManager.getInstance().setLoggedIn(true);
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Loads the app config as the splash does; the address type configs being saved is the
        // sign that it has arrived.
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig();
        Jobs.await(() -> PrefManager.getInstance().getAddressTypeConfigs());
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("source", 1).putExtra("is_login", true);
        HomeActivity home = Jobs.open(Robolectric.buildActivity(HomeActivity.class, opened)).get();
        // Home is ready once the side menu's list has an adapter, which sideMenuRow needs.
        Jobs.shown(() -> sideMenu(home).rvSideMenu.getAdapter());
        return home;
    }

    @Test
    public void addNewNumberForTheSecondCountryIsVerifiedByItsCode() throws Exception {
        // An Omani number of 8 digits; the backend accepts phone numbers of 6 to 12 digits.
        HomeActivity home = home("93100031");
        sideMenuRow(home, R.string.my_profile);
        View profile = shows(home, ProfileFragment.class, "93100031").requireView();
        assertTrue(profile.findViewById(R.id.tv_add_new_number).isClickable());
        tap(profile, R.id.tv_add_new_number);
        // For an Omani account the add-number screen offers United Arab Emirates, the second
        // country.
        View add = shows(home, AddNumberFragment.class, "United Arab Emirates").requireView();
        type(add, R.id.et_mobile_number, "501234567");
        tap(add, R.id.bt_select); // the terms not yet accepted: their sheet shows the country's consent text
        Dialog terms = ShadowDialog.getLatestDialog();
        String sheet = texts(terms.getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("I agree to the Terms & Conditions and Privacy Policy"));
        // The negative button closes the terms sheet; the checkbox then accepts the terms, so Done
        // goes on to the OTP screen.
        tap(terms.getWindow().getDecorView(), R.id.btn_negative);
        tap(add, R.id.checkbox_tmc);
        ((TextView) add.findViewById(R.id.et_mobile_number)).onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done
        View otp = shows(home, OTPVerificationFragment.class, "501234567").requireView();
        String code = Jobs.backend().lastOtp("501234567");
        // The wrong code always differs from the real one: "2222" when the real code is "1111",
        // otherwise "1111". One wrong try leaves the OTP usable, since the backend drops it only
        // after five.
        typeOtp(otp, code.equals("1111") ? "2222" : "1111");
        assertTrue(toast(), Jobs.shown(() -> toast().contains("Invalid OTP") ? true : null));
        typeOtp(otp, code);
        // The verified number appears as a second profile with the UAE calling code 971, and the
        // first profile keeps 968 93100031.
        String both = texts(shows(home, ProfileFragment.class, "971 501234567").requireView());
        assertTrue(both, both.contains("968 93100031"));
    }

    /** For a UAE account (the app switched to United Arab Emirates): Add number offers Oman with an Omani example number. */
    @Test
    public void addNumberForOmanReadsAnOmaniExample() throws Exception {
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig();
        Jobs.await(() -> PrefManager.getInstance().getAddressTypeConfigs());
        // Set before home() signs in, so the calling code and ISO code that login reads from
        // PrefManager are the UAE's.
        PrefManager.setCountry("ARE"); // as the side menu's Change country leaves it
        HomeActivity home = home("501230019");
        sideMenuRow(home, R.string.my_profile);
        tap(shows(home, ProfileFragment.class, "501230019").requireView(), R.id.tv_add_new_number);
        String add = texts(shows(home, AddNumberFragment.class, "Oman").requireView());
        // Each expected text is followed by '|' in texts' output, so a longer calling code or
        // example number would not match.
        assertTrue(add, add.contains("+968|") && add.contains("e.g. 91234567|"));
    }
}
