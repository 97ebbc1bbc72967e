// Stand-in for a task executor (R8 name): c runs its work on the main thread.
package z1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class b_2 implements a_2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor c = mainHandler::post;
}
