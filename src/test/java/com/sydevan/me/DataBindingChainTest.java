/*
 * Checks under Robolectric that DataBindingUtil turns two layouts into their generated binding
 * classes. One layout comes from the app's own resources. The other's binding class lives in the
 * loyalty package, so the mapper lookup must cover both.
 */
package com.sydevan.me;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kfc.oman.R;
import com.pelrolia.sdk.databinding.LoyaltyEmptyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.data.util.tracking.analytics.ItemMapStoreBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBindingChainTest {
    @Test
    public void appAndLoyaltyLayoutsInflateThroughDataBindingUtil() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A null parent with attachToRoot false inflates a detached view. The binding returned is
        // whichever class the registered mappers produce for that layout id, so the instanceof
        // check shows which mapper handled it.
        ViewDataBinding store = DataBindingUtil.inflate(inflater, R.layout.item_map_store, null, false);
        assertTrue(store instanceof ItemMapStoreBinding);
        ViewDataBinding loyalty = DataBindingUtil.inflate(inflater, R.layout.loyalty_empty, null, false);
        assertTrue(loyalty instanceof LoyaltyEmptyBinding);
    }
}
