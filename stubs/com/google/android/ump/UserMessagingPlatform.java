// Stand-in for Google UMP's UserMessagingPlatform: no consent service here; it hands out the
// app's consent information.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {

    private static final ConsentInformation consentInformation = new ConsentInformation() {
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }
}
