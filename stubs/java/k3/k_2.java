// Stand-in for Firebase's unsubscribe-from-topic step (R8 name).
package k3;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.function.Consumer;

public final class k_2 implements Consumer<FirebaseMessaging> {
    private final String topic;

    public k_2(String topic) {
        this.topic = topic;
    }

    @Override
    public void accept(FirebaseMessaging messaging) {
        // Local removal only; Firebase asks its servers.
        messaging.topics.remove(topic);
    }
}
