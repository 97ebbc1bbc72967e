/*
 * Reports whether storage is not low. startTracking listens for both the storage-low and
 * storage-ok broadcasts and pushes each state with setState, and getState checks the sticky
 * broadcast on demand. stopTracking unregisters the receiver, so it must come after startTracking.
 */
package tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tracks whether the device's storage is not low.
 */
public final class StorageTracker extends Tracker<Boolean> {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast other than storage-low, which under this filter means storage-ok, sets
            // true.
            setState(!Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction()));
        }
    };

    public StorageTracker(Context context, z1.a_2 taskExecutor) {
        super(context, taskExecutor);
    }

    private static IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, filter());
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }

    @Override
    public Boolean getState() {
        // The low-storage broadcast is sticky: it is there while storage is low.
        Intent intent = appContext.registerReceiver(null, filter());
        // When there is no sticky broadcast at all, storage counts as not low.
        return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }
}
