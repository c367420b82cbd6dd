/*
 * Reads ANDROID_ID through the activity's content resolver and shows it with ToastHelper, with the
 * id as the message and fixed text as the title.
 */
package unnamed;

import android.app.Activity;
import android.provider.Settings;

public class DebugUtils {

    /**
     * Shows this device's ANDROID_ID in a toast.
     */
    public static void showDeviceId(Activity activity) {
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        ToastHelper.show(activity, deviceId, "设备ID");
    }
}
