// Stand-in for Facebook Audience Network's AdView (banner): no ad network here; loadAd is answered
// on the main looper, as a network answer would be, with a placeholder text naming the placement.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView text = new TextView(getContext());
            text.setText("Test banner ad: " + placementId);
            addView(text);
        });
    }
}
