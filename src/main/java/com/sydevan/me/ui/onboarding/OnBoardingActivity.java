/*
 * Runs the sign-in and onboarding flow inside one container, fl_container, choosing the first
 * fragment from the "screen" intent extra and then reacting to callbacks from the onboarding, OTP,
 * email verification, profile creation and static page fragments by adding fragments, setting a
 * result or finishing. A login goes through completeLogin, which reloads the cart and then either
 * saves a Smart Lock credential through CredentialSaveListener or calls finishOnboarding directly.
 * finishOnboarding restarts HomeActivity if the language changed, returns a result code to the
 * caller, or starts HomeActivity itself. The fields screen, isDataReturned, isOnBoarding and
 * currentLanguage are filled from the intent or from callbacks, and are read again on back presses
 * and on finishing. An OTP request also starts the SMS Retriever and registers its receiver once.
 */
package com.sydevan.me.ui.onboarding;

import app.core.data.util.tracking.analytics.BundleFactory;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.StaticPageFragment;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;
import com.sydevan.me.ui.onboarding.otp.EmailVerificationFragment;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.kfc.oman.R;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.static_page.StaticPageData;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseActivity;
import app.core.data.util.tracking.analytics.CartSyncHelper;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.StaticPageObserver;
import app.core.data.util.tracking.analytics.CredentialSaveListener;
import app.core.data.util.tracking.analytics.HomeFragmentObserver;
import app.core.data.util.tracking.analytics.HomeViewModel;
import app.core.data.util.tracking.analytics.TaskSuccessListener;
import app.core.data.util.tracking.analytics.TaskFailureListener;
import app.core.data.util.tracking.analytics.CredentialRequestListener;
import app.core.data.util.tracking.analytics.TermsRepository;
import app.core.data.util.tracking.analytics.TermsViewModel;
import app.core.data.util.tracking.analytics.SmsBroadcastReceiver;
import app.core.data.util.tracking.analytics.OrderHistoryObserver;
import app.core.data.util.tracking.analytics.ConfigRepositoryWrapper;
import app.core.data.util.tracking.analytics.AddressHolder;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.NavigationCallbacks;
import app.core.data.util.tracking.analytics.ScrollListener;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.TermsViewModelFactory;
import app.core.data.util.tracking.analytics.Localizer;

public class OnBoardingActivity extends BaseActivity implements ChooseCountryAndLanguageFragment.ContinueListener, OnBoardingFragment.OnBoardingCallbacks, OTPVerificationFragment.OTPVerificationListener, CreateProfileFragment.CreateProfileListener, StaticPageFragment.StaticPageHost, EmailVerificationFragment.Host, ScrollListener, NavigationCallbacks {
    public static final int NO_REQUEST = 0;
    /**
     * onActivityResult treats this code as the end of onboarding, whatever the result code; code
     * 1002 is the one that carries a picked Credential.
     */
    public final int resolveRequestCode = 1001;
    /**
     * Caller identifier, compared case-insensitively in onCreate, the back handlers,
     * finishOnboarding and completeLogin; null matches none of the named branches, so it takes the
     * default onboarding path.
     */
    public String screen = null;
    public CredentialsClient credentialsClient;
    /**
     * Written into the result intent as "data" by setResultWithData; set by the login and OTP
     * callbacks, or copied from OnBoardingFragment.dataReturned on back.
     */
    public boolean isDataReturned;
    /**
     * Set only by onOtpRequested; it gates the checkout branch of onBackClicked and is returned as
     * "ONBOARDING".
     */
    public boolean isOnBoarding;
    /**
     * Created lazily by startSmsRetriever; once it is non-null, later OTP requests reuse it
     * instead of registering a second receiver.
     */
    public SmsBroadcastReceiver smsReceiver;
    public boolean isForEdit;
    /**
     * Language at launch; when non-empty and different from PrefManager's current language,
     * finishing opens HomeActivity in a fresh task instead of returning to the caller.
     */
    public String currentLanguage;
    public String profileVia;
    /**
     * Stays false unless the intent explicitly carries "VERIFY_LATER".
     */
    public boolean verifyLater = false;
    public HomeViewModel viewModel;
    public TermsViewModel termsViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        // Forcing the save dialog makes Play services prompt the user when completeLogin saves a
        // credential.
        CredentialsOptions options = new CredentialsOptions.Builder().forceEnableSaveDialog().build();
        credentialsClient = Credentials.getClient(this, options);
        // All extras are read before the fragment is chosen below, because every branch depends on
        // screen.
        if (getIntent() != null) {
            screen = getIntent().getStringExtra("screen");
            isForEdit = getIntent().getBooleanExtra("forEdit", false);
            currentLanguage = getIntent().getStringExtra("current_language");
            profileVia = getIntent().getStringExtra("PROFILE_VIA");
            if (getIntent().hasExtra("VERIFY_LATER"))
                verifyLater = getIntent().getBooleanExtra("VERIFY_LATER", false);
        }

        // "CheckOutFragment", "ProfileFragment", "HomeFragment" and "SideMenuBaseFragment" all
        // open CreateProfileFragment; any other value, including null, opens OnBoardingFragment.
        // Only the checkout branch builds its arguments by hand, because it also passes isForEdit.
        if (screen != null && screen.equalsIgnoreCase("CheckOutFragment")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isForEdit", isForEdit);
            bundle.putString("PROFILE_VIA", profileVia);
            bundle.putBoolean("VERIFY_LATER", verifyLater);
            bundle.putString("screen", screen);
            CreateProfileFragment fragment = new CreateProfileFragment();
            fragment.setArguments(bundle);
            setRootFragment(R.id.fl_container, fragment, "CreateProfileFragment");
        }
        else if (screen != null && screen.equalsIgnoreCase("ProfileFragment")) {
            setRootFragment(R.id.fl_container, CreateProfileFragment.newInstance(profileVia, screen, verifyLater), "CreateProfileFragment");
        }
        else if (screen != null && (screen.equalsIgnoreCase("HomeFragment") || screen.equalsIgnoreCase("SideMenuBaseFragment"))) {
            setRootFragment(R.id.fl_container, CreateProfileFragment.newInstance(profileVia, screen, verifyLater), "CreateProfileFragment");
        }
        else {
            // "kfcare" is checked before "notiCentre", so if both extras are present only kfcare
            // is forwarded; finishOnboarding, openHomeActivity and setResultWithData use the same
            // order.
            if (getIntent() != null && getIntent().hasExtra("kfcare")) {
                Bundle bundle = BundleFactory.bundleOf("source", screen);
                bundle.putBoolean("kfcare", getIntent().getBooleanExtra("kfcare", false));
                OnBoardingFragment fragment = new OnBoardingFragment();
                fragment.setArguments(bundle);
                setRootFragment(R.id.fl_container, fragment, "OnBoardingFragment");
            } else if (getIntent() != null && getIntent().hasExtra("notiCentre")) {
                Bundle bundle = BundleFactory.bundleOf("source", screen);
                bundle.putBoolean("notiCentre", getIntent().getBooleanExtra("notiCentre", false));
                OnBoardingFragment fragment = new OnBoardingFragment();
                fragment.setArguments(bundle);
                setRootFragment(R.id.fl_container, fragment, "OnBoardingFragment");
            } else {
                Bundle bundle = BundleFactory.bundleOf("source", screen);
                OnBoardingFragment fragment = new OnBoardingFragment();
                fragment.setArguments(bundle);
                setRootFragment(R.id.fl_container, fragment, "OnBoardingFragment");
            }

            // The Smart Lock hint request runs only on the OnBoardingFragment path, and only while
            // the static BaseActivity.skipCredentialRequest flag is false.
            if (!BaseActivity.skipCredentialRequest) {
                CredentialRequest request = new CredentialRequest.Builder().setPasswordLoginSupported(true).setAccountTypes(IdentityProviders.GOOGLE).build();
                credentialsClient.request(request).addOnCompleteListener(new CredentialRequestListener(this, 5));
            }
        }

        // The view models are created after the first fragment is set. Results of
        // termsViewModel.loadStaticPage, triggered by openPrivacyPolicy, reach StaticPageObserver
        // for as long as this activity's lifecycle is active.
        viewModel = new ViewModelProvider(this, new ConfigRepositoryWrapper(new AddressHolder(AppComponent.getInstance()))).get(HomeViewModel.class);
        termsViewModel = new ViewModelProvider(this, new TermsViewModelFactory(new TermsRepository(AppComponent.getInstance()))).get(TermsViewModel.class);
        termsViewModel.staticPageData.observe(this, new StaticPageObserver(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onContinue() {
        // Replaces the root with a fresh OnBoardingFragment that carries only "source", so the
        // kfcare and notiCentre flags from onCreate are not passed again.
        Bundle bundle = BundleFactory.bundleOf("source", screen);
        OnBoardingFragment fragment = new OnBoardingFragment();
        fragment.setArguments(bundle);
        setRootFragment(R.id.fl_container, fragment, "OnBoardingFragment");
    }

    /**
     * Pops the top back stack entry, then restores the red status bar only if an
     * OnBoardingFragment is found in the container.
     */
    public void clearBackStack() {
        CommonUtils.hideKeyboard(this);
        getSupportFragmentManager().popBackStack();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment != null && fragment instanceof OnBoardingFragment) {
            setStatusBarColor(Localizer.getInstance(App.appContext).getColor(R.color.red), false);
        }
    }

    @Override
    public void onBackPressed() {
        CommonUtils.hideKeyboard(this);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);

        // With dataReturned set, the caller receives result 101 through setResultWithData and the
        // activity finishes.
        if (fragment instanceof OnBoardingFragment) {
            boolean dataReturned = ((OnBoardingFragment) fragment).dataReturned;
            if (dataReturned) {
                isDataReturned = dataReturned;
                setResultWithData();
                finishAfterTransition();
            } else {
                // For checkout callers, an empty back stack returns result 1122 and finishes;
                // otherwise every entry is popped back to the root fragment.
                if (screen != null && screen.equalsIgnoreCase("CheckOutFragment")) {
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        setResult(1122);
                        finish();
                    } else {
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                } else {
                    // The emptiness check comes first, so equals runs only on a non-empty value.
                    // Example: launched with "en" and now "ar" opens HomeActivity; launched with
                    // no language simply finishes.
                    boolean languageChanged = !CartTextFormatter.isEmpty(currentLanguage) && !currentLanguage.equals(PrefManager.getInstance().getLanguage());
                    if (languageChanged)
                        openHomeActivity();
                    else
                        finishAfterTransition();
                }
            }
        } else if (fragment instanceof CreateProfileFragment) {
            // With no back stack the activity finishes, and onBackClicked still runs afterwards.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finishAfterTransition();
            }
            onBackClicked();
        } else {
            // OTP, static page and email verification screens fall through to the default back
            // handling.
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is first forwarded to OnBoardingFragment, then this activity acts on the
        // request code.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);

        if (fragment instanceof OnBoardingFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == resolveRequestCode) {
            finishOnboarding();
        } else if (requestCode == 1002) {
            // User has selected an account, fill the email/phone field with the
            // account/number
            if (data != null && data.hasExtra(Credential.EXTRA_KEY)) {
                // The loader stays up while OnBoardingFragment handles the credential; it is
                // hidden here only when some other fragment is showing.
                showLoader();
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.fl_container);
                if (f instanceof OnBoardingFragment) {
                    ((OnBoardingFragment) f).onCredentialRetrieved(credential);
                }else {
                    hideLoader();
                }
            }
        }
    }

    /**
     * Has three outcomes: HomeActivity in a fresh task after a language change, result 101 for
     * HomeActivity and checkout callers, or the logged-in flag plus a HomeActivity intent for
     * everyone else.
     */
    public void finishOnboarding() {
        // if customer changed language openHome Activity
        boolean languageChanged = !CartTextFormatter.isEmpty(currentLanguage) && !currentLanguage.equals(PrefManager.getInstance().getLanguage());
        if (languageChanged)
            openHomeActivity();
        else {
            if (screen != null && screen.equalsIgnoreCase("HomeActivity")) {
                setResultWithData();
            } else if (screen != null && screen.equalsIgnoreCase("CheckOutFragment")) {
                setResultWithData();
            } else {
                // The logged-in flag is stored before HomeActivity is started or the result is
                // returned.
                PrefManager.getInstance().setLoggedIn(true);

                Intent i = new Intent(this, HomeActivity.class);
                i.putExtra("source", 1);
                i.putExtra("is_login", true);
                if (getIntent() != null && getIntent().hasExtra("kfcare"))
                    i.putExtra("kfcare", getIntent().getBooleanExtra("kfcare", false));
                else if (getIntent() != null && getIntent().hasExtra("notiCentre"))
                    i.putExtra("notiCentre", getIntent().getBooleanExtra("notiCentre", false));

                // Example: screen "HomeFragment" gives setResult(103, i) and does not start
                // HomeActivity here. "ProfileFragment" gets 102 only when isDataReturned is true;
                // otherwise it falls through to startActivity.
                if (screen != null && (screen.equalsIgnoreCase("ProfileFragment")) && isDataReturned) {
                    setResult(102, i);
                } else if (screen != null && (screen.equalsIgnoreCase("HomeFragment") || screen.equalsIgnoreCase("SideMenuBaseFragment"))) {
                    setResult(103, i);
                } else {
                    startActivity(i);
                }
                finishAfterTransition();
            }
            finishAfterTransition();
        }
    }

    @Override
    public void onOtpRequested(boolean isFromCheckOut, boolean isDataReturned, boolean isOnBoarding, boolean isFromEmailLogin, String otpId, String email, boolean verifyLater, String profileVia, int isFromWhatsApp) {
        // The flags are stored first, so a later back press or setResultWithData reports them.
        this.isDataReturned = isDataReturned;
        this.isOnBoarding = isOnBoarding;
        setStatusBarColor(Localizer.getInstance(App.appContext).getColor(R.color.white), false);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FROM_EMAIL", isFromEmailLogin);
        bundle.putInt("IS_FROM_WHATSAPP", isFromWhatsApp);
        bundle.putString("OTP_ID", otpId);
        bundle.putString("EMAIL", email);
        bundle.putBoolean("IS_FROM_CHECKOUT", isFromCheckOut);
        bundle.putString("PROFILE_VIA", profileVia);
        bundle.putBoolean("VERIFY_LATER", verifyLater);
        OTPVerificationFragment otpVerificationFragment = new OTPVerificationFragment();
        otpVerificationFragment.setArguments(bundle);
        addFragment(R.id.fl_container, otpVerificationFragment, "OTPVerificationFragment");
        // The retriever is started after the OTP fragment is added, so the receiver is listening
        // while the code is awaited.
        startSmsRetriever();
    }

    @Override
    public void onGuestRequested() {
        // A null user with isGuest skips the credential save and goes straight to
        // openHomeActivity, after the cart reload.
        completeLogin(null, true);
    }

    @Override
    public void onLoginClicked(boolean isFromCheckOut) {
        // Marks the profile source as OTP, then stacks a new OnBoardingFragment whose "data"
        // argument carries isFromCheckOut.
        profileVia = "OTP";
        Bundle bundle = new Bundle();
        bundle.putBoolean("data", isFromCheckOut);
        OnBoardingFragment fragment = new OnBoardingFragment();
        fragment.setArguments(bundle);
        addFragment(R.id.fl_container, fragment, "OnBoardingFragment");
    }

    @Override
    public void openPrivacyPolicy() {
        setStatusBarColor(Localizer.getInstance(App.appContext).getColor(R.color.white), false);
        // The page is fetched asynchronously for "TERMS_CONDITION"; the loader stays up until the
        // staticPageData observer responds.
        showLoader();
        termsViewModel.loadStaticPage("TERMS_CONDITION");
    }

    /**
     * Requires r.getData() to be non-null; its title and URL open a StaticPageFragment on top of
     * the current one.
     */
    public static void showStaticPage(OnBoardingActivity activity, Result<StaticPageData> r) {
        activity.addFragment(R.id.fl_container, StaticPageFragment.newInstance(r.getData().getTitle(), r.getData().getUrl()), "StaticPageFragment");
    }

    @Override
    public void openTerms() {
        setStatusBarColor(Localizer.getInstance(App.appContext).getColor(R.color.white), false);
        // The URL is built locally from the stored base URL plus "user-service/privacy-policy", so
        // no loader or network call is needed here.
        addFragment(R.id.fl_container, StaticPageFragment.newInstance(getString(R.string.privacy_policy), PrefManager.getInstance().getBaseUrl() + "user-service/privacy-policy"), "StaticPageFragment");
    }

    public void openCreateProfile(String profileVia) {
        setStatusBarColor(Localizer.getInstance(App.appContext).getColor(R.color.white), false);
        // Always passes false for verifyLater, whatever the field holds.
        addFragment(R.id.fl_container, CreateProfileFragment.newInstance(profileVia, screen, false), "OnBoardingFragment");
    }

    @Override
    public void onUserLoggedIn(UserModel user, boolean isDataReturned) {
        this.isDataReturned = isDataReturned;
        completeLogin(user, false);
    }

    @Override
    public void onLoyaltyNumberAdded(LoyaltyAddNumberRequest loyaltyAddNumberRequest) {
        // The HomeFragment is found by tag in this activity's FragmentManager; if it is absent the
        // request is dropped. The API result is observed with the fragment's lifecycle.
        Fragment f = getSupportFragmentManager().findFragmentByTag("HomeFragment");
        if (f instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) f;
            homeFragment.loyaltyMemberViewModel.callAddNumberApi(loyaltyAddNumberRequest).observe(homeFragment, new HomeFragmentObserver(homeFragment, 1));
        }
    }

    public void onConsentChanged(boolean fromLogin) {
        // Result 102 is set in both cases; the activity finishes only when the change did not come
        // from login.
        setResult(102);
        if (!fromLogin)
            finishAfterTransition();
    }

    @Override
    public void onNavigationRequested(String fragment, boolean fromSave) {
        // An open AddNumberFragment is popped first; then any ProfileFragment is refreshed, and
        // after a save it also receives a new Event on profileUpdated plus onProfileUpdated.
        if (getSupportFragmentManager().findFragmentByTag("AddNumberFragment") != null) {
            clearBackStack();
        }
        Fragment profileFragment = getSupportFragmentManager().findFragmentByTag("ProfileFragment");
        if (profileFragment instanceof ProfileFragment) {
            ProfileFragment profileFragment1 = (ProfileFragment) profileFragment;
            profileFragment1.refreshProfile();
            if (fromSave) {
                profileFragment1.profileViewModel.profileUpdated.setValue(new Event<>(null));
                profileFragment1.onProfileUpdated();
            }
        }
    }

    public void onVerifyDone(boolean finishOnBoarding) {
    }

    public void onSkipped() {
    }

    public void openHomeActivity() {
        Intent i = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK clears the current task, this activity included, before
        // HomeActivity starts. Unlike finishOnboarding, no "source" extra and no logged-in flag
        // are set.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("is_login", true);
        if (getIntent() != null && getIntent().hasExtra("kfcare"))
            i.putExtra("kfcare", getIntent().getBooleanExtra("kfcare", false));
        else if (getIntent() != null && getIntent().hasExtra("notiCentre"))
            i.putExtra("notiCentre", getIntent().getBooleanExtra("notiCentre", false));
        startActivity(i);
    }

    public void completeLogin(UserModel user, boolean isGuest) {
        boolean fromOth = screen != null && screen.equalsIgnoreCase("CheckOutFragment");
        // The cart reload runs for every login, including guests, before any branch below.
        new CartSyncHelper(AppComponent.getInstance()).reloadCart();

        if (user == null) {
            if (isGuest) {
                openHomeActivity();
            } else
                finishOnboarding();
            return;
        }

        Credential.Builder builder;
        // getMedium must be non-null. Google users are identified by email with the Google account
        // type; all others by country code and phone, e.g. "91" and "5550100" give "91 - 5550100".
        if (user.getMedium().equalsIgnoreCase("GOOGLE")) {
            builder = new Credential.Builder(user.getEmail())
                    .setName(user.getName())
                    .setAccountType(IdentityProviders.GOOGLE);
        } else {
            builder = new Credential.Builder(user.getCountryCode() + " - " + user.getPhnNo())
                    .setName(user.getName());
        }
        Credential credential = builder.build();
        if (credential != null && credentialsClient != null) {
            // CredentialSaveListener takes over after the save; only when no client exists does
            // onboarding finish directly.
            credentialsClient.save(credential).addOnCompleteListener(new CredentialSaveListener(this));
        } else
            finishOnboarding();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // On each ACTION_DOWN while the profile form is shown, the currently focused view is
        // validated before the touch reaches its target; the event is always dispatched
        // afterwards.
        if (fragment instanceof CreateProfileFragment) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((CreateProfileFragment) fragment).validateField(getCurrentFocus());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void openEmailVerification(OTPRequestModel otpRequestModel, String email) {
        // Leaves the current screen first, then stacks the email screen; "EMAIL" is added only
        // when non-empty.
        onBackPressed();
        Bundle bundle = new Bundle();
        bundle.putParcelable("OTP_REQUEST_MODEL", otpRequestModel);
        if (!CartTextFormatter.isEmpty(email)) {
            bundle.putString("EMAIL", email);
        }
        EmailVerificationFragment fragment = new EmailVerificationFragment();
        fragment.setArguments(bundle);
        addFragment(R.id.fl_container, fragment, "EmailVerificationFragment");
    }

    @Override
    public void forwardPageEvent(int state) {
        // If no StaticPageFragment is found, the state is ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("StaticPageFragment");
        if (fragment instanceof StaticPageFragment)
            ((StaticPageFragment) fragment).onStateChanged(state);
    }

    /**
     * Only sets result 101; the caller decides when to finish.
     */
    public void setResultWithData() {
        Intent intent = new Intent();
        intent.putExtra("data", isDataReturned);
        intent.putExtra("ONBOARDING", isOnBoarding);
        if (getIntent() != null && getIntent().hasExtra("kfcare"))
            intent.putExtra("kfcare", getIntent().getBooleanExtra("kfcare", false));
        else if (getIntent() != null && getIntent().hasExtra("notiCentre"))
            intent.putExtra("notiCentre", getIntent().getBooleanExtra("notiCentre", false));
        setResult(101, intent);
    }

    @Override
    public void onBackClicked() {
        CommonUtils.hideKeyboard(this);
        // The red status bar is restored on every back click, before the branch is chosen.
        setStatusBarColor(Localizer.getInstance(App.appContext).getColor(R.color.red), false);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);

        // For a checkout onboarding on the root fragment, a returned result is set without
        // finishing; otherwise the whole back stack is popped.
        if (fragment instanceof OnBoardingFragment && screen != null && screen.equalsIgnoreCase("CheckOutFragment") && isOnBoarding) {
            boolean dataReturned = ((OnBoardingFragment) fragment).dataReturned;
            if (dataReturned) {
                isDataReturned = dataReturned;
                setResultWithData();
            } else
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finishAfterTransition();
        } else {
            // Pops back to and including the "OnBoardingFragment" entry, then replaces the
            // container with a fresh OnBoardingFragment that has no arguments.
            getSupportFragmentManager().popBackStack("OnBoardingFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            this.replaceFragment(R.id.fl_container, new OnBoardingFragment(), "OnBoardingFragment");
        }
    }

    public void startSmsRetriever() {
        // The retriever task is started on every call; only the receiver setup below is done once.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new TaskSuccessListener(10));
        task.addOnFailureListener(new TaskFailureListener(11));

        if (smsReceiver == null) {
            smsReceiver = new SmsBroadcastReceiver();
            // SMS results arrive through the receiver's LiveData, which is observed with this
            // activity's lifecycle.
            smsReceiver.smsLiveData.observe(this, new OrderHistoryObserver(this, 15));

            IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            // Play services (another app) sends the code, so from Android 13 the receiver is
            // registered as exported, for senders holding the SMS Retriever's send permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(smsReceiver, intentFilter);
            }
        }
    }
}
