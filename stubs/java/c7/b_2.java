// Stand-in for Play's in-app update manager (R8 name): answers "no update" unless a test sets available.
package c7;

import android.app.Activity;

import m7.m_2;

public final class b_2 {
    public static a_2 available;
    public static boolean completed;
    private Listener listener;

    public void a(Listener listener) {
        this.listener = listener;
    }

    public m_2<a_2> c() {
        m_2<a_2> task = new m_2<>();
        task.c(available != null ? available : new a_2(1, false));
        return task;
    }

    /** Starts the update: reports the download's progress (status 2), then that it is downloaded (11). */
    public void d(a_2 info, Activity activity) {
        // Reports fixed progress synchronously, ignoring info and activity; Play reports the real
        // download later.
        listener.a(2, 50, 100);
        listener.a(2, 100, 100);
        listener.a(11, 100, 100);
    }

    public void b() {
        completed = true;
    }

    public interface Listener {
        void a(int status, long downloaded, long total);
    }
}
