/*
 * Runs as a Robolectric test class: before the test it starts BackendServer on a free port, copies
 * its document writes into Firestore and puts its URL into the app and loyalty base URL
 * properties. The launch test then picks an activity by the launch property, starts it, lets the
 * main looper and backend threads run for a while, and prints the visible text of the activity
 * window and of any showing dialog as an indented tree.
 */
package com.sydevan.me;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import stubs.backend.BackendServer;

/**
 * Not a test: the README's start command. Starts the replacement backend, points the app at it, starts App with
 * the activity that -Dlaunch names (splash: the launcher SplashActivity; home: HomeActivity) and prints what the
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class AppLauncher {

    /**
     * Shared by the class-level setup and teardown, so one server serves the whole run.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Retrofit hands callbacks to the main thread as on a device (it picks that platform from java.vm.name; see Jobs)
        String vm = System.getProperty("java.vm.name");
        // Creating a builder while the property says Dalvik is what settles the platform;
        // restoring the property right after keeps other code from seeing the changed name.
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        // Port 0 lets the server choose a free port, which baseUrl() then reports.
        backend = BackendServer.start(0);
        // Every document the backend writes is also set at the same path in Firestore, so app code
        // reading Firestore sees it.
        backend.onDocumentWrite((path, doc) -> FirebaseFirestore.getInstance().document(path).set(doc));
        // Both URLs are set before any activity starts, so the first requests already go to the
        // local backend.
        System.setProperty("app.base.url", backend.baseUrl());
        System.setProperty("loyalty.base.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void launch() throws Exception {
        // Any value other than home, including an absent property, starts the splash screen.
        String name = "home".equals(System.getProperty("launch"))
                ? "com.sydevan.me.ui.home.HomeActivity" : "com.sydevan.me.ui.onboarding.splash.SplashActivity";
        Class<? extends Activity> screen;
        // A class that cannot be found ends the run with a message instead of a test failure.
        try {
            screen = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("== " + name + " is not in the build yet (see left-out.txt)");
            return;
        }
        if (screen.getSimpleName().equals("HomeActivity")) { // behind the splash the user has let the app locate them
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        Intent intent = new Intent(App.appContext, screen);
        // setup drives the activity through create, start and resume and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        for (int i = 0; i < 50; i++) { // the backend's answers arrive and the screen's delayed steps run
            // 50 rounds of 100 ms looper time give the screen about 5 s of scheduled main-thread
            // work, while the 20 ms real sleeps, about 1 s in all, give the backend threads time
            // to answer.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Activity activity = controller.get();
        System.out.println("== " + activity.getClass().getSimpleName() + " (backend " + backend.baseUrl() + ")");
        print(activity.getWindow().getDecorView(), "");
        // The latest dialog can be null when none was shown, or already dismissed, hence both
        // checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    /**
     * A view that is not visible ends the walk for its whole subtree; text views with empty text
     * print nothing, and each level of children is indented by two more spaces.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
