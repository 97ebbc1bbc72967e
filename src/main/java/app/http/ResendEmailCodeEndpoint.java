/*
 * Builds the resend-email-code URL by appending its path to ApiUrls.baseUrl on each invoke.
 */
package app.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResendEmailCodeEndpoint extends Lambda implements Function0 {
   public static final ResendEmailCodeEndpoint INSTANCE = new ResendEmailCodeEndpoint();

   public ResendEmailCodeEndpoint() {
      // Arity 0 tells the Kotlin lambda base class that invoke takes no arguments.
      super(0);
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      String baseUrl = ApiUrls.baseUrl;
      return builder.append(baseUrl).append("/api/v2/resend_email_code").toString();
   }
}
