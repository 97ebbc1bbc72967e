// Stand-in for Firebase Messaging: j is a task that gives this instance; topics holds the subscribed topics.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

import s5.x;

public final class FirebaseMessaging {
    public final Set<String> topics = new HashSet<>();
    public final x<FirebaseMessaging> j = new x<>();

    public FirebaseMessaging() {
        j.c(this);
    }
}
