package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.repo.OrderAdpRepo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import app.core.data.util.tracking.analytics.ResultLiveData;

/** J13, J15, J16 through the torlevex repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // own sandbox: Retrofit set up as on a device (Jobs.backend)
public class MenuCartOrderJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    @Test
    public void j13PlacedCashOrderIsConfirmedAndMovesOn() throws Exception {
        System.setProperty("backend.statusStepSeconds", "1");
        try {
            OrderInfo order = placePickupOrder("92000013");
            assertEquals(OrderInfo.OrderStatus.CONFIRMED, order.getStatus());
            OrderAdpRepo repo = new OrderAdpRepo(Jobs.data());
            // the status poll (getCurrentOrderStatus only answers an attached Fragment)
            Jobs.await(() -> status(repo, order.getId()) == OrderInfo.OrderStatus.BEING_PREPARED ? true : null);
        } finally {
            System.clearProperty("backend.statusStepSeconds");
        }
    }

    @Test
    public void j15GuestTracksTheOrderByPhoneNumber() throws Exception {
        OrderInfo order = placePickupOrder("92000015");
        ResultLiveData<Result<OrderHistoryList>> tracked = new ResultLiveData<>();
        new OrderAdpRepo(Jobs.data()).getTrackOrderStatus(order.getId(), "968", "92000015", tracked);
        assertEquals(order.getId(), Jobs.ok(Jobs.await(tracked)).getId());
    }

    @Test
    public void j16OrderHistoryListsThePlacedOrder() throws Exception {
        OrderInfo order = placePickupOrder("92000016");
        OrderHistoryResponse history = Jobs.ok(Jobs.call(l -> new OrderAdpRepo(Jobs.data()).getOrderHistoryApi(1, 1, l)));
        assertEquals(order.getId(), history.getOrderList().get(0).getId());
    }

    private static OrderInfo placePickupOrder(String phone) throws Exception {
        Jobs.login(phone);
        return Jobs.placePickupOrder(1).getOrderInfo();
    }

    private static OrderInfo.OrderStatus status(OrderAdpRepo repo, String orderId) {
        try {
            return repo.getLatestOrderStatus(orderId).execute().body().getData().getStatus();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
