package jobs;

import static jobs.CheckoutJobsTest.cartWithBuckets;
import static jobs.CheckoutJobsTest.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;

import org.junit.Test;

/** The country config as the splash stores it (per-country settings): what the cart shows with it. */
public class CountryConfigJobsTest extends ScreenJobTest {

    /** The cart's instructions row (view type 7), swiped to. */
    private static View instructionsRow(CartFragment cart) {
        RecyclerView list = cart.getView().findViewById(R.id.rv_cart);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) != 7) continue;
            return Jobs.rowAt(list, i);
        }
        return null;
    }

    /** The cart (three buckets, pickup at store 101) shows its instructions row; "Extra spicy" typed there and
     *  Done stays on the row, and the order placed from that cart carries it (the backend's order: foodInstr). */
    @Test
    public void instructionsTypedInTheCartGoWithItsOrder() throws Exception {
        CartFragment cart = cartWithBuckets("92300101", "STORE");
        Jobs.idle(1000); // the list settles after the validation rebinds its rows, as a user reads the cart

        TextView add = Jobs.shown(() -> {
            View row = instructionsRow(cart);
            return row != null && row.findViewById(R.id.tv_add_instructions).isShown() ? (TextView) row.findViewById(R.id.tv_add_instructions) : null;
        });
        assertEquals("Add your instructions", add.getText().toString());
        Jobs.tap(add);
        EditText field = Jobs.shown(() -> {
            View row = instructionsRow(cart);
            return row != null && row.findViewById(R.id.et_instruction).isShown() ? (EditText) row.findViewById(R.id.et_instruction) : null;
        });
        field.setText("Extra spicy");
        Jobs.tap(instructionsRow(cart).findViewById(R.id.tv_instructions_done));
        Jobs.shown(() -> { // the row's read-only view: the instruction as a chip, the edit link
            View row = instructionsRow(cart);
            if (row == null || !row.findViewById(R.id.tv_edit_instructions).isShown()) return null;
            TextView chip = (TextView) ((ViewGroup) row.findViewById(R.id.chip_container)).getChildAt(0);
            return chip.getText().toString().equals("Extra spicy") ? true : null;
        });

        Jobs.tap(cart.clViewCart); // Place order
        CheckOutFragment checkout = CheckoutJobsTest.prepTimeRead(Jobs.shown(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null));
        Jobs.tap(checkout.clMakePayment);
        OrderStatusFragment status = Jobs.shown(() -> shown() instanceof OrderStatusFragment s && s.orderInfo != null ? s : null);
        assertEquals("Extra spicy", status.orderInfo.getFoodInstr());
    }
}
