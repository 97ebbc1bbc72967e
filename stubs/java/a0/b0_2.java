// Stand-in for NotificationCompat.Builder (R8 name): e is the title, v holds the icon.
package a0;

import android.app.Notification;
import android.content.Context;

public final class b0_2 {
    private final Context context;
    private final String channel;
    private int max;
    private int progress;
    public CharSequence e;
    public final Notification v = new Notification();

    public b0_2(Context context, String channel) {
        this.context = context;
        this.channel = channel;
    }

    public static CharSequence b(CharSequence text) {
        return text;
    }

    public void setProgress(int max, int progress) {
        this.max = max;
        this.progress = progress;
    }

    public Notification build() {
        // Builds only e, v.icon and progress; AndroidX's builder carries v's other fields too.
        return new Notification.Builder(context, channel).setContentTitle(e).setSmallIcon(v.icon)
                .setProgress(max, progress, false).build();
    }
}
