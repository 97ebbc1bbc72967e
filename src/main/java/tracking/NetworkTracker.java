/*
 * Follows the default network. startTracking registers callback, which sets the state from each
 * capabilities change and sets false when the network is lost. getState reads the active network's
 * capabilities on demand. readState is the one test both paths use, so subclasses such as
 * InternetTracker change the state by overriding it.
 */
package tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tracks whether the device has a connected network.
 */
public class NetworkTracker extends Tracker<Boolean> {

    public final ConnectivityManager connectivityManager;

    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            setState(readState(capabilities));
        }

        @Override
        public void onLost(Network network) {
            setState(false);
        }
    };

    public NetworkTracker(Context context, z1.a_2 taskExecutor) {
        super(context, taskExecutor);
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Reads the tracked state from a network's capabilities. */
    Boolean readState(NetworkCapabilities capabilities) {
        // Null capabilities give false.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    public void startTracking() {
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    public void stopTracking() {
        // Unregistering a callback that was never registered throws, so stopTracking must come
        // after startTracking.
        connectivityManager.unregisterNetworkCallback(callback);
    }

    @Override
    public Boolean getState() {
        return readState(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()));
    }
}
