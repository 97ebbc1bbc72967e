// Stand-in for Firebase's RemoteMessage (R8 name): p is its data; x() gives the notification part or null.
package m8;

import android.os.Bundle;

public final class h0_2 {
    public final Bundle p;

    public h0_2(Bundle p) {
        this.p = p;
    }

    public a_2 x() {
        return p.containsKey("gcm.notification.body") ? new a_2(p.getString("gcm.notification.body")) : null;
    }

    public static final class a_2 {
        public final String a;

        a_2(String body) {
            a = body;
        }
    }
}
