/*
 * Decides whether network requests should be refused, based on the state of the active network.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class RequestUtils {
    /** True while the device has no connected network. */
    public static boolean isRequestBlocked(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service, requests are allowed rather than blocked.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as blocked, the same as a network that is present but not
        // connected.
        return info == null || !info.isConnected();
    }
}
