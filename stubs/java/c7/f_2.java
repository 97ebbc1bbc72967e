// Stand-in for Play's in-app update module (R8 name): b() gives the update manager.
package c7;

import android.content.Context;

public final class f_2 {
    private final b_2 manager = new b_2();

    public f_2(int kind, Context context) {
    }

    public b_2 b() {
        return manager;
    }
}
