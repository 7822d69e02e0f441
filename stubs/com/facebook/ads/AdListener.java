// Stand-in for Facebook Audience Network's AdListener: told when an ad has loaded or failed.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
