// Stand-in for Facebook Audience Network's AdError: the stand-in ads always load, so none is ever
// made here.
package com.facebook.ads;

public class AdError {
}
