package com.google.android.gms.ads.nativead;
public class NativeAdView extends android.widget.FrameLayout {
    public NativeAdView(android.content.Context c) { super(c); }
}
