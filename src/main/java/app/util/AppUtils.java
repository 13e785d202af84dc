/*
 * Static helpers that convert dp to pixels, parse a JSON array into a typed list with Gson, read
 * an asset file as text, and look up a mipmap resource id by name.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AppUtils {
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Rounds half away from zero. Example: density 2.625 and dp 10 give 26.25 + 0.5 = 26.75,
        // which truncates to 26; dp -10 gives -26.
        return (int) (dp * displayMetrics.density + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    public static <T> ArrayList<T> fromJsonList(String s, Class<T> clazz) {
        Gson mapper = new Gson();
        ArrayList<T> result = new ArrayList<>();
        // getAsJsonArray throws IllegalStateException when the parsed JSON is not an array.
        for (JsonElement n : JsonParser.parseString(s).getAsJsonArray()) {
            result.add(mapper.fromJson(n, clazz));
        }
        return result;
    }

    public static String readAsset(String fileName, Context context) {
        try {
            InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader br = new BufferedReader(isr);
            String line;
            String response = "";
            // readLine drops line terminators, so lines are joined with no separator. Any
            // exception prints a stack trace and returns an empty string.
            while ((line = br.readLine()) != null) {
                response += line;
            }
            isr.close();
            br.close();
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getMipmapId(Context context, String id) {
        // getIdentifier returns 0 when no mipmap has that name.
        return context.getResources().getIdentifier(id, "mipmap", context.getPackageName());
    }
}
