package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OS_EUConsent;
public class EuConsentPolicy extends android.app.Activity {}
