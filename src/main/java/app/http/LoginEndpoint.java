/*
 * Builds the login URL by appending its fixed path to the current ApiUrls.baseUrl.
 */
package app.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginEndpoint extends Lambda implements Function0 {
   public static final LoginEndpoint INSTANCE = new LoginEndpoint();

   public LoginEndpoint() {
      super(0);
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      // Read again on each call, so a change to the base takes effect right away.
      String baseUrl = ApiUrls.baseUrl;
      return builder.append(baseUrl).append("/api/v2/login").toString();
   }
}
