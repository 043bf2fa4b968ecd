/*
 * Drives account flows end to end through real screens. These cover login by SMS or e-mail code
 * with profile creation, profile edits, addresses, help and feedback, language choice, reading the
 * code from an SMS, and account deletion. Each test loads the app config, opens HomeActivity or
 * OnBoardingActivity with Robolectric, then types and taps, waiting through Jobs.shown or
 * Jobs.await for each next screen. Results are checked on screen and against the backend reached
 * through Jobs, using repositories, raw HTTP, or its recorded codes and feedback. The helpers
 * texts, shows, shown and find let those waits see what is on screen and fail with a readable
 * message.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.feedback.FeedbackFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.deleteaccount.ui.DeleteAccountBottomsheet;
import com.sydevan.me.deleteaccount.ui.DeleteAccountConfirmDialog;
import com.sydevan.me.deleteaccount.ui.DeleteAccountFeedbackFragment;
import com.sydevan.me.ui.home.StaticPageFragment;
import com.sydevan.me.ui.home.faq.FAQCategoriesFragment;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.ui.home.profile.addnumber.AddNumberFragment;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.sydevan.me.ui.onboarding.otp.EmailVerificationFragment;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.DeleteAccountCompleteFragment;
import app.core.data.util.tracking.analytics.HelpFragment;
import app.core.data.util.tracking.analytics.KfcareWebViewFragment;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** Login, profile and account jobs through their screens, from HomeActivity or OnBoardingActivity. */
public class AccountScreenTest extends ScreenJobTest {

    /**
     * Depth-first walk that appends each visible TextView's text followed by "|". A view that is
     * not VISIBLE is skipped together with its whole subtree, and a null view adds nothing.
     * Example: a visible group holding TextView "A" and a GONE TextView "B" yields "A|".
     */
    static void texts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        // The instanceof test sits in the loop condition, so a view that is not a group runs the
        // loop zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    /** Runs the main looper until the value is there. */
    /** The screen in the container once it is of that class and shows the text. */
    static <T extends Fragment> T shows(FragmentActivity a, int container, Class<T> screen, String text) {
        // Holds what the last poll saw and is cleared each round, so a timeout reports the final
        // screen rather than a history.
        StringBuilder seen = new StringBuilder();
        try {
            return Jobs.shown(() -> {
                // Read afresh on every poll, since the container's fragment changes with
                // navigation.
                Fragment f = a.getSupportFragmentManager().findFragmentById(container);
                seen.setLength(0);
                seen.append(f == null ? null : f.getClass().getSimpleName()).append(": ").append(f == null ? "" : texts(f.getView()));
                // An empty text matches any screen of that class that has a view, which lets
                // callers wait for a screen without knowing its content.
                return screen.isInstance(f) && f.getView() != null && texts(f.getView()).contains(text) ? screen.cast(f) : null;
            });
        } catch (AssertionError e) {
            // Jobs.shown gives up with an AssertionError, which is rethrown with the last screen,
            // the latest toast and the fragment list, keeping the original as its cause.
            throw new AssertionError("expected " + screen.getSimpleName() + " with '" + text + "', saw " + seen
                    + " (toast " + toast() + ", screens " + a.getSupportFragmentManager().getFragments() + ")", e);
        }
    }

    static String toast() {
        // String.valueOf turns a missing toast into the text "null" instead of failing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the text directly without key events, so only text-change listeners see it.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** A finger's tap once the screen has settled (ButterKnife takes no second click before the next frame). */
    private static void tap(View root, int id) {
        // Runs the main looper's pending tasks first, so the previous tap's work is done before
        // this one.
        ShadowLooper.idleMainLooper();
        Jobs.tap(root.findViewById(id));
    }

    static void typeOtp(View root, String code) {
        // Fills four single-digit boxes, and a shorter code leaves the rest empty. Example: "12"
        // fills et1 and et2 and clears et3 and et4.
        int[] ids = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < ids.length; i++) {
            type(root, ids[i], i < code.length() ? code.substring(i, i + 1) : "");
        }
        // Verify is tapped even for a short code, which is how a test sees the 4-digit warning
        // toast.
        Jobs.tap(root.findViewById(R.id.bt_verify));
    }

    /** The config as the splash loads it (the splash itself stops at its root dialog here). */
    private static void config() {
        // Starts the config refresh; the wait ends once PrefManager holds address type configs,
        // taken here as the sign that the config has arrived.
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig();
        Jobs.await(() -> PrefManager.getInstance().getAddressTypeConfigs());
    }

    /** Signed in as this phone, as OnBoardingActivity.finishOnboarding leaves it before it opens home. */
    private static void login(String phone) throws Exception {
        Jobs.login(phone);
        // The logged-in flag is set as well, because home's is_login extra is read from it.
        PrefManager.getInstance().setLoggedIn(true);
    }

    /** Home as the splash opens it; logged in as this phone when one is given. */
    private static HomeActivity home(String phone) throws Exception {
        // A null phone opens home logged out.
        if (phone != null) {
            login(phone);
        }
        return home();
    }

    private static HomeActivity home() {
        // Location permissions are granted before the activity is built, so it has them from
        // creation.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        config();
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class) // as after a login
                .putExtra("source", 1).putExtra("is_login", PrefManager.getInstance().isLoggedIn());
        HomeActivity home = Jobs.open(Robolectric.buildActivity(HomeActivity.class, opened)).get();
        // Home counts as ready once the side menu's list has an adapter, and callers rely on that
        // before touching the menu.
        Jobs.shown(() -> sideMenu(home).rvSideMenu.getAdapter());
        return home;
    }

    static HomeFragment sideMenu(HomeActivity home) {
        // Looked up by the tag equal to HomeFragment's simple class name.
        return (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
    }

    /** Opens the side menu and taps the row with this text. */
    static void sideMenuRow(HomeActivity home, int text) {
        // Waits until the fragment exists and its views are bound.
        HomeFragment menu = Jobs.shown(() -> sideMenu(home).ivMenu != null ? sideMenu(home) : null);
        if (!menu.rlSideMenuContainer.isShown()) Jobs.tap(menu.ivMenu); // the menu button opens (or closes) the side menu
        RecyclerView rows = menu.rvSideMenu;
        // Searches only the rows currently laid out in the RecyclerView. contentEquals compares
        // the resource string with the row's CharSequence by content.
        Jobs.tap(Jobs.shown(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.tv_side_menu_name);
                if (name != null && home.getString(text).contentEquals(name.getText())) return name;
            }
            return null;
        }));
    }

    /** The side menu's Login, as a logged-out user opens it. */
    static void sideMenuLogin(HomeActivity home) {
        HomeFragment menu = Jobs.shown(() -> sideMenu(home).ivMenu != null ? sideMenu(home) : null);
        if (!menu.rlSideMenuContainer.isShown()) Jobs.tap(menu.ivMenu);
        // Login is tapped only once the opened menu shows it.
        Jobs.tap(Jobs.shown(() -> menu.rlLogin.isShown() ? menu.rlLogin : null));
    }

    /** Login from a logged-out home's side menu: the form shows the calling code, and the number's code logs into its
     *  account, whose name the side menu then shows. */
    private static void loginAgain(HomeActivity home, String phone, String name) throws Exception {
        sideMenuLogin(home);
        // Takes the intent home started for a result, so the login activity is built from it and
        // its result can be handed back below.
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        OnBoardingActivity login = Jobs.open(Robolectric.buildActivity(OnBoardingActivity.class, sent.intent)).get();
        View form = Jobs.shown(() -> login.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        // The form's text doubles as the failure message, so a failure shows what the form held.
        assertTrue(texts(form), texts(form).contains("+968"));
        Jobs.tap(form.findViewById(R.id.checkbox_tmc));
        type(form, R.id.et_mobile_number, phone);
        Jobs.tap(form.findViewById(R.id.bt_select));
        // Waits for the code screen to show the calling code with the typed number.
        View otp = shows(login, R.id.fl_container, OTPVerificationFragment.class, "+968 " + phone).requireView();
        // The code the backend last issued for this number, so the real one is typed.
        String code = Jobs.backend().lastOtp(phone);
        int[] digits = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < digits.length; i++) type(otp, digits[i], code.substring(i, i + 1));
        Jobs.tap(otp.findViewById(R.id.bt_verify));
        // Login finishing is the sign that it has set its result.
        Jobs.shown(() -> login.isFinishing() ? true : null);
        // Delivers login's result code and intent to home as its activity result; nothing else
        // links the two activities here.
        shadowOf(home).receiveResult(sent.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The menu shows the account's name once home has handled the result.
        Jobs.shown(() -> sideMenu(home).tvName.getText().toString().equals(name) ? true : null);
    }

    private static int profileStatus(String token) throws Exception {
        // A plain HTTP GET of the profile with the given bearer token, outside the app's client,
        // so only the backend's verdict on that token counts.
        HttpURLConnection c = (HttpURLConnection) new URL(Jobs.backend().baseUrl() + "user-service/v20/profile").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        // getResponseCode sends the request and returns the status, for example 401 for a revoked
        // token.
        return c.getResponseCode();
    }

    @Test
    public void arabicPickedOnTheLoginScreenBecomesTheAppLanguage() {
        config();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)
                .putExtra("screen", "HomeActivity").putExtra("current_language", "En");
        OnBoardingActivity a = Jobs.open(Robolectric.buildActivity(OnBoardingActivity.class, login)).get();
        View screen = Jobs.shown(() -> a.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        try {
            Jobs.tap(screen.findViewById(R.id.rb_arabic));
            // Tapping the Arabic choice saves "Ar" as the app language at once.
            assertEquals("Ar", PrefManager.getLanguage());
        } finally {
            // English is put back whether or not the assertion held.
            PrefManager.getInstance().saveAppLanguage("En");
        }
    }

    @Test
    public void loginWithOtpAndNewProfileThenLogOut() throws Exception {
        // Logged out, so the side menu offers Login.
        HomeActivity home = home(null);
        sideMenuLogin(home);
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        OnBoardingActivity login = Jobs.open(Robolectric.buildActivity(OnBoardingActivity.class, sent.intent)).get();
        View form = Jobs.shown(() -> login.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        Jobs.tap(form.findViewById(R.id.checkbox_tmc));
        type(form, R.id.et_mobile_number, "91239021");
        Jobs.tap(form.findViewById(R.id.bt_select));
        View otp = shows(login, R.id.fl_container, OTPVerificationFragment.class, "+968 91239021").requireView();
        // Only two digits are typed, so the screen refuses them with the 4-digit toast and does
        // not log in.
        typeOtp(otp, "12");
        assertEquals(login.getString(R.string.please_enter_the_4_digit_otp_sent_to_your_mobile_number), toast());
        // the code by e-mail instead, once the countdown has run out: a wrong code is refused, the right one logs in
        String smsCode = Jobs.backend().lastOtp("91239021");
        // Advances the paused main looper by 50 seconds, running every delayed task due in that
        // time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(50));
        tap(otp, R.id.tv_email_otp);
        // An empty text matches any EmailVerificationFragment that has a view.
        View email = shows(login, R.id.fl_container, EmailVerificationFragment.class, "").requireView();
        type(email, R.id.et_email, "amal@example.com");
        tap(email, R.id.bt_submit);
        View emailOtp = shows(login, R.id.fl_container, OTPVerificationFragment.class, "amal@example.com").requireView();
        String emailCode = Jobs.backend().lastOtp("amal@example.com");
        // The number's last code is unchanged, so asking for an e-mail code sent nothing to the
        // phone.
        assertEquals(smsCode, Jobs.backend().lastOtp("91239021"));
        // Picks a code that is sure to be wrong: whichever of 1111 and 2222 differs from the real
        // one, so a real 1111 gets 2222.
        typeOtp(emailOtp, emailCode.equals("1111") ? "2222" : "1111");
        Jobs.shown(() -> "Invalid OTP, please try again".equals(toast()) ? true : null);
        // The right code logs in, and a new account goes on to create its profile.
        typeOtp(emailOtp, emailCode);
        View profile = shows(login, R.id.fl_container, CreateProfileFragment.class, "").requireView();
        type(profile, R.id.et_name, "Amal Test");
        type(profile, R.id.et_email, "amal@example.com");
        type(profile, R.id.et_mobile_number, "91239021"); // logged in by e-mail: the number is verified by its code
        Jobs.tap(profile.findViewById(R.id.checkbox_tmc));
        Jobs.tap(profile.findViewById(R.id.tv_country_code)); // the number's country code leads to the number
        assertTrue(profile.findViewById(R.id.et_mobile_number).hasFocus());
        Jobs.tap(profile.findViewById(R.id.bt_save));
        // The number's code screen is the same class as the e-mail one, so it is told apart by
        // having a different view.
        View numberOtp = Jobs.shown(() -> {
            Fragment top = login.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            return top instanceof OTPVerificationFragment && top.getView() != emailOtp ? top.getView() : null;
        });
        assertTrue(texts(numberOtp), texts(numberOtp).contains("+968 91239021")); // the number the code went to
        // Types the code just sent to the number for this verification, not the earlier SMS one.
        typeOtp(numberOtp, Jobs.backend().lastOtp("91239021"));
        Jobs.shown(() -> login.isFinishing() ? true : null);
        // Login's result goes back to home, which then shows the new profile's name.
        shadowOf(home).receiveResult(sent.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        HomeFragment menu = sideMenu(home);
        Jobs.shown(() -> menu.tvName.getText().toString().equals("Amal Test") ? true : null);
        // Once logged in, the side menu hides its Login row.
        assertEquals(View.GONE, menu.rlLogin.getVisibility());

        // My profile, Log out
        String token = PrefManager.getInstance().getAccessToken();
        sideMenuRow(home, R.string.my_profile);
        Jobs.tap(shows(home, R.id.fl_full_menu_container, ProfileFragment.class, "91239021")
                .requireView().findViewById(R.id.tv_logout));
        // Logout lands on home in the full-menu container.
        HomeFragment after = shows(home, R.id.fl_full_menu_container, HomeFragment.class, "");
        Jobs.shown(() -> after.rlLogin.getVisibility() == View.VISIBLE ? true : null);
        assertFalse(PrefManager.getInstance().isLoggedIn());
        // The old token now gets 401, so logout revoked it at the backend and not only locally.
        assertEquals(401, profileStatus(token));
        loginAgain(home, "91239021", "Amal Test"); // the login again: the same account
    }

    @Test
    public void skipOpensHomeLoggedOut() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The config must be loaded before onboarding opens.
        config();
        OnBoardingActivity a = Jobs.open(Robolectric.buildActivity(OnBoardingActivity.class)).get();
        View screen = Jobs.shown(() -> a.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        // Skip continue starts home instead of signing in.
        Jobs.tap(screen.findViewById(R.id.tv_skip_continue));
        // Waits for the started intent, which must target HomeActivity.
        Intent next = Jobs.shown(() -> shadowOf(a).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Jobs.open(Robolectric.buildActivity(HomeActivity.class, next)).get();
        assertTrue(Jobs.shown(() -> sideMenu(home).rvSideMenu.getAdapter()) != null);
        // The Login row is visible, so home opened logged out.
        assertEquals(View.VISIBLE, sideMenu(home).rlLogin.getVisibility());
    }

    /** The SMS Retriever's receiver: Play services, another app holding the retriever's send permission, must reach it. */
    private static ShadowApplication smsSenderReaches() {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // Takes the first receiver whose filter matches the SMS retrieved action; get fails the
        // test when none is registered.
        ShadowApplication.Wrapper sms = app.getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.matchAction(SmsRetriever.SMS_RETRIEVED_ACTION)).findFirst().get();
        // Only the two export bits are compared, and exactly RECEIVER_EXPORTED must be among them.
        assertEquals(Context.RECEIVER_EXPORTED, sms.flags & (Context.RECEIVER_EXPORTED | Context.RECEIVER_NOT_EXPORTED));
        // The receiver requires the retriever's send permission of whoever broadcasts to it.
        assertEquals(SmsRetriever.SEND_PERMISSION, sms.broadcastPermission);
        return app;
    }

    @Test
    public void theCodeReadFromTheSmsIsVerified() throws Exception {
        config();
        OnBoardingActivity login = Jobs.open(Robolectric.buildActivity(OnBoardingActivity.class)).get();
        View form = Jobs.shown(() -> login.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        Jobs.tap(form.findViewById(R.id.checkbox_tmc));
        type(form, R.id.et_mobile_number, "91239023");
        Jobs.tap(form.findViewById(R.id.bt_select));
        shows(login, R.id.fl_container, OTPVerificationFragment.class, "+968 91239023");
        // Gives the test app the send permission, so its own broadcast below passes the receiver's
        // check.
        smsSenderReaches().grantPermissions(SmsRetriever.SEND_PERMISSION);
        // Sends a successful retrieval whose message text embeds the number's current code.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is " + Jobs.backend().lastOtp("91239023")));
        shows(login, R.id.fl_container, CreateProfileFragment.class, ""); // a new number: on to its profile
    }

    @Test
    public void homeOpensItsSmsReceiverToPlayServices() throws Exception {
        home(null).startSmsRetriever(); // as the code screen does when a number added from the profile gets its code
        smsSenderReaches();
    }

    /** The fragment of that class the activity shows (any container, dialogs too). */
    private static <T extends Fragment> T shown(FragmentActivity a, Class<T> screen) {
        try {
            // Searches any container, dialogs included, through the recursive find.
            return Jobs.shown(() -> find(a.getSupportFragmentManager().getFragments(), screen));
        } catch (AssertionError e) {
            throw new AssertionError("no " + screen.getSimpleName() + " in " + a.getSupportFragmentManager().getFragments()
                    + " (toast " + toast() + ")", e);
        }
    }

    /** The fragment of that class once it shows the text. */
    private static <T extends Fragment> T shows(FragmentActivity a, Class<T> screen, String text) {
        return Jobs.shown(() -> {
            // shown waits on its own, so each poll here first waits for the class and then checks
            // its text.
            T f = shown(a, screen);
            return texts(f.getView()).contains(text) ? f : null;
        });
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> screen) {
        for (Fragment f : fragments) {
            // Skips fragments being removed, so a screen on its way out is never returned.
            if (screen.isInstance(f) && f.getView() != null && !f.isRemoving()) {
                return screen.cast(f);
            }
            // Searches children only in added fragments, since getChildFragmentManager throws for
            // a fragment without a host.
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), screen) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static java.util.List<Address> addresses() {
        // The account's addresses as the backend holds them, read through the repository rather
        // than from the screen.
        return Jobs.ok(Jobs.<java.util.List<Address>>call(new AddressADPRepo(Jobs.data())::getAddressList));
    }

    @Test
    public void profileNameIsEditedAndAddNumberOpens() throws Exception {
        HomeActivity home = home("93100019");
        sideMenuRow(home, R.string.my_profile);
        View profile = shows(home, R.id.fl_full_menu_container, ProfileFragment.class, "93100019").requireView();
        tap(profile, R.id.tv_edit_profile);
        type(profile, R.id.et_name, "Salim Harthi");
        // tap idles first, so the save follows the edit in its own frame.
        tap(profile, R.id.bt_save);
        // The profile screen shows the new name before the backend is checked.
        shows(home, R.id.fl_full_menu_container, ProfileFragment.class, "Salim Harthi");
        Jobs.await(() -> "Salim Harthi".equals(Jobs.ok(Jobs.call(new ProfileAdpRepo(Jobs.data())::getProfileData)).get(0).getName()) ? true : null); // the save reached the backend

        tap(profile, R.id.tv_add_new_number);
        View add = shows(home, R.id.fl_full_menu_container, AddNumberFragment.class, home.getString(R.string.add_number)).requireView();
        Jobs.tap(add.findViewById(R.id.tv_country_code)); // the country picker
        // The country picker is the latest dialog shown.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView countries = sheet.findViewById(R.id.rv_country_list);
        // Taps the rl_main of the laid-out row whose visible text names the country.
        Jobs.tap(Jobs.shown(() -> {
            for (int i = 0; i < countries.getChildCount(); i++) {
                if (texts(countries.getChildAt(i)).contains("United Arab Emirates")) {
                    return countries.getChildAt(i).findViewById(R.id.rl_main);
                }
            }
            return null;
        }));
        Jobs.tap(sheet.findViewById(R.id.btn_confirm));
        // Confirm puts the chosen country's calling code on the form.
        assertEquals("+971", ((TextView) add.findViewById(R.id.tv_country_code)).getText().toString());
    }

    /** On the location screen (at the device's location): a finger on Confirm location opens the address form. */
    private static View addressForm(HomeActivity home) {
        // The location screen shows the place name once it has the device position the test set.
        LocationFragment location = shows(home, R.id.fl_full_menu_container, LocationFragment.class, "Qurum Beach");
        View confirm = location.requireView().findViewById(R.id.btn_confirm_location);
        // Confirm is tapped only after the screen enables it.
        Jobs.shown(() -> confirm.isEnabled() ? true : null);
        Jobs.tap(confirm);
        // The form is a DialogFragment child of the location screen, and the decor view of its
        // dialog window holds the fields.
        return Jobs.shown(() -> location.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                .map(f -> ((DialogFragment) f).getDialog().getWindow().getDecorView()).findFirst().orElse(null));
    }

    /** The form's Continue, once the form enables it. */
    private static void proceed(View form) {
        View proceed = form.findViewById(R.id.btn_continue);
        Jobs.shown(() -> proceed.isEnabled() ? true : null);
        Jobs.tap(proceed);
    }

    /** The address form opens with Building checked: its name and flat typed, Continue. */
    private static void saveAddress(HomeActivity home, String building, String flat) {
        View form = addressForm(home);
        // Building is the preselected type of the form when it opens.
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.buildingRadio)).isChecked());
        LocationJobsTest.type(form.findViewById(R.id.et_building_name), building);
        LocationJobsTest.type(form.findViewById(R.id.et_flat_no), flat);
        proceed(form);
    }

    /** An address added from My addresses, then edited there, shows in the list and on home; home's delivery
     *  address then opens the saved list, whose row menu deletes one. */
    @Test
    public void addressAddedAndEditedFromMyAddressesThenTheSavedListDeletesOne() throws Exception {
        login("93100020");
        Jobs.deviceAt(23.619, 58.487); // Qurum Beach
        HomeActivity home = home();
        sideMenuRow(home, R.string.my_addresses);
        tap(shown(home, MyAddressesFragment.class).requireView(), R.id.btn_add_address); // the empty account's Add address
        saveAddress(home, "Beach Tower", "12");
        // Rows read as flat, then building.
        View list = shows(home, MyAddressesFragment.class, "12, Beach Tower").requireView();
        // The backend stored the address with the typed building name.
        assertEquals("Beach Tower", addresses().get(0).getBuildingName()); // saved as a building

        // A row's more button opens the location screen with that address selected for edit.
        Jobs.tap(LocationJobsTest.row(list.findViewById(R.id.rv_address_list), "Beach Tower").findViewById(R.id.iv_more));
        assertEquals("Beach Tower", shown(home, LocationFragment.class).selectedAddress.getBuildingName());
        // The edit saves the new building and flat over the same address.
        saveAddress(home, "Beach Tower B", "14");
        list = shows(home, MyAddressesFragment.class, "14, Beach Tower B").requireView();

        // a villa tagged Office: Continue saves it, and it opens for edit as a villa
        tap(list, R.id.btn_add_addresses);
        View form = addressForm(home);
        // Chooses the villa type, then its name and the Office tag.
        Jobs.tap(form.findViewById(R.id.villaRadio));
        LocationJobsTest.type(form.findViewById(R.id.et_villa_name), "Villa 9");
        Jobs.tap(form.findViewById(R.id.ll_office));
        proceed(form);
        // A villa row reads as villa name, then place.
        list = shows(home, MyAddressesFragment.class, "Villa 9, Qurum Beach").requireView();
        Jobs.tap(LocationJobsTest.row(list.findViewById(R.id.rv_address_list), "Villa 9").findViewById(R.id.iv_more));
        View edit = addressForm(home);
        // The edit form comes back with the villa type and name restored.
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.villaRadio)).isChecked());
        assertEquals("Villa 9", ((TextView) edit.findViewById(R.id.et_villa_name)).getText().toString());
        proceed(edit);
        shows(home, MyAddressesFragment.class, "Villa 9");
        // The backend stored the Office tag as OFFICE.
        assertEquals("OFFICE", addresses().stream().filter(a -> "Villa 9".equals(a.getVillaName())).findFirst().get().getTag());
        Jobs.settled(home).onBackPressed();
        // Back from My addresses returns to home, which shows the place.
        HomeFragment back = shows(home, HomeFragment.class, "Qurum Beach");

        AddressADPRepo repo = new AddressADPRepo(Jobs.data());
        // Registered straight through the repository rather than the screen, giving the saved list
        // a third address to delete.
        Jobs.ok(Jobs.<Address>call(l -> repo.registerAddress(new RegisterAddressRequest(23.600, 58.430, "Street 40", "Tower 2",
                "3", "OFFICE", "DELIVERY", "DELIVERY", "APP", "Gate B"), l)));
        tap(back.requireView(), R.id.tv_address); // home's delivery address: the saved list
        // Home's delivery address opens the saved list, which must show the registered address.
        View saved = shows(home, SavedAddressFragment.class, "Tower 2").requireView();
        Jobs.tap(LocationJobsTest.row(saved.findViewById(R.id.rv_saved_address), "Tower 2").findViewById(R.id.iv_more));
        // The delete confirmation is the latest dialog; its positive button is passed as the root,
        // and tap finds it again by its own id.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive), R.id.btn_positive);
        // Three addresses less the deleted one leaves two, the edited building and the villa.
        Jobs.shown(() -> addresses().size() == 2 ? true : null);
        assertFalse(addresses().stream().anyMatch(a -> "Tower 2".equals(a.getBuildingName())));
    }

    @Test
    public void customerCareChatOpensFromTheSideMenu() throws Exception {
        HomeActivity home = home("93100027");
        // Opens the side menu, where the chat icon is.
        Jobs.tap(sideMenu(home).ivMenu);
        Jobs.tap(sideMenu(home).requireView().findViewById(R.id.iv_kfc_cr));
        KfcareWebViewFragment chat = shown(home, KfcareWebViewFragment.class);
        // The chat URL starts with the backend's base URL followed by a chat session query.
        assertTrue(chat.getChatbotUrl(), chat.getChatbotUrl().startsWith(Jobs.backend().baseUrl() + "chat?session="));
    }

    /** The side menu's Help, the screen that offers FAQ, Call us and Feedback. */
    private static View help(HomeActivity home) {
        sideMenuRow(home, R.string.help);
        // Help is recognised by its Call us text.
        return shows(home, R.id.fl_full_menu_container, HelpFragment.class, "Call us").requireView();
    }

    /** Help's Feedback opens the form; a reason from its list, four stars (or none: the reason with words is enough)
     *  and a few words are sent, the backend keeps them, back on Help, whose back arrow shows home. */
    private static void sendFeedback(HomeActivity home, boolean stars) throws Exception {
        Jobs.tap(help(home).findViewById(R.id.tv_feedback));
        // The form is recognised by its question text.
        View form = shows(home, R.id.fl_full_menu_container, FeedbackFragment.class, "How was your order?").requireView();
        Jobs.tap(form.findViewById(R.id.rl_reason)); // the reason row: "Select reason"
        // Picks the fifth entry of the reason popup's list, which the next line expects to be
        // Other.
        Jobs.tap(OrderJobsTest.listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(4));
        assertEquals("Other", ((TextView) form.findViewById(R.id.tv_select_reason)).getText().toString());
        // A touch at 70% of the bar's width, which the assertion below counts as four stars.
        if (stars) Jobs.tapAt(form.findViewById(R.id.rating_bar), 0.7f);
        type(form, R.id.et_description, "Quick and friendly");
        Jobs.tap(form.findViewById(R.id.btn_send));
        // After sending, Help shows again, and its back arrow returns home.
        Jobs.tap(shows(home, R.id.fl_full_menu_container, HelpFragment.class, "Feedback").requireView().findViewById(R.id.iv_back));
        shows(home, R.id.fl_full_menu_container, HomeFragment.class, "");
        java.util.List<JsonObject> kept = Jobs.backend().feedback();
        // The feedback the backend kept last is this one.
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals(stars ? 4 : 0, sent.has("rating") ? sent.get("rating").getAsInt() : 0); // no stars: no rating sent
        assertEquals("Quick and friendly", sent.get("description").getAsString());
        assertEquals("Other", sent.get("reason").getAsString());
    }

    @Test
    public void faqPrivacyPageAndFeedbackFromTheSideMenu() throws Exception {
        HomeActivity home = home("93100028");
        Jobs.tap(help(home).findViewById(R.id.tv_faq));
        // FAQ is recognised by a question it lists.
        shows(home, R.id.fl_full_menu_container, FAQCategoriesFragment.class, "How long does delivery take?");
        Jobs.settled(home).onBackPressed();
        Jobs.tap(shows(home, R.id.fl_full_menu_container, HelpFragment.class, "Call us").requireView().findViewById(R.id.tv_call_us));
        // Call us starts a dial intent, checked for its action and number.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+96824000000", dial.getAction() + " " + dial.getDataString()); // Oman's customer care
        Jobs.settled(home).onBackPressed();
        sideMenuRow(home, R.string.privacy_policy);
        StaticPageFragment page = shows(home, R.id.fl_full_menu_container, StaticPageFragment.class, "");
        // Waits until the page's web view has loaded a URL.
        String url = Jobs.shown(() -> shadowOf(webView(page.requireView())).getLastLoadedUrl());
        // The page is fetched directly to show that its URL serves the policy text.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Privacy policy"));
        Jobs.settled(home).onBackPressed();
        sendFeedback(home, true); // a member's
        sideMenuRow(home, R.string.my_profile);
        // Logs out so the second feedback is sent as a guest.
        Jobs.tap(shows(home, R.id.fl_full_menu_container, ProfileFragment.class, "93100028").requireView().findViewById(R.id.tv_logout));
        Jobs.shown(() -> sideMenu(home).rlLogin.getVisibility() == View.VISIBLE ? true : null);
        sendFeedback(home, false); // a guest's, without stars
    }

    private static android.webkit.WebView webView(View v) {
        // Depth-first search for the first WebView, returning null when the tree has none.
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    @Test
    public void deleteAccountWaitsForTheOrderThenLogsOut() throws Exception {
        HomeActivity home = home("93100029");
        Jobs.payByCard(); // an order in progress
        sideMenuRow(home, R.string.my_profile);
        View profile = shows(home, R.id.fl_full_menu_container, ProfileFragment.class, "93100029").requireView();
        // tap idles first, so each dialog's button is tapped only once the dialog is up.
        tap(profile, R.id.tv_delete_acc);
        tap(shown(home, DeleteAccountConfirmDialog.class).requireView(), R.id.btn_positive);
        // The first attempt is refused while the paid order is in progress.
        assertTrue(toast(), Jobs.shown(() -> toast().contains("order in progress") ? true : null));
        tap(shown(home, DeleteAccountBottomsheet.class).requireView(), R.id.btn_negative); // its Cancel

        System.setProperty("backend.statusStepSeconds", "0.01"); // the backend's orders move on at once
        try {
            // A real-time pause during which the backend can move the order on at the shortened
            // step.
            Thread.sleep(200);
            tap(profile, R.id.tv_delete_acc);
            tap(shown(home, DeleteAccountConfirmDialog.class).requireView(), R.id.btn_positive);
            // This time the sheet asks for confirmation instead of refusing.
            tap(shows(home, DeleteAccountBottomsheet.class, "Are you sure").requireView(), R.id.btn_positive);
            View feedback = shown(home, DeleteAccountFeedbackFragment.class).requireView();
            type(feedback, R.id.et_delete_feedback, "Moving abroad");
            Jobs.tap(feedback.findViewById(R.id.btn_proceed));
            shown(home, DeleteAccountCompleteFragment.class);
        } finally {
            // Cleared even on failure, so other tests keep the default pace.
            System.clearProperty("backend.statusStepSeconds");
        }
        // Deletion ends with the user logged out.
        Jobs.shown(() -> PrefManager.getInstance().isLoggedIn() ? null : true);
    }
}
