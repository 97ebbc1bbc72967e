/*
 * Returns a fixed app-store developer page address, ignores its argument and does not use baseUrl.
 */
package app.http;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeveloperEndpoint extends Lambda implements Function1 {
   public static final DeveloperEndpoint INSTANCE = new DeveloperEndpoint();

   public DeveloperEndpoint() {
      // Arity 1 matches the one-argument invoke below.
      super(1);
   }

   @Override
   public final Object invoke(Object packageName) {
      return "https://play.google.com/store/apps/developer?id=ExampleStudio";
   }
}
