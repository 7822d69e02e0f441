// Stand-in for Google Mobile Ads' NativeAd: no ad network here; AdLoader answers with these
// placeholder ads, whose headline names the ad unit and whose body tells each served ad apart.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {

    private static int served;

    private final String headline;
    private final String body;
    private final Image icon = new Image(new ColorDrawable(0xFF1A73E8));

    public NativeAd(String adUnitId) {
        served++;
        headline = "Ad: " + adUnitId;
        body = "Placeholder native ad " + served;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** The ad's icon: a solid colour here. */
    public static class Image {

        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
