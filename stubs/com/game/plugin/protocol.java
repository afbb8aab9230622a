// Stand-in for an outside SDK whose server can't be had here. It logs each call.
package com.game.plugin;

import android.app.Activity;
import android.util.Log;

public class protocol {
    public static void r(Activity activity) {
        Log.d("protocol", "r");
    }
}
