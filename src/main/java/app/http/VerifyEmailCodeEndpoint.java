/*
 * Builds the verify-email-code URL by appending its path to ApiUrls.baseUrl each time it is
 * invoked.
 */
package app.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerifyEmailCodeEndpoint extends Lambda implements Function0 {
   public static final VerifyEmailCodeEndpoint INSTANCE = new VerifyEmailCodeEndpoint();

   public VerifyEmailCodeEndpoint() {
      // Arity 0 tells the Kotlin lambda base class that this function takes no arguments.
      super(0);
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      String baseUrl = ApiUrls.baseUrl;
      return builder.append(baseUrl).append("/api/v2/verify_email_code").toString();
   }
}
