/*
 * Renders PaymentOptionAdapter with one pay-on-delivery method that is active and default but
 * whose two payment modes are both inactive. It then checks that the listener's shared selection
 * slot is still empty after layout. Rows are bound only when the RecyclerView is measured and laid
 * out, which is why the test sizes and lays it out by hand.
 */
package com.sydevan.me.ui.feedback;

import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.PaymentMethodSelectListener;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.savedcards.SavedCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionAdapterTest {

    /** The default pay-on-delivery method whose modes are all switched off is shown disabled and is not taken as chosen. */
    @Test
    public void aDefaultMethodWithNoActiveModeIsNotChosen() {
        // Stores 7 under PAY_ON_DELIVERY so that the method with id 7 below is the pay-on-delivery
        // one. commit writes synchronously, before the adapter can read the value.
        PrefManager.getInstance().preferences.edit().putInt("PAY_ON_DELIVERY", 7).commit();
        List<MethodsData> methods = new Gson().fromJson("[{\"id\":7,\"name\":\"Cash\",\"active\":1,\"default\":1,\"paymentModes\":["
                + "{\"id\":1,\"name\":\"Cash\",\"active\":0,\"default\":0},{\"id\":2,\"name\":\"Card\",\"active\":0,\"default\":0}]}]",
                new TypeToken<List<MethodsData>>() {}.getType());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One-element arrays act as mutable slots shared with the listener. selected[0] is where a
        // chosen method would be written.
        MethodsData[] selected = new MethodsData[1];
        // Only the button, the selection slots and the activity are real; the remaining arguments
        // are null or zero.
        PaymentMethodSelectListener listener = new PaymentMethodSelectListener(new AppCompatButton(activity), selected,
                new SavedCard[1], new SaveCardsAdapter[1], null, null, activity, 0f, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new PaymentOptionAdapter(methods, true, null, listener));
        activity.setContentView(list);
        // Exact 1080 by 1920 specs followed by a layout pass make the RecyclerView create and bind
        // its rows. Without them no holder would be bound at all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertNull(selected[0]);
    }
}
