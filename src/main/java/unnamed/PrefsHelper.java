/*
 * Static string get and set on the one private preferences file named by PREFS. setString uses
 * apply, so the disk write finishes in the background while later getString calls already see the
 * new value.
 */
package unnamed;

import android.content.Context;

/**
 * The app's settings, kept in its shared preferences.
 */
public class PrefsHelper {
    private static final String PREFS = "vidsdownloader_settings";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
