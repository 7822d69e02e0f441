package com.google.android.gms.ads.nativead;
public class NativeAd {}
