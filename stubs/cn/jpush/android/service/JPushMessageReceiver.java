// Stand-in for the JPush SDK (cn.jpush.android, not served by the registry): the receiver the app subclasses.
// It reads the receive broadcasts that JPushInterface (or whoever hands a notification in) sends and calls the
// matching method. Opening a notification starts the app's launcher activity unless the subclass handles it.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        if (JPushInterface.KIND_ALIAS.equals(kind)) {
            onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0)));
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_CONTENT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRAS);
        if (JPushInterface.KIND_NOTIFICATION_ARRIVED.equals(kind)) {
            onNotifyMessageArrived(context, message);
        } else if (JPushInterface.KIND_NOTIFICATION_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, message);
        } else if (JPushInterface.KIND_IN_APP_MESSAGE.equals(kind)) {
            onInAppMessageArrived(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onInAppMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
