// Stand-in for Play services' direct executor (R8 name): runs work on the calling thread.
package s5;

import java.util.concurrent.Executor;

public final class w_2 implements Executor {
    @Override
    public void execute(Runnable work) {
        work.run();
    }
}
