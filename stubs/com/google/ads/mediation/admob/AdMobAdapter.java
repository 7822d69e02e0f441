// Stand-in for Google Mobile Ads' AdMobAdapter: only the key under which AdMob's network extras
// are added to an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
