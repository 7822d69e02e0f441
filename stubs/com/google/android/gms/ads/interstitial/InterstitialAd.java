// Stand-in for Google Mobile Ads' InterstitialAd: no ad network here; load is answered on the main
// looper with a placeholder ad for the ad unit; show puts a full-screen dialog naming the unit
// over the activity and reports it shown, then dismissed (both posted).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(
                () -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad: " + adUnitId);
        dialog.setContentView(text);
        dialog.show();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(fullScreenContentCallback::onAdShowedFullScreenContent);
        handler.post(() -> {
            dialog.dismiss();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
