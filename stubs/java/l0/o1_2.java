// Stand-in for WindowCompat on API 30+ (R8 name).
package l0;

import android.view.Window;

public final class o1_2 {
    public static void a(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
