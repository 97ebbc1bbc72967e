/*
 * Narrows NetworkTracker's state, so a network counts only if it has internet and has been
 * validated.
 */
package tracking;

import android.content.Context;
import android.net.NetworkCapabilities;

/**
 * Tracks whether the connected network has been validated as reaching the internet.
 */
public final class InternetTracker extends NetworkTracker {

    public InternetTracker(Context context, z1.a_2 taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    Boolean readState(NetworkCapabilities capabilities) {
        // The base check fails first on null capabilities, so hasCapability is never called on
        // null.
        return super.readState(capabilities) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
