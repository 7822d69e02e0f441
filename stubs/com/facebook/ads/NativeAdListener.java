// Stand-in for Facebook Audience Network's NativeAdListener: the listener of native and native
// banner ads.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
