/*
 * Drives the rate dialog opened from the start screen's rate row. open() clicks the row, takes the
 * newest dialog and may tap a star. Each test then presses submit and checks the toast, the star
 * images, the intent started through StartScreenTest's click helper and whether the dialog closed.
 * JUnit makes a new instance for each test, so field a is a fresh started MainActivity every time.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import static com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.StartScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    static final int[] STARS = {R.id.image_view_star_1, R.id.image_view_star_2, R.id.image_view_star_3, R.id.image_view_star_4, R.id.image_view_star_5};
    MainActivity a = start();

    /**
     * star counts from 1 and 0 taps nothing, e.g. open(5) taps STARS[4].
     */
    Dialog open(int star) {
        click(a.findViewById(R.id.ll_os_rate));
        Dialog d = ShadowDialog.getLatestDialog();
        if (star > 0) click(d.findViewById(STARS[star - 1]));
        return d;
    }

    @Test
    public void noStarAsksAndStaysLowRatingThanksAndCloses() {
        Dialog d = open(0);
        assertNull(click(d.findViewById(R.id.text_view_submit)));
        assertEquals("Please select a rating", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        click(d.findViewById(STARS[2]));
        // After the third star is tapped, stars 1 to 3 show the on drawable and stars 4 and 5 the
        // plain one.
        for (int i = 0; i < 5; i++) {
            assertEquals(i < 3 ? R.drawable.ic_round_star_on : R.drawable.ic_round_star,
                    shadowOf(((ImageView) d.findViewById(STARS[i])).getDrawable()).getCreatedFromResId());
        }
        assertNull(click(d.findViewById(R.id.text_view_submit)));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }

    @Test
    public void highRatingOpensStoreElseStorePage() {
        install("https");
        Dialog d = open(5);
        assertEquals(OSL_Helper.rate_url + a.getPackageName(),
                click(d.findViewById(R.id.text_view_submit)).getDataString());
        assertFalse(d.isShowing());
        // The https handler stays registered, so with both handlers present the market link is the
        // one started; a rating of 4 also counts as high.
        install("market");
        d = open(4);
        assertEquals("market://details?id=" + a.getPackageName(),
                click(d.findViewById(R.id.text_view_submit)).getDataString());
        assertFalse(d.isShowing());
    }
}
