// Stand-in for Play's ReviewManager (R8 name): p is its service, a() launches the review flow.
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;

public final class l_2 {
    public final Object p;

    public l_2(k7.f_2 service) {
        p = service;
    }

    public void a(Activity activity, Intent reviewInfo) {
        activity.startActivity(reviewInfo);
    }
}
