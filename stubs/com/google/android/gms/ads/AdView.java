// Stand-in for Google Mobile Ads' AdView (a banner): no ad network here; loadAd is answered on the
// main looper with a placeholder of the ad size whose text names the ad unit, and the collapsible
// placement when the request asks for one.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bundle extras = adRequest.getNetworkExtrasBundle(AdMobAdapter.class);
            String collapsible = extras == null ? null : extras.getString("collapsible");
            TextView text = new TextView(getContext());
            text.setText(collapsible == null ? "Ad: " + adUnitId
                    : "Ad: " + adUnitId + " (collapsible, " + collapsible + ")");
            float density = getResources().getDisplayMetrics().density;
            addView(text, new LayoutParams((int) (adSize.getWidth() * density),
                    (int) (adSize.getHeight() * density)));
        });
    }
}
