/*
 * Gates app launch on a root check, then routes the user to the right first screen. On a rooted
 * device it shows a dialog that cannot be dismissed, and its only button closes the activity.
 * Otherwise onCreate builds the view models, resets user data on first run and starts the loyalty
 * config request. loadLoyaltyConfigAndPlay then either plays the festive Lottie animation, whose
 * end leads to startNextScreen, or calls startNextScreen at once. startNextScreen sends a
 * logged-in user through onWelcomeDismissed to HomeActivity or deep-link resolution, and shows
 * SplashVideoFragment to everyone else. The fragments then call back into the host methods below
 * to navigate onward.
 */
package com.sydevan.me.ui.onboarding.splash;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.feedback.ActivityEventListener;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.StaticPageFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;
import com.pelrolia.sdk.data.remote.ApiManager;
import com.pelrolia.sdk.data.repository.LottieRepositoryImpl;
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl;
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse;
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase;
import com.pelrolia.sdk.domain.use_case.lottie.LottieUseCase;
import com.pelrolia.sdk.presentation.config.PelroliaConfigViewModel;
import com.pelrolia.sdk.presentation.lottie.LottieViewModel;
import com.torlevex.api.model.DeeplinkAction;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.static_page.StaticPageData;
import com.torlevex.api.repo.DPODAdpRepo;
import com.torlevex.api.repo.DeepLinkAdpRepo;
import com.torlevex.permissionutil.constants.PermissionConstant;
import com.scottyab.rootbeer.RootBeerNative;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

import app.core.data.util.tracking.analytics.AddressHolder;
import app.core.data.util.tracking.analytics.AnalyticsLogger;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BannerObserver;
import app.core.data.util.tracking.analytics.BaseActivity;
import app.core.data.util.tracking.analytics.BuilderUtils;
import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.CartSyncHelper;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.ConcatUtils;
import app.core.data.util.tracking.analytics.ConfigRepositoryWrapper;
import app.core.data.util.tracking.analytics.DeeplinkCallback;
import app.core.data.util.tracking.analytics.DeeplinkResultObserver;
import app.core.data.util.tracking.analytics.DialogClickListener;
import app.core.data.util.tracking.analytics.HomeResultObserver;
import app.core.data.util.tracking.analytics.HomeViewModel;
import app.core.data.util.tracking.analytics.LottieAnimatorListener;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.MainViewModelFactory;
import app.core.data.util.tracking.analytics.MenuConfigCallback;
import app.core.data.util.tracking.analytics.NavigationCallbacks;
import app.core.data.util.tracking.analytics.TermsViewModelFactory;
import app.core.data.util.tracking.analytics.PermissionHelper;
import app.core.data.util.tracking.analytics.JsonLoader;
import app.core.data.util.tracking.analytics.TermsRepository;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.RootConstants;
import app.core.data.util.tracking.analytics.RootDetector;
import app.core.data.util.tracking.analytics.RootLog;
import app.core.data.util.tracking.analytics.ScrollListener;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.TermsResultObserver;
import app.core.data.util.tracking.analytics.TermsViewModel;
import app.core.data.util.tracking.analytics.UserRepository;
import app.core.data.util.tracking.analytics.UserSessionHolder;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hosts the splash video and static page fragments, and receives their navigation callbacks
 * through the implemented interfaces.
 */
public class SplashActivity extends BaseActivity implements SplashVideoFragment.SplashVideoHost, StaticPageFragment.StaticPageHost, NavigationCallbacks, ScrollListener {
    public static final int NO_FLAG = 0;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieAnimationView;
    /**
     * Holds the complete incoming link, query included, as last passed to handleDeepLink.
     */
    public String pendingUrl = "";
    public MainViewModel mainViewModel;
    public HomeViewModel homeViewModel;
    public PelroliaConfigViewModel loyaltyConfigViewModel;
    public LottieViewModel lottieViewModel;
    /**
     * Holds the animation JSON read from local storage in onCreate. When it is empty, the view
     * gets no animation and the festive playback path is skipped.
     */
    public String lottieFileContent;
    public TermsViewModel termsViewModel;
    public AppCompatImageView splashBackground;

    /**
     * Stops the Lottie view, then continues with startNextScreen. The null check matters because
     * ButterKnife binds this view only on the non-rooted branch of onCreate.
     */
    public static void onLottieAnimationEnd(SplashActivity activity) {
        LottieAnimationView lottieAnimationView = activity.lottieAnimationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        activity.startNextScreen();
    }

    /**
     * Adds a StaticPageFragment into the container under the tag that forwardPageEvent looks up.
     * The result's data must be a StaticPageData, or the casts throw ClassCastException.
     */
    public static void showStaticPage(SplashActivity activity, Result result) {
        activity.addFragment(R.id.fl_container,
                StaticPageFragment.newInstance(((StaticPageData) result.getData()).getTitle(),
                        ((StaticPageData) result.getData()).getUrl()), "StaticPageFragment");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Looked up directly because the ButterKnife binding further down runs only when the
        // device is not rooted.
        splashBackground = (AppCompatImageView) findViewById(R.id.iv_splash_bg);
        if (isDeviceRooted()) {
            splashBackground.setVisibility(View.VISIBLE);
            String dialogHeader = getString(R.string.oops);
            String dialogMessage = getString(R.string.rooted_device_msg);
            String positiveBtnTxt = getString(R.string.exit);
            // Both callbacks finish the activity, so a rooted device can leave the splash screen
            // only by closing it.
            DialogHelper.DialogActionListener dialogActionListener = new DialogHelper.DialogActionListener() {
                @Override
                public final void onPositive() {
                    SplashActivity.this.finish();
                }

                @Override
                public final void onNegative() {
                    SplashActivity.this.finish();
                }
            };
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_rooted_view);
            dialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogTheme;
            TextView headerView = (AppCompatTextView) dialog.findViewById(R.id.tv_dialog_header);
            TextView messageView = (AppCompatTextView) dialog.findViewById(R.id.tv_dialog_msg);
            AppCompatTextView positiveButton = (AppCompatTextView) dialog.findViewById(R.id.btn_positive);
            headerView.setText(dialogHeader);
            messageView.setText(dialogMessage);
            positiveButton.setText(positiveBtnTxt);
            positiveButton.setOnClickListener(new DialogClickListener(2, dialog, dialogActionListener));
            // Neither a touch outside nor the back key closes the dialog, so the button is the
            // only exit.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {

            splashBackground.setVisibility(View.GONE);
        // Lays the content out behind the status and navigation bars so the splash fills the whole
        // screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Binds flContainer and lottieAnimationView. Everything below relies on these views being
        // bound.
        ButterKnife.bind(this);

        // The main, home and terms view models come from ViewModelProvider with their factories,
        // so they are retained across configuration changes.
        MainViewModelFactory mainViewModelFactory = new MainViewModelFactory(new UserRepository(AppComponent.getInstance()));
        mainViewModel = new ViewModelProvider(this, mainViewModelFactory).get(MainViewModel.class);
        ConfigRepositoryWrapper configRepositoryWrapper = new ConfigRepositoryWrapper(new AddressHolder(AppComponent.getInstance()));
        homeViewModel = new ViewModelProvider(this, configRepositoryWrapper).get(HomeViewModel.class);
        TermsViewModelFactory repositoryProvider = new TermsViewModelFactory(new TermsRepository(AppComponent.getInstance()));
        termsViewModel = new ViewModelProvider(this, repositoryProvider).get(TermsViewModel.class);
        // The loyalty and Lottie view models are constructed directly rather than through
        // ViewModelProvider, so each onCreate gets fresh instances.
        LoyaltyConfigRepositoryImpl loyaltyConfigRepository = new LoyaltyConfigRepositoryImpl(ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService());
        ConfigUseCase configUseCase = new ConfigUseCase(loyaltyConfigRepository);
        loyaltyConfigViewModel = new PelroliaConfigViewModel(configUseCase);
        LottieRepositoryImpl lottieRepository = new LottieRepositoryImpl(ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService());
        LottieUseCase lottieUseCase = new LottieUseCase(lottieRepository);
        lottieViewModel = new LottieViewModel(lottieUseCase);
        // Clears any pending deep link left over from an earlier launch before a new one can be
        // resolved.
        mainViewModel.repos.appComponent.prefManager.setPendingDeepLink("");
        mainViewModel.setScreenName("Splash");
        // Observers are attached before any request starts, so deep-link and static-page results
        // that arrive later are delivered to this activity.
        mainViewModel.deeplinkData.observe(this, new HomeResultObserver(this));
        termsViewModel.staticPageData.observe(this, new TermsResultObserver(this));
        // A missing "app_version" key reads as -1 and marks a first run. In that case the code
        // stores 77, logs the user out, clears their data and records an automatic logout event.
        if (PrefManager.getInstance().preferences.getInt("app_version", -1) == -1) {
            PrefManager.getInstance().preferences.edit().putInt("app_version", 77).apply();
            PrefManager.getInstance().setLoggedIn(false);
            PrefManager.getInstance().clearUserData();
            AnalyticsLogger.logAuthEvent("UserLoggedOut", "auto", "Splash");
        }
        // Reads the animation JSON from a file whose name is derived from the stored
        // "LOTTIE_FILE_NAME" preference.
        lottieFileContent = JsonLoader.readJson(CommonUtils.getFileName(PrefManager.getInstance().preferences.getString("LOTTIE_FILE_NAME", "")), App.context);
        // The animation is loaded, and the failure listener attached, only when the file yielded
        // content. The animator listener on the next step is added in every case.
        if (!CartTextFormatter.isEmpty(lottieFileContent)) {
            lottieAnimationView.setFailureListener(new ActivityEventListener(this, 1));
            lottieAnimationView.setAnimationFromJson(lottieFileContent, CommonUtils.getFileName(PrefManager.getInstance().preferences.getString("LOTTIE_FILE_NAME", "")));
        }
        lottieAnimationView.addAnimatorListener(new LottieAnimatorListener(this));
        applyLanguage(PrefManager.getLanguage());
            // May reach startNextScreen synchronously, before the price config and app config
            // requests on the following lines have started.
            loadLoyaltyConfigAndPlay();
        homeViewModel.loadPriceConfig();
        mainViewModel.refreshAppConfig();
        // On Android 13 and later, asks for the notification permission with request code 103 when
        // it has not already been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionConstant.PermissionType permissionType = PermissionConstant.PermissionType.NOTIFICATION;
            if (!PermissionHelper.hasPermission(this, permissionType)) {
                PermissionHelper.requestPermission(this, permissionType, 103);
            }
        }
    }
       }

    // Root detection: known root apps, su/magisk binaries, dangerous props, rw system mounts, test-keys and the native check.
    private boolean isDeviceRooted() {
        // Any known root-management app installed counts as rooted at once.
        RootDetector rootDetector = new RootDetector(this);
        List<String> rootAppsPackages = Arrays.asList(RootConstants.KNOWN_ROOT_APPS_PACKAGES);
        if (rootDetector.isAnyPackageFromListInstalled(new ArrayList<>(rootAppsPackages))) {
            return true;
        }
        ArrayList<String> dangerousAppsPackages = new ArrayList<>();
        dangerousAppsPackages.addAll(Arrays.asList(RootConstants.KNOWN_DANGEROUS_APPS_PACKAGES));
        // Next come the listed dangerous apps and a su binary; either one ends the check with
        // true.
        if (rootDetector.isAnyPackageFromListInstalled(dangerousAppsPackages) || RootDetector.checkForBinary("su")) {
            return true;
        }

        // getprop prints lines shaped like "[ro.secure]: [0]", so each bad value is wrapped in
        // brackets before matching. For example, that line contains "ro.secure" and "[0]" and is
        // flagged.
        HashMap<String, String> dangerousProps = new HashMap<>();
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");
        String[] propLines;
        Process propProcess = null;
        Scanner propScanner = null;
        try {
            propProcess = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = propProcess.getInputStream();
            if (inputStream != null) {
                propScanner = new Scanner(inputStream);
                // The "\A" delimiter makes Scanner return the whole output as one token. Empty
                // output throws NoSuchElementException, which is caught and treated as no property
                // lines.
                propLines = propScanner.useDelimiter("\\A").next().split("\n");
            } else {
                propLines = null;
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
            propLines = null;
        } finally {
            if (propScanner != null) {
                propScanner.close();
            }
            if (propProcess != null) {
                propProcess.destroy();
            }
        }
        boolean dangerousPropFound = false;
        if (propLines != null) {
            // Scans every line without stopping early, so each matching property is logged before
            // the single result is used.
            for (String line : propLines) {
                for (String key : dangerousProps.keySet()) {
                    if (line.contains(key)) {
                        String badValue = ConcatUtils.concat("[", dangerousProps.get(key), "]");
                        if (line.contains(badValue)) {
                            RootLog.verbose(key + " = " + badValue + " detected!");
                            dangerousPropFound = true;
                        }
                    }
                }
            }
        }
        if (dangerousPropFound) {
            return true;
        }

        String[] mountLines;
        Process mountProcess = null;
        Scanner mountScanner = null;
        try {
            mountProcess = Runtime.getRuntime().exec("mount");
            InputStream inputStream = mountProcess.getInputStream();
            if (inputStream != null) {
                mountScanner = new Scanner(inputStream);
                // Reads the full mount table the same way as the property output.
                mountLines = mountScanner.useDelimiter("\\A").next().split("\n");
            } else {
                mountLines = null;
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
            mountLines = null;
        } finally {
            if (mountScanner != null) {
                mountScanner.close();
            }
            if (mountProcess != null) {
                mountProcess.destroy();
            }
        }
        boolean rwPathFound = false;
        if (mountLines != null) {
            for (String line : mountLines) {
                // A mount line such as "/dev/block/dm-0 on /system type ext4 (rw,seclabel)" splits
                // into at least six fields. Index 2 is the mount point ("/system") and index 5
                // holds the options ("(rw,seclabel)").
                String[] args = line.split(" ");
                // Lines with fewer than six fields are logged and skipped instead of being
                // indexed.
                if (args.length < 6) {
                    RootLog.error("Error formatting mount line: ".concat(line));
                } else {
                    String mountPoint = args[2];
                    String mountOptions = args[5];
                    String[] notWritablePaths = RootConstants.PATHS_THAT_SHOULD_NOT_BE_WRITABLE;
                    // Compares the mount point against each of the first seven entries of the
                    // protected-path array, so that array needs at least seven entries.
                    for (int index = 0; index < 7; index++) {
                        String path = notWritablePaths[index];
                        if (mountPoint.equalsIgnoreCase(path)) {
                            // Strips the parentheses so "(rw,seclabel)" splits into "rw" and
                            // "seclabel". The "rw" option then flags the path.
                            mountOptions = mountOptions.replace("(", "").replace(")", "");
                            String[] options = mountOptions.split(",");
                            for (String option : options) {
                                if (option.equalsIgnoreCase("rw")) {
                                    RootLog.verbose(path + " path is mounted with rw permissions! " + line);
                                    rwPathFound = true;
                                    // Leaves only the option loop. The remaining protected paths
                                    // and mount lines are still checked.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (rwPathFound) {
            return true;
        }

        String buildTags = Build.TAGS;
        // A build tagged with "test-keys" was signed with test keys rather than release keys, and
        // it counts as rooted.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        Process process = null;
        boolean suFound;
        try {
            // Any line of output from "which su" means su is on the PATH. Any Throwable, including
            // a missing "which" command, counts as not found.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            InputStream inputStream = process.getInputStream();
            InputStreamReader reader = new InputStreamReader(inputStream);
            suFound = new BufferedReader(reader).readLine() != null;
        } catch (Throwable e) {
            suFound = false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        if (suFound) {
            return true;
        }

        boolean nativeRootFound;
        RootBeerNative rootBeerNative = new RootBeerNative();
        // When the native library is absent, the native result is false, but the magisk binary
        // check on the return line still runs.
        if (!rootBeerNative.wasNativeLibraryLoaded()) {
            RootLog.error("We could not load the native library to test for root");
            nativeRootFound = false;
        } else {
            String[] paths = RootConstants.getPaths();
            int length = paths.length;
            // Builds one candidate su path for each directory returned by RootConstants.getPaths,
            // to be probed natively.
            String[] suPaths = new String[length];
            for (int index = 0; index < length; index++) {
                suPaths[index] = BuilderUtils.append(new StringBuilder(), paths[index], "su");
            }
            try {
                rootBeerNative.setLogDebugMessages(true);
                // A positive count from the native probe means at least one candidate path exists.
                // A link error at call time counts as no finding.
                nativeRootFound = rootBeerNative.checkForRoot(suPaths) > 0;
            } catch (UnsatisfiedLinkError e) {
                nativeRootFound = false;
            }
        }
        return nativeRootFound || RootDetector.checkForBinary("magisk");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public final void startNextScreen() {
        // The user counts as logged in only when "IS_LOGGED_IN" is set and the session has not
        // expired. Otherwise the non-logged-in branch runs.
        SharedPreferences preferences = mainViewModel.repos.appComponent.prefManager.preferences;
        int storeId = 0;
        if (preferences.getBoolean("IS_LOGGED_IN", false) && !mainViewModel.isSessionExpired()) {
            // Posts to the current thread's looper so that syncUser and the navigation in
            // onWelcomeDismissed run after the current message finishes.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    mainViewModel.syncUser();
                    onWelcomeDismissed();
                }
            });
        } else {
            Bundle bundle = getIntent().getBundleExtra("data");
            // With no intent data, String.valueOf gives "null". That passes the emptiness check,
            // but the host check then fails and the branch falls through.
            String uri = String.valueOf(getIntent().getData());
            if (!CartTextFormatter.isEmpty(uri) && uri.contains("links.store.example")) {
                handleDeepLink(uri);
            } else if (bundle != null && bundle.containsKey("deepLinkData")) {
                SplashVideoFragment splashVideoFragment = new SplashVideoFragment();
                splashVideoFragment.setArguments(bundle);
                setRootFragment(R.id.fl_container, splashVideoFragment, "SplashVideoFragment");
            } else {
                setRootFragment(R.id.fl_container, new SplashVideoFragment(), "SplashVideoFragment");
            }
            AddressHolder repos = homeViewModel.stateHolder;
            PriceConfigModel priceConfig = repos.getPriceConfig();
            // A menu config is fetched only when the stored price config is missing or fails
            // CartSyncHelper validation.
            if (priceConfig == null || !CartSyncHelper.isPriceConfigValid(priceConfig)) {
                AppComponent baseComponent = repos.appComponent;
                SavedAddress address = baseComponent.prefManager.getSavedAddress();
                // Prefers the saved store's id, then the id from the saved address. With no saved
                // address, storeId stays 0.
                if (address != null && address.getStore() != null) {
                    storeId = address.getStore().getStoreId();
                } else if (address != null && address.getAddress() != null) {
                    storeId = address.getAddress().getStoreId();
                }
                new DPODAdpRepo(baseComponent.adpDataManager).hitMenuConfigApi(storeId, repos.getAddressQuery(address), new MenuConfigCallback(homeViewModel));
            }
        }
    }

    public final void handleDeepLink(String uri) {
        String reattachUrl = null;
        // Only links on the app's own host are logged and stripped of their query. Other strings
        // go straight to the trailing-slash step.
        if (uri.contains("links.store.example")) {
            pendingUrl = uri;
            Bundle bundle = BundleFactory.bundleOf("EventCategory", "app_open");
            // The analytics action is capped at 100 characters. A 150-character link is logged as
            // its first 100 characters.
            if (uri.length() > 100)
                bundle.putString("EventAction", uri.substring(0, 100));
            else
                bundle.putString("EventAction", uri);
            AnalyticsLogger.logEvent("App_Indexing", "Splash", bundle);
            Uri url = Uri.parse(uri);
            // reattachParams must equal "true", ignoring case. The full link with its query is
            // then kept and passed to the result observer as reattachUrl.
            if (url.getQueryParameter("reattachParams") != null && !CartTextFormatter.isEmpty(url.getQueryParameter("reattachParams"))) {
                String reattachParams = url.getQueryParameter("reattachParams");
                if (reattachParams != null)
                    if (reattachParams.equalsIgnoreCase("true")) {
                        reattachUrl = uri;
                    }
            }

            // Drops the query, so ".../offers/?ref=1" becomes ".../offers/". The next step removes
            // one trailing slash, giving ".../offers".
            if (uri.contains("?")) {
                uri = uri.substring(0, uri.indexOf("?"));
                Log.d("URL", uri);
            }
        }
        // Expects a non-empty uri. Both callers in this class pass only strings that contain the
        // link host.
        if (uri.substring(uri.length() - 1).equalsIgnoreCase("/")) {
            uri = uri.substring(0, uri.lastIndexOf("/"));
        }
        MainViewModel viewModel = mainViewModel;
        // Each call creates a new live data that the repository callback fills. It is added as a
        // source of deeplinkData, which the HomeResultObserver registered in onCreate watches.
        ResultLiveData deeplinkResult = new ResultLiveData<>();
        new DeepLinkAdpRepo(AppComponent.getInstance().adpDataManager).getDeeplinkUrl(uri, new DeeplinkCallback(deeplinkResult));
        viewModel.deeplinkData.addSource(deeplinkResult, new DeeplinkResultObserver(viewModel, reattachUrl));
    }

    public final void loadLoyaltyConfigAndPlay() {
        // Prepares the session before the config request, which uses the country code from the
        // same view model.
        mainViewModel.repos.prepareSession();
        loyaltyConfigViewModel.callConfigApi("kfc", mainViewModel.getCountryCode()).observe(this, new Observer<LoyaltyConfigResponse>() {
            @Override
            public final void onChanged(LoyaltyConfigResponse configResponse) {
                // Continues only with a response, a config for the current language and a Lottie
                // view model. The welcome popup animation is fetched only for loyalty users whose
                // popup has a non-empty key and the "LOTTIE" media type.
                if (configResponse != null) {
                    if (configResponse.getLocalizedConfig(PrefManager.getLanguage()) != null)
                        if (lottieViewModel != null) {
                            if (loyaltyConfigViewModel.isLoyaltyUser()) {
                                if (configResponse.getLocalizedConfig(PrefManager.getLanguage()).getWelcomePopUpData() != null)
                                    if (!CartTextFormatter.isEmpty(configResponse.getLocalizedConfig(PrefManager.getLanguage()).getWelcomePopUpData().getLottieKey()))
                                        if ("LOTTIE".equalsIgnoreCase(configResponse.getLocalizedConfig(PrefManager.getLanguage()).getWelcomePopUpData().getMediaType()))
                                            lottieViewModel.callLottieApi(configResponse.getLocalizedConfig(PrefManager.getLanguage()).getWelcomePopUpData().getLottieKey(), App.context);
                            }
                            // Runs for every response that has a config for the current language,
                            // whether or not the user is a loyalty user.
                            onLoyaltyConfigLoaded(configResponse);
                        }
                }
            }
        });
        UserSessionHolder repos = mainViewModel.repos;
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences preferences = repos.appComponent.prefManager.preferences;
        // The Eid animation is only played inside its configured time window.
        boolean isEidFestEnable = currentTimeMillis > preferences.getLong("EID_LOTTIE_START_TIME", 1596052800000L)
                && System.currentTimeMillis() < preferences.getLong("EID_LOTTIE_END_TIME", 1596398399000L);
        if (isEidFestEnable) {
            long shownTime = preferences.getLong("EID_SPLASH_SHOWN_TIME", 0L);
            boolean canShowAnimation;
            // A stored time of 0 means the animation has never been shown, so it is allowed.
            if (shownTime > 0L) {
                // Once the 24 passed to CommonUtils.isCacheExpired has elapsed since the last
                // showing, the play counter resets to 0 and playback is allowed.
                if (CommonUtils.isCacheExpired(24, shownTime)) {
                    preferences.edit().putInt("LOTTIE_FREQUENCY", 0).apply();
                    canShowAnimation = true;
                } else {
                    // Within that period, playback is allowed while the counter is below
                    // "LOTTIE_FREQ_DAYS", whose default is 1. For example, after one showing the
                    // count is 1, and 1 < 1 is false, so the animation is skipped.
                    canShowAnimation = preferences.getInt("LOTTIE_FREQUENCY", 0) < preferences.getInt("LOTTIE_FREQ_DAYS", 1);
                }
            } else {
                canShowAnimation = true;
            }
            // Playback also needs loaded JSON. The code records the time and increments the
            // counter before playing, then returns, so the next screen follows the animation end
            // rather than the call below.
            if (canShowAnimation && !CartTextFormatter.isEmpty(lottieFileContent)) {
                preferences.edit().putLong("EID_SPLASH_SHOWN_TIME", System.currentTimeMillis()).apply();
                preferences.edit().putInt("LOTTIE_FREQUENCY", preferences.getInt("LOTTIE_FREQUENCY", 0) + 1).apply();
                lottieAnimationView.playAnimation();
                return;
            }
        }
        // Reached outside the festive window, when the limit is hit or when no JSON was loaded.
        startNextScreen();
    }

    @Override
    public final void onLoyaltyConfigLoaded(LoyaltyConfigResponse loyaltyConfigResponse) {

        if (loyaltyConfigResponse != null) {
            if (loyaltyConfigResponse.getLocalizedConfig(mainViewModel.getLanguage()) != null && loyaltyConfigResponse.getLocalizedConfig(mainViewModel.getLanguage()).getHomeWidgetImage() != null && !CartTextFormatter.isEmpty(loyaltyConfigResponse.getLocalizedConfig(mainViewModel.getLanguage()).getHomeWidgetImage().getMediaType()))
                if (loyaltyConfigResponse.getLocalizedConfig(mainViewModel.getLanguage()).getHomeWidgetImage().getMediaType().equalsIgnoreCase("LOTTIE")) {
                    String imageLottieFileKey = loyaltyConfigResponse.getLocalizedConfig(mainViewModel.getLanguage()).getHomeWidgetImage().getLoggedInImg();
                    if (lottieViewModel != null && !CartTextFormatter.isEmpty(imageLottieFileKey)) {
                        lottieViewModel.callLottieApi(imageLottieFileKey, App.context);
                    }
                    imageLottieFileKey = loyaltyConfigResponse.getLocalizedConfig(mainViewModel.getLanguage()).getHomeWidgetImage().getNonLoggedInImg();
                    if (lottieViewModel != null && !CartTextFormatter.isEmpty(imageLottieFileKey)) {
                        lottieViewModel.callLottieApi(imageLottieFileKey, App.context);
                    }
                }
        }
    }

    @Override
    public final void forwardPageEvent(int state) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("StaticPageFragment");
        if (fragment instanceof StaticPageFragment) {
            ((StaticPageFragment) fragment).onStateChanged(state);
        }
    }

    @Override
    public final void onConnectivityChanged(boolean connected) {

    }

    @Override
    public final void onCountryDialogDone() {
        mainViewModel.refreshAppConfig();
        mainViewModel.repos.prepareSession();
        if (PrefManager.getInstance().preferences.getInt("IS_PELROLIA_ENABLED", 0) == 1) {
            if (loyaltyConfigViewModel != null) {
                loyaltyConfigViewModel.callConfigApi("kfc", mainViewModel.getCountryCode()).observe(this, new BannerObserver(this, 14));
            }
        }
        homeViewModel.loadPriceConfig();
    }

    @Override
    public final void onFragmentDismissed() {

    }

    @Override
    public final void onDeepLinkOpened(Bundle bundle) {
        // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity rather than stacking
        // a new one. finishAffinity then closes this activity and the ones below it in the same
        // affinity.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("deepPickUpHome", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        ActivityCompat.finishAffinity(this);
    }

    @Override
    public final void onLoginClicked() {
        startActivity(new Intent(this, OnBoardingActivity.class));
        SplashActivity.this.finishAfterTransition();
    }

    @Override
    public final void onTermsClicked() {
        // The loader stays up until the staticPageData observer registered in onCreate receives
        // the result.
        showLoader();
        termsViewModel.loadStaticPage("TERMS_CONDITION");
    }

    @Override
    public final void onLanguageChosen(String link, boolean countryChange) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setData(Uri.parse(link));
        startActivity(intent);
        // A country change closes every activity in the affinity. A plain language change closes
        // only this screen.
        if (countryChange) {
            ActivityCompat.finishAffinity(this);
        } else
            SplashActivity.this.finishAfterTransition();
    }

    @Override
    public final void navigateBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops the most recent fragment transaction, such as a static page added over the video
        // fragment.
        fragmentManager.popBackStack();
    }
    @Override
    public final void onWelcomeDismissed() {
        final Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            final Uri data = intent.getData();
            if (data != null) {
                String uri = String.valueOf(data);
                if (uri.contains("links.store.example"))
                    handleDeepLink(uri);
                else {
                    DeeplinkAction deeplinkAction = new DeeplinkAction();
                    // Any other link containing "menu" opens the home screen with a MENU action.
                    // Every other link gets a HOME action.
                    if (uri.contains("menu")) {
                        deeplinkAction.setAction("MENU");
                        Intent intent2 = new Intent(this, HomeActivity.class)
                                .putExtra("redirect_action", deeplinkAction);
                        startActivity(intent2);
                    } else {
                        deeplinkAction.setAction("HOME");
                        Intent intent2 = new Intent(this, HomeActivity.class)
                                .putExtra("redirect_action", deeplinkAction);
                        startActivity(intent2);
                    }
                    finishAfterTransition();
                }
            }
        } else {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            // A reorder launch is forwarded to HomeActivity only when the "REORDER_DATA" extra is
            // present. Otherwise the home screen opens plainly.
            if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("REORDER_ACTION")) {
                if (intent.getExtras() != null) {
                    if (intent.getExtras().containsKey("REORDER_DATA")) {
                        homeIntent.setAction("REORDER_ACTION");
                        homeIntent.putExtra("REORDER_DATA", intent.getExtras().getString("REORDER_DATA"));
                    }
                }
            }
            startActivity(homeIntent);
            finishAfterTransition();
        }
    }
}
