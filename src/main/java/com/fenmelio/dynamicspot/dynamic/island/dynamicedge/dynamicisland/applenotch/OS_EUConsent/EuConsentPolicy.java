/*
 * Activity that inflates consent_policy and points its webView at OSL_Helper.Consent_Policy_url,
 * leaving every other WebView setting at its default.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OS_EUConsent;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OSL_Helper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.R;

/**
 * Privacy policy screen: shows the policy page in a WebView.
 */
public class EuConsentPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which searches only the inflated layout.
        setContentView(R.layout.consent_policy);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(OSL_Helper.Consent_Policy_url);
    }
}
