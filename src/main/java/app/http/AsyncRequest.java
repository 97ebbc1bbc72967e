/*
 * Runs one HttpCall on a fresh single-thread executor, waits for its Result, then posts a
 * DeliverResult to the Android main thread so the callback runs there.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function2;

public final class AsyncRequest implements Runnable {
   public final ApiClient client;
   public final Function2 callback;

   @Override
   public final void run() {
      try {
         ExecutorService executor = Executors.newSingleThreadExecutor();
         Future future = executor.submit(new HttpCall(client));
         // shutdown lets the worker thread end once its single task finishes; it does not cancel
         // the submitted call.
         executor.shutdown();
         // get blocks whichever thread is running run() until the call completes.
         ApiClient.Result result = (ApiClient.Result) future.get();
         (new Handler(Looper.getMainLooper())).post(new DeliverResult(callback, result));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public AsyncRequest(ApiClient client, Function2 callback) {
      super();
      this.client = client;
      this.callback = callback;
   }

   // Rethrows checked exceptions from Future.get() without wrapping them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
