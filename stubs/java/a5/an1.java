// Stand-in for Play's review launcher holder (R8 name): q is the activity.
package a5;

import android.app.Activity;

public final class an1 {
    public final Object q;

    public an1(Activity activity) {
        q = activity;
    }
}
