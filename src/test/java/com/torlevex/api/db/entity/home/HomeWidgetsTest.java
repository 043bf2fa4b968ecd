package com.torlevex.api.db.entity.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlevex.api.model.homeresponse.HomeJsonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    /** A widget not yet given its home data compares as unequal to one that has it, and equal to another such widget. */
    @Test
    public void aWidgetWithoutHomeDataComparesWithoutThrowing() {
        HomeWidgets withData = new HomeWidgets();
        withData.setHomeWidget(new HomeJsonData());

        assertFalse(new HomeWidgets().equals(withData));
        assertTrue(new HomeWidgets().equals(new HomeWidgets()));
    }
}
