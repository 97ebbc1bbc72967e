/*
 * Passes a finished request's message and status code, in that order, to a two-argument callback.
 */
package app.http;

import kotlin.jvm.functions.Function2;

public final class DeliverResult implements Runnable {
   public final Function2 callback;
   public final ApiClient.Result result;

   @Override
   public final void run() {
      // A null callback drops the result silently.
      if (callback != null) {
         callback.invoke(result.message, result.code);
      }
   }

   public DeliverResult(Function2 callback, ApiClient.Result result) {
      super();
      this.callback = callback;
      this.result = result;
   }
}
