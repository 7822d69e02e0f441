/*
 * Builds its star row in onCreate, keeps the last tapped star count in rating, and reads it only
 * when submit is pressed. Stars can be tapped any number of times to change the choice before
 * submitting.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OSL_Helper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.R;

/**
 * Five-star rating dialog. Four or five stars open the store page of this app, fewer stars only
 * thank the user.
 */
public class RateDialog extends Dialog {

    private final Activity activity;
    /**
     * Filled in onCreate; setRating depends on it, so it only works once the dialog has been
     * created.
     */
    private ImageView[] stars;
    /**
     * 0 means no star tapped yet, otherwise 1 to 5.
     */
    private int rating = 0;

    /**
     * Both callers pass false for the flag, and it changes nothing here.
     */
    public RateDialog(Activity activity, boolean flag) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_os_rate);
        stars = new ImageView[]{
                findViewById(R.id.image_view_star_1),
                findViewById(R.id.image_view_star_2),
                findViewById(R.id.image_view_star_3),
                findViewById(R.id.image_view_star_4),
                findViewById(R.id.image_view_star_5)};
        for (int i = 0; i < stars.length; i++) {
            // A final copy of i + 1 for the click listener to capture, since the loop variable
            // cannot be captured; the star at index 2 gives rating 3.
            final int count = i + 1;
            stars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(count);
                }
            });
        }
        findViewById(R.id.text_view_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void setRating(int count) {
        rating = count;
        for (int i = 0; i < stars.length; i++) {
            // Stars below count are filled: count 3 fills indices 0, 1 and 2 and empties 3 and 4,
            // so picking fewer stars clears the extra ones.
            stars[i].setImageResource(i < count ? R.drawable.ic_round_star_on : R.drawable.ic_round_star);
        }
    }

    private void submit() {
        // Without a tap the dialog stays open, so the user can still choose.
        if (rating == 0) {
            Toast.makeText(activity, "Please select a rating", Toast.LENGTH_SHORT).show();
            return;
        }
        if (rating >= 4) {
            // The store app first; without one, the store page in the browser.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(OSL_Helper.rate_url + activity.getPackageName())));
            }
        } else {
            Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
        }
        // Reached for every nonzero rating, after either the store intent or the toast.
        dismiss();
    }
}
