/*
 * Static debug and error logging under one tag, gated by a static flag that starts off, so nothing
 * is logged until something sets enabled.
 */
package unnamed;

import android.util.Log;

/**
 * Writes to the log while the switch is on; ReportRecordActivity's log button flips it.
 */
public class DebugLog {
    public static final String TAG = "DebugLog";
    public static boolean enabled = false;

    public static void debug(String msg) {
        if (enabled)
            Log.d(TAG, msg);
    }

    public static void error(String msg) {
        if (enabled)
            Log.e(TAG, msg);
    }
}
