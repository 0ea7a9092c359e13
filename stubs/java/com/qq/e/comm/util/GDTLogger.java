// Stand-in for another SDK's logger, called by FileUtils.copyStreamToFile: logs through android.util.Log.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static void d(String message) {
        Log.d("GDTLogger", message);
    }
}
