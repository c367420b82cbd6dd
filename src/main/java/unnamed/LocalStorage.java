/*
 * Static string get and put over one private SharedPreferences file. Each call fetches the file
 * through AppActivity.instance's application context, so an AppActivity must have been created
 * before either method is used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavonex.hongbao.AppActivity;

/**
 * Strings kept across launches in the app's SharedPreferences, reached through AppActivity.
 */
public class LocalStorage {
    public static final String PREFS_NAME = "local_storage";

    private static SharedPreferences prefs() {
        return AppActivity.instance.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getString right after this returns the new value.
        prefs().edit().putString(key, value).apply();
    }
}
