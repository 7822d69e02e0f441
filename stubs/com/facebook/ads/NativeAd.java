package com.facebook.ads;
public class NativeAd {}
