// Stand-in for Facebook Audience Network's NativeBannerAd: a small NativeAdBase with an icon only.
// The stand-in has no icon and no clicks to track, so registering the view does nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView iconView) {
    }
}
