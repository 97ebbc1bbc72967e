/*
 * Builds the validation-check URL by appending its path to ApiUrls.baseUrl on every invoke.
 */
package app.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValidateEndpoint extends Lambda implements Function0 {
   public static final ValidateEndpoint INSTANCE = new ValidateEndpoint();

   public ValidateEndpoint() {
      super(0);
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      // Fetched on each call, so changes to baseUrl are reflected immediately.
      String baseUrl = ApiUrls.baseUrl;
      return builder.append(baseUrl).append("/api/v2/check/validate").toString();
   }
}
