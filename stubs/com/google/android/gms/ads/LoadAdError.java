// Stand-in for Google Mobile Ads' LoadAdError: an ad load that brought no ad; carries no details
// here.
package com.google.android.gms.ads;

public class LoadAdError {
}
