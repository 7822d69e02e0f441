// Stand-in for Facebook Audience Network's NativeAd: a NativeAdBase whose view carries a media
// slot. The stand-in has no media and no clicks to track, so registering the view does nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView) {
    }
}
