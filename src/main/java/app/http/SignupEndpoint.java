/*
 * Builds the signup URL from the current ApiUrls.baseUrl each time it is called.
 */
package app.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignupEndpoint extends Lambda implements Function0 {
   public static final SignupEndpoint INSTANCE = new SignupEndpoint();

   public SignupEndpoint() {
      super(0);
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      // Read per call, so a base assigned later is still used.
      String baseUrl = ApiUrls.baseUrl;
      return builder.append(baseUrl).append("/api/v2/signup").toString();
   }
}
