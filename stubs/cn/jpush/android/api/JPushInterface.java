// Stand-in for the JPush SDK (cn.jpush.android, not served by the registry). A push service is not rebuilt: nothing
// connects to a push server and no notification ever arrives from one. init and setAlias are kept, and setAlias
// answers through the app's JPushMessageReceiver, as a broadcast of the SDK's receive action to this package.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPushInterface {
    /** The action the app's receiver is registered for. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Extra naming what a receive broadcast carries: one of the KIND_ values. */
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String KIND_ALIAS = "alias";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_IN_APP_MESSAGE = "in_app_message";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_TITLE";
    public static final String EXTRA_CONTENT = "cn.jpush.android.NOTIFICATION_CONTENT";
    public static final String EXTRA_EXTRAS = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";
    private static Context appContext;
    private static String alias;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Keeps the alias and answers the receiver's onAliasOperatorResult; an empty alias is an error. */
    public static void setAlias(Context context, int sequence, String alias) {
        // The sequence argument is dropped and the answer carries none, while the JPush SDK hands
        // the sequence back in its JPushMessage so that answers can be matched to calls.
        boolean valid = alias != null && !alias.isEmpty();
        if (valid) {
            JPushInterface.alias = alias;
        }
        Context target = appContext != null ? appContext : context.getApplicationContext();
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(target.getPackageName())
                .addCategory(target.getPackageName())
                .putExtra(EXTRA_KIND, KIND_ALIAS)
                .putExtra(EXTRA_ERROR_CODE, valid ? 0 : 1);
        target.sendBroadcast(intent);
    }

    /** No push server to report to: the report is logged. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        Log.i(TAG, "notification opened: " + msgId + " (sdk " + whichPushSDK + "), alias " + alias);
    }
}
