/*
 * Checks three OSL_Helper pieces: user values round-trip through their setters from a starting
 * balance of 0, queued requests get TAG so cancelAll(TAG) cancels them, and the shared bitmap
 * cache returns the same Bitmap object.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppValuesTest {

    @Test
    public void userValuesRoundTrip() {
        assertEquals(0, (int) OSL_Helper.getuser_balance());
        OSL_Helper.setuser_balance(120);
        OSL_Helper.setuser_onetime(1);
        assertEquals(120, (int) OSL_Helper.getuser_balance());
        assertEquals(1, (int) OSL_Helper.getuser_onetime());
    }

    @Test
    public void requestQueueTagsRequests() {
        OSL_Helper app = OSL_Helper.getInstance();
        // The target is loopback port 9; only the tag and the cancel flag matter here, and the
        // queue is stopped at the end.
        StringRequest req = new StringRequest("http://127.0.0.1:9/", r -> { }, e -> { });
        app.addToRequestQueue(req);
        assertEquals(OSL_Helper.TAG, req.getTag());
        app.getRequestQueue().cancelAll(OSL_Helper.TAG);
        assertTrue(req.isCanceled());
        app.getRequestQueue().stop();
    }

    @Test
    public void bitmapCacheKeepsBitmaps() {
        // An 8 x 8 ARGB_8888 bitmap is 32 bytes a row and 256 bytes in all, which sizeOf rounds
        // down to 0 KB, so it counts nothing toward the cache limit.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        OSL_Helper.getInstance().getLruBitmapCache().putBitmap("k", b);
        assertSame(b, OSL_Helper.getInstance().getLruBitmapCache().getBitmap("k"));
    }
}
