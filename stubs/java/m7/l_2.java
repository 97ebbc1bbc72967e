// Stand-in for Play's main-thread executor (R8 name): posts work to the main looper.
package m7;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class l_2 implements Executor {
    @Override
    public void execute(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
