// Stand-in for Facebook Audience Network's AdSettings: keeps the integration error mode.
package com.facebook.ads;

public final class AdSettings {
    public static IntegrationErrorMode integrationErrorMode;

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }
}
