package jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job tests that open the app's screens against the one replacement backend, each test from a fresh App. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // own sandbox: Retrofit set up as on a device (Jobs.backend)
abstract class ScreenJobTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    @Before
    public void freshApp() throws Exception {
        Jobs.freshApp();
    }

    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }
}
