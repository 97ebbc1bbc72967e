/*
 * Reports charging as a Boolean through Tracker. startTracking registers for battery-change
 * broadcasts and pushes each new state with setState, while getState reads the current sticky
 * broadcast on demand. stopTracking unregisters the receiver, so it must come after startTracking.
 */
package tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Tracks whether the device is charging, from the sticky battery broadcast.
 */
public final class BatteryTracker extends Tracker<Boolean> {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(isCharging(intent));
        }
    };

    public BatteryTracker(Context context, z1.a_2 taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }

    @Override
    public Boolean getState() {
        // With a null receiver nothing is registered; the call only returns the last battery
        // broadcast.
        return isCharging(appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    private static boolean isCharging(Intent intent) {
        // Without a battery broadcast nothing says that the device is charging.
        if (intent == null) return false;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging; a missing status reads as -1 and gives false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
