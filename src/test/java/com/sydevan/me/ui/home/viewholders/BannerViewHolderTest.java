/*
 * Inflates the home banner layout and binds a BannerViewHolder to a HomeWidgets that wraps
 * HomeJsonData with a title and an empty media list. It then checks that the title view shows that
 * title.
 */
package com.sydevan.me.ui.home.viewholders;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.HomeJsonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BannerViewHolderTest {

    /** A home banner whose media list arrives empty shows its title instead of crashing the home list. */
    @Test
    public void aBannerWithoutMediaShowsItsTitle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.layout_home_banner, null, false);
        // The second constructor argument is null, so the bind path under test must work without
        // it.
        BannerViewHolder holder = new BannerViewHolder(row, null);
        HomeJsonData data = new HomeJsonData();
        data.setTitle("Weekend offers");
        // The media list is empty rather than null; the empty case is the one covered.
        data.setMedia(new ArrayList<>());
        HomeWidgets widget = new HomeWidgets();
        widget.setHomeWidget(data);
        // The assertion is reached only if binding with empty media completes without throwing.
        holder.bind(widget, new ArrayList<>());
        assertEquals("Weekend offers", holder.tvTitle.getText().toString());
    }
}
