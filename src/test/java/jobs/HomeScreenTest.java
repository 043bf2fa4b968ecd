package jobs;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.kfc.oman.R;
import com.sydevan.me.ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J6 on the screen: the home fragment loads the menu config, then shows the widgets that the backend serves. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class HomeScreenTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    @Test
    public void homeShowsTheBackendsWidgets() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        int shown = Jobs.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the screen's delayed steps run as time passes
            return home.homeAdapter.getItemCount() > 0 ? home.homeAdapter.getItemCount() : null;
        });
        assertEquals(7, shown); // the seven widgets of stubs/backend/data/home.json
    }
}
