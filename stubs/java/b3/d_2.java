// Stand-in for Play's component helper (R8 name): sets a component's enabled state.
package b3;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class d_2 {
    public static void b(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
