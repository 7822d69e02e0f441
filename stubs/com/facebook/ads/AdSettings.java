// Stand-in for Facebook Audience Network's AdSettings: with no ad network here there are no
// integration errors to report, so the mode is only accepted.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode { INTEGRATION_ERROR_CALLBACK_MODE }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
