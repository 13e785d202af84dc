/*
 * Receives JPush callbacks and handles the tap on a notification. It reports the open to Sensors
 * analytics and reads a url from the notification extras. It sends that url straight to
 * NavigatorRouter when MainActivity is alive, and otherwise hands it to
 * MainActivity.setPendingPush. The other callbacks only log or defer to the base class.
 */
package com.evvomex.base.jpush

import android.content.Context
import analytics.tracking.EventTracker
import app.log.Logger.logDebug
import app.navigator.NavigatorRouter
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evvomex.study.MainActivity
import org.json.JSONObject

class JPushReceiver : JPushMessageReceiver() {

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
        logDebug("JPushReceiver--------errorCode:${message?.errorCode}")
    }

    override fun onInAppMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onInAppMessageArrived(context, message)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        if (context != null && message != null) {
            // Tracking needs both context and message, and it runs before any routing, so every
            // open is counted even when routing returns early.
            PushAutoTrackHelper.trackJPushAppOpenNotification(
                message.notificationExtras,
                message.notificationTitle,
                message.notificationContent,
                null
            )
        }

        if (message != null) {
            if (!message.notificationExtras.isNullOrEmpty()) {
                // Extras must be a JSON object string; the JSONObject constructor throws
                // JSONException otherwise.
                val json = JSONObject(message.notificationExtras)
                // A missing url gives an empty string, which is still tracked and passed on.
                val url = json.optString("url","")
                EventTracker.clickPush(url)

                if (MainActivity.isActivityAlive()) {
                    if (NavigatorRouter.navigate(url)) {
                        // A successful route skips the base handler, so the default open behaviour
                        // runs only if the router declines, MainActivity is not alive, or extras
                        // are empty.
                        return
                    }
                } else {
                    MainActivity.setPendingPush(url)
                }
            }
        }
        super.onNotifyMessageOpened(context, message)
    }
}
