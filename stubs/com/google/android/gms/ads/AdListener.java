// Stand-in for Google Mobile Ads' AdListener: the events of an ad load the app listens to.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
