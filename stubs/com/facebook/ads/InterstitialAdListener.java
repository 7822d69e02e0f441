// Stand-in for Facebook Audience Network's InterstitialAdListener: also told when the ad is shown
// and when it is closed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
