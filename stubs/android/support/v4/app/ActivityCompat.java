// Stand-in for the old support library's ActivityCompat (com.android.support, left out of the build), which
// ARouter 1.5.2's compiled code calls to start an activity; it hands on to AndroidX's ActivityCompat, as the
// support library's class would once jetified. Only the members ARouter calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
