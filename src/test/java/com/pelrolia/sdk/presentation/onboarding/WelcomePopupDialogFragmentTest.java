/*
 * Initialises the loyalty preferences and Firebase events, points the base URL at a port with no
 * server, then shows WelcomePopupDialogFragment in an AppCompatActivity with member details
 * holding only an id. After running pending transactions and idling the main looper it checks that
 * the dialog is showing with the plain title and the wait text.
 */
package com.pelrolia.sdk.presentation.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.pelrolia.sdk.R;
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents;
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager;
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The welcome popup of a new member whose enrolment answer carries no name and no points yet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomePopupDialogFragmentTest {

    @Test
    public void aNewMemberWithoutPointsOrNameGetsThePlainTitleAndTheWaitPanel() {
        LoyaltyPrefManager prefs = LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager();
        prefs.initPelroliaPreferenceManager(RuntimeEnvironment.getApplication());
        FirebaseLoyaltyEvents.INSTANCE.initLoyaltyFirebaseSdk(RuntimeEnvironment.getApplication()); // as LoyaltySdkManager.init
        prefs.saveBaseUrl("http://127.0.0.1:1/"); // the profile poll finds no server
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because setup runs onCreate, where the activity's theme is
        // applied.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        Bundle args = new Bundle();
        // The member model holds only an id, so its name and point fields stay unset; the argument
        // keys must match the ones the fragment reads.
        args.putParcelable("MEMBER_DETAILS", new Gson().fromJson("{\"id\":\"m-1\"}", LoyaltyMemberDetailModel.class));
        // false marks the member as not already registered.
        args.putBoolean("IS_ALREADY_REGISTER_USER", false);
        WelcomePopupDialogFragment popup = new WelcomePopupDialogFragment();
        popup.setArguments(args);
        popup.show(activity.getSupportFragmentManager(), "WelcomePopupDialogFragment");
        // show only queues the transaction; executing it attaches the fragment and creates its
        // dialog before the assertions.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(popup.getDialog().isShowing());
        assertEquals("Nicely done", popup.mBinding.tvTitle.getText().toString());
        assertEquals("Please wait for few moments", popup.mBinding.tvNoPointDesc.getText().toString());
    }
}
