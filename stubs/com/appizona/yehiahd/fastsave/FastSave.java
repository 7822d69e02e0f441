// Stand-in for com.appizona.yehiahd.fastsave.FastSave, which is not served here. The app only
// calls init(Context) when it starts; the stand-in keeps the preferences it would save into.
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

public class FastSave {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("FastSave", Context.MODE_PRIVATE);
    }
}
