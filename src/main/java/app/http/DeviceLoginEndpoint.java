/*
 * Builds the device-login URL by appending its path to ApiUrls.baseUrl on every call.
 */
package app.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceLoginEndpoint extends Lambda implements Function0 {
   public static final DeviceLoginEndpoint INSTANCE = new DeviceLoginEndpoint();

   public DeviceLoginEndpoint() {
      super(0);
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      // Read on each call, so a later change to baseUrl shows up here.
      String baseUrl = ApiUrls.baseUrl;
      return builder.append(baseUrl).append("/api/v2/device/login").toString();
   }
}
