// Stand-in for AndroidX's ContextCompat (R8 name): a() is checkSelfPermission.
package b0;

import android.content.Context;

public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
