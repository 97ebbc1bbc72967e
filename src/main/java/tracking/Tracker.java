/*
 * Keeps a value of type T under a lock and notifies a listener set, on the task executor, whenever
 * setState changes the value. Subclasses supply startTracking, stopTracking and getState, and the
 * constructor keeps only the application context.
 */
package tracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class Tracker<T> {

    public static final String TAG = n1.h_2.e("ConstraintTracker");

    public final Context appContext;

    public final Object lock = new Object();

    public final LinkedHashSet<s1.a_2> listeners = new LinkedHashSet<>();
    public T state;
    public final z1.a_2 taskExecutor;

    public Tracker(Context context, z1.a_2 taskExecutor) {
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;

    }

    public abstract void startTracking();
    public abstract void stopTracking();
    public abstract T getState();

    public final void setState(final T newState) {
        synchronized (lock) {
            // Equal or identical values, including null followed by null, are ignored, so repeated
            // values trigger no notification.
            if (state == newState || state != null && state.equals(newState)) {
                return;
            }
            state = newState;
            // Listeners are copied inside the lock, so adding or removing one afterwards does not
            // change this dispatch.
            final List<s1.a_2> snapshot = new ArrayList<>(listeners);
            ((z1.b_2)taskExecutor).c.execute(new Runnable() {
                @Override
                public final void run() {
                    for (s1.a_2 listener :snapshot){
                        // Reads the field when the task runs rather than newState, so a value set
                        // again before then is the one listeners receive.
                        listener.a(state);
                    }
                }
            });

        }
    }

}
