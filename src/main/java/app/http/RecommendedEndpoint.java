/*
 * Builds the recommended-items URL by appending its path to ApiUrls.baseUrl whenever it is
 * invoked.
 */
package app.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecommendedEndpoint extends Lambda implements Function0 {
   /**
    * Stateless shared instance that ApiUrls.recommendedUrl refers to; it reads the base anew on
    * each call.
    */
   public static final RecommendedEndpoint INSTANCE = new RecommendedEndpoint();

   public RecommendedEndpoint() {
      super(0);
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      String baseUrl = ApiUrls.baseUrl;
      return builder.append(baseUrl).append("/api/v2/recommended").toString();
   }
}
