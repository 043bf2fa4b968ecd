/*
 * Attaches a SupportMapFragment to a bare activity, receives its map through MapReadyCallback as
 * an AmericanaMap, then animates the camera and checks the reported reasons, the idle call and the
 * final position. The main looper is idled after each asynchronous step because the map handoff
 * and the camera callbacks are queued on it.
 */
package app.core.data.util.tracking.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.sydevan.gms.map.AmericanaMap;
import com.sydevan.gms.map.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The map screens' plumbing: a SupportMapFragment hands its map through MapReadyCallback to the
 * screen, the camera follows AmericanaMap's moves, and the move-started (CameraMoveStartedListener)
 * and idle listeners are called back. Waits here until AmericanaMap, MapReadyListener,
 * MapReadyCallback and CameraMoveStartedListener are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class MapCallbackTest {

    @Test
    public void mapIsHandedOverAndCameraMovesAreCalledBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupportMapFragment fragment = SupportMapFragment.newInstance();
        // commitNow adds the fragment synchronously, so getMapAsync below runs against an attached
        // fragment.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        List<AmericanaMap> ready = new ArrayList<>();
        List<AmericanaMap.CameraMoveReason> moves = new ArrayList<>();
        // onCameraMove here and the move-started listener set below both append to moves, so the
        // single-entry assertion also checks that the one animation is not reported twice.
        fragment.getMapAsync(new MapReadyCallback(new AmericanaMap.MapListener() {
            @Override
            public void onMapReady(AmericanaMap map) {
                ready.add(map);
            }

            @Override
            public void onCameraMove(AmericanaMap.CameraMoveReason reason) {
                moves.add(reason);
            }
        }));
        // Runs the queued map-ready work; before this the ready list is still empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ready.size());
        AmericanaMap map = ready.get(0);
        // googleMap is the wrapped map the listeners are attached to below.
        assertNotNull(map.googleMap);

        List<String> idle = new ArrayList<>();
        map.googleMap.setOnCameraMoveStartedListener(new CameraMoveStartedListener(moves::add));
        // notifyCameraIdle is handed a callback that records one entry per idle event.
        map.googleMap.setOnCameraIdleListener(() -> AmericanaMap.notifyCameraIdle(() -> idle.add("idle")));
        // The target and zoom 15 are passed together, and the assertions below read both back.
        map.animateCameraTo(new LatLng(23.597, 58.424), 15f);
        shadowOf(Looper.getMainLooper()).idle();

        // A camera move started from code is expected to report REASON_DEVELOPER_ANIMATION,
        // exactly once.
        assertEquals(List.of(AmericanaMap.CameraMoveReason.REASON_DEVELOPER_ANIMATION), moves);
        assertEquals(List.of("idle"), idle);
        // The 1e-9 tolerance requires the target to come back essentially unchanged, not rounded.
        assertEquals(23.597, map.getCameraTarget().latitude, 1e-9);
        assertEquals(58.424, map.getCameraTarget().longitude, 1e-9);
        assertEquals(15f, map.googleMap.getCameraPosition().zoom, 0f);
    }
}
