// Stand-in for com.github.mmin18.widget.RealtimeBlurView, which is not served here. The app only
// declares a field of this type, so it is a plain View that blurs nothing.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
