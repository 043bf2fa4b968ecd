/*
 * Binds one BeveragesMenuViewHolder twice, the way a RecyclerView reuses a row. The first product
 * is a configurable drink with two options in its first variant group; the second has an empty
 * first group. The chip container fl must hold two children after the first bind and none after
 * the second.
 */
package com.sydevan.me.ui.home.menu.menu;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeveragesMenuViewHolderTest {

    /**
     * Builds a ProductUiDto whose database DTO is parsed from JSON. The variants text is spliced
     * in raw so each call can choose its own option groups.
     */
    private static ProductUiDto product(String variants) {
        ProductUiDto dto = new ProductUiDto();
        dto.productDbDto = new Gson().fromJson("{\"name\":\"Drink\",\"typeId\":\"configurable\",\"variants\":" + variants + "}", ProductDbDto.class);
        return dto;
    }

    /** A recycled row bound to a product whose first option group is empty shows no chips of the product before. */
    @Test
    public void aRowReboundToAProductWithoutOptionsDropsTheOldChips() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Inflates against a FrameLayout parent without attaching, so the row gets layout params
        // from a real parent. The MenuAdapter is given nulls.
        BeveragesMenuViewHolder holder = new BeveragesMenuViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_menu_beverages, new FrameLayout(activity), false), new MenuAdapter(null, null));
        // The same second bind argument is reused for both binds, so only the product differs
        // between them.
        List<Object> titleOnly = Collections.singletonList(Collections.singletonList(5));

        holder.bind(product("[{\"options\":[{\"id\":1,\"title\":\"Small\"},{\"id\":2,\"title\":\"Large\"}]}]"), titleOnly, 0, -1, new ArrayList<>(), null);
        assertEquals(2, holder.fl.getChildCount());
        // This is a second bind on the same holder, so a count of 0 shows the two earlier chips
        // were removed rather than left behind.
        holder.bind(product("[{\"options\":[]}]"), titleOnly, 0, -1, new ArrayList<>(), null);
        assertEquals(0, holder.fl.getChildCount());
    }
}
