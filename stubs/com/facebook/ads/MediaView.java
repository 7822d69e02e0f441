// Stand-in for Facebook Audience Network's MediaView: the slot, placed in layouts, for a native
// ad's image or icon. The stand-in ads have no media, so it stays as the layout draws it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
