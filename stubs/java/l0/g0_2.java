// Stand-in for view compat helpers (R8 name).
package l0;

import android.view.View;

public final class g0_2 {
    public static final class i_2 {
        public static float i(View view) {
            return view.getElevation();
        }
    }
}
