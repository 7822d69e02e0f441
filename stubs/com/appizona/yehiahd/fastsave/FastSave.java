// Stand-in for com.appizona.yehiahd.fastsave.FastSave, which is not served here. The app only
// calls init(Context) when it starts and saves nothing through it, so init has nothing to set up.
package com.appizona.yehiahd.fastsave;

import android.content.Context;

public class FastSave {

    public static void init(Context context) {
    }
}
