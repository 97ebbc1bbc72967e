// Stand-in for FirebaseMessaging.getInstance() (R8 name).
package e;

import com.google.firebase.messaging.FirebaseMessaging;

public final class b_2 {
    private static FirebaseMessaging instance;

    /**
     * Needs no initialized Firebase app, unlike Firebase.
     */
    public static synchronized FirebaseMessaging b() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
