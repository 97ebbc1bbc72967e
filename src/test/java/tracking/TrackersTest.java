/*
 * Tests two parts of Trackers under Robolectric. The battery tracker reports a charging change
 * once to each listener when the main looper runs. Visit lists a node's dependencies before the
 * node and throws on a cycle.
 */
package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackersTest {

    @Test
    public void chargingReachesEachListenerOnceOnTheExecutor() {
        Trackers trackers = new Trackers(RuntimeEnvironment.getApplication(), new z1.b_2());
        BatteryTracker battery = (BatteryTracker) trackers.batteryTracker;
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        battery.listeners.add(first::add);
        battery.listeners.add(second::add);
        battery.startTracking();

        Intent charging = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        // A sticky broadcast reaches the receiver that startTracking registered; Robolectric
        // delivers it only when the main looper is idled, hence idle() after each send.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(charging);
        shadowOf(Looper.getMainLooper()).idle();
        // The same state again tells nobody.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(charging);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(true), first);
        assertEquals(Arrays.asList(true), second);
        assertEquals(true, battery.getState());
    }

    @Test
    public void visitOrdersDependenciesFirstAndRejectsCycles() {
        Trackers graph = new Trackers();
        // The networkTracker field of a Trackers built without arguments is used here as the edge
        // map, from each node to the nodes it depends on.
        q.h_2<Object, ArrayList<Object>> edges = (q.h_2<Object, ArrayList<Object>>) graph.networkTracker;
        edges.put("A", new ArrayList<>(Arrays.asList("B", "C")));
        edges.put("B", new ArrayList<>(Arrays.asList("C")));
        ArrayList<Object> order = new ArrayList<>();
        // A reaches B, and B reaches C, which has no edges and so lands first, then B; A's own
        // edge to C adds nothing more, then A.
        graph.visit("A", order, new HashSet<>());
        assertEquals(Arrays.asList("C", "B", "A"), order);

        // C -> A closes the loop A -> B -> C -> A, so visit must throw.
        edges.put("C", new ArrayList<>(Arrays.asList("A")));
        assertThrows(RuntimeException.class, () -> graph.visit("A", new ArrayList<>(), new HashSet<>()));
    }
}
