/*
 * Binds a single bundle item, parsed from JSON, through OrderDetailAdapter. It checks that the
 * holder hides its customisation text when the item is a default bundle with an empty editDesc
 * list.
 */
package com.sydevan.me.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailAdapterTest {

    @Test
    public void defaultBundleWithoutCustomisationHidesItsText() {
        // The item is a raw JsonObject, which is the type setData takes. typeId bundle, isDefault
        // true and an empty editDesc array are the conditions under test.
        JsonObject item = JsonParser.parseString("{\"name\":\"Family meal\",\"typeId\":\"bundle\","
                + "\"isDefault\":true,\"quantity\":1,\"editDesc\":[]}").getAsJsonObject();
        OrderDetailAdapter adapter = new OrderDetailAdapter();
        adapter.setData(Collections.singletonList(item));
        // The parent context is wrapped in an AppCompat theme so that theme attributes referenced
        // during inflation can resolve.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        // View type 0 is passed directly, and the cast below expects it to produce an
        // OrderedItemViewHolder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, ((OrderDetailAdapter.OrderedItemViewHolder) holder).tvCustomization.getVisibility());
    }
}
