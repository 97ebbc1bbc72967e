// Stand-in for Firebase's subscribe-to-topic step (R8 name).
package m8;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.function.Consumer;

public final class u_2 implements Consumer<FirebaseMessaging> {
    private final String topic;

    public u_2(String topic) {
        this.topic = topic;
    }

    @Override
    public void accept(FirebaseMessaging messaging) {
        // Only records the topic locally; Firebase subscribes through its servers.
        messaging.topics.add(topic);
    }
}
