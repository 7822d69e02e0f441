package com.facebook.ads;
public class NativeAdLayout extends android.widget.LinearLayout {
    public NativeAdLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
