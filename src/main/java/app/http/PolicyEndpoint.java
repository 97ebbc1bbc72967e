/*
 * Builds the policy page URL for one package on top of ApiUrls.baseUrl.
 */
package app.http;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PolicyEndpoint extends Lambda implements Function1 {
   public static final PolicyEndpoint INSTANCE = new PolicyEndpoint();

   public PolicyEndpoint() {
      super(1);
   }

   @Override
   public final Object invoke(Object packageName) {
      // The argument is appended without encoding; for example, a.b yields the base plus
      // /mobile/policy?package=a.b.
      return ApiUrls.baseUrl + "/mobile/policy?package=" + packageName;
   }
}
