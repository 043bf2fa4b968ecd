/*
 * Parcels two menu models built from JSON with Gson and checks that the copies keep the values
 * tested. The first is a bundle option with one image asset and three flags; the second is an item
 * with a spicy config.
 */
package com.torlevex.api.model.menu;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuParcelTest {

    @Test
    public void anOptionKeepsItsImageAndFlagsThroughAParcel() {
        // assets is a list of objects, and getImage on the copy yields the single asset's src.
        BundleProductOptions option = new Gson().fromJson("{\"id\":3,\"position\":2,\"isAddon\":1,\"isHidden\":1,"
                + "\"isSpicy\":1,\"assets\":[{\"src\":\"https://cdn.example/opt.png\"}]}", BundleProductOptions.class);
        Parcel parcel = Parcel.obtain();
        try {
            option.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            BundleProductOptions back = BundleProductOptions.CREATOR.createFromParcel(parcel);
            assertEquals("https://cdn.example/opt.png", back.getImage());
            assertEquals(1, back.getIsAddon());
            assertEquals(1, back.getIsHidden());
            assertEquals(1, back.getIsSpicy());
            // Compares the whole option, so a field the parcel drops or misorders fails here even
            // if the checks above pass.
            assertEquals(option, back);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void anItemKeepsItsSpicyConfigThroughAParcel() {
        // Only id and spicyOutConfig are set; the value 2 must come back from the parcel
        // unchanged.
        Item item = new Gson().fromJson("{\"id\":5,\"spicyOutConfig\":2}", Item.class);
        Parcel parcel = Parcel.obtain();
        try {
            item.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            assertEquals(2, Item.CREATOR.createFromParcel(parcel).getSpicyOutConfig());
        } finally {
            parcel.recycle();
        }
    }
}
