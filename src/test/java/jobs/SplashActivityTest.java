package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.kfc.oman.R;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** These machines have an su binary, so the start stops at the root check's exit dialog, whose Exit, tapped,
     *  closes the app. */
    @Test
    public void aRootedDeviceGetsOnlyTheExitDialog() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_dialog_msg);
        assertEquals(activity.getString(R.string.rooted_device_msg), message.getText().toString());
        // nothing else is set up or opened
        assertNull(activity.mainViewModel);
        assertNull(shadowOf(activity).getNextStartedActivity());

        Jobs.tap(dialog.findViewById(R.id.btn_positive));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
