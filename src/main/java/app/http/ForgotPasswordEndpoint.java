/*
 * Builds the forgot-password URL from ApiUrls.baseUrl, reading the base again on every invoke.
 */
package app.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordEndpoint extends Lambda implements Function0 {
   /**
    * Single shared instance used by ApiUrls.forgotPasswordUrl; the class holds no state.
    */
   public static final ForgotPasswordEndpoint INSTANCE = new ForgotPasswordEndpoint();

   public ForgotPasswordEndpoint() {
      super(0);
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      String baseUrl = ApiUrls.baseUrl;
      return builder.append(baseUrl).append("/api/v2/forgot_password").toString();
   }
}
