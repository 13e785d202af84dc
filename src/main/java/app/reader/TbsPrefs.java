/*
 * Keeps boolean flags in the private "TbsConfig" shared preferences file, with one wrapper pair
 * for the "TbsInstalled" key. Reading a missing key gives false, and writes use commit, which
 * saves synchronously before it returns.
 */
package app.reader;

import android.content.Context;
import android.content.SharedPreferences;

public class TbsPrefs {

    public static boolean isTbsInstalled(Context context) {
        return readFlag(context, "TbsInstalled");
    }

    public static void setTbsInstalled(Context context, boolean installed) {
        putFlag(context, "TbsInstalled", installed);
    }

    public static boolean readFlag(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("TbsConfig", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public static void putFlag(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("TbsConfig", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
