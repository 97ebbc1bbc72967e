// Stand-in for Play's review service client (R8 name): b is the package name, a runs requests, c logs.
package k7;

import android.content.Context;
import android.util.Log;

public final class f_2 {
    public static final Logger c = new Logger();
    public final Runner a = new Runner();
    public final String b;

    public f_2(Context context) {
        b = context.getPackageName();
    }

    public static final class Logger {
        public void b(int priority, String format, Object[] args) {
            Log.println(priority, "PlayCore", String.format(format, args));
        }
    }

    public static final class Runner {
        public void a(Runnable request) {
            request.run();
        }
    }
}
