/*
 * A short-lived activity opened from a push notification: onCreate reads the JPush payload, routes
 * its url, then finishes at once. The payload comes from the intent data string, or from the
 * JMessageExtra extra when that is empty. It is parsed as JSON whose n_extras field is itself a
 * JSON string carrying the url. If MainActivity is alive, the url goes to NavigatorRouter;
 * otherwise it is saved with setPendingPush and StartActivity is launched. The open is then
 * reported to JPushInterface unless routing succeeded.
 */
package com.evvomex.base.jpush

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import analytics.tracking.EventTracker
import app.log.Logger.logDebug
import app.log.Logger.logWarn
import app.navigator.NavigatorRouter
import cn.jpush.android.api.JPushInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evvomex.study.MainActivity
import com.evvomex.study.StartActivity
import org.json.JSONException
import org.json.JSONObject

class PushOpenClickActivity : Activity() {
    private val msgIdKey = "msg_id"
    private val romTypeKey = "rom_type"
    private val titleKey = "n_title"
    private val contentKey = "n_content"
    private val extrasKey = "n_extras"

    private fun handleOpenedPush() {
        logDebug("用户点击打开了通知")
        var extra: String? = null
        run {
            // The data URI wins; the extras bundle is read only when it yields nothing.
            if (intent?.data != null) {
                extra = intent!!.data.toString()
            }

            if (TextUtils.isEmpty(extra)) {
                intent?.extras?.let {
                    extra = it.getString("JMessageExtra")
                }
            }
        }
        logWarn("msg content is $extra")
        // With no payload, nothing is tracked or reported.
        if (TextUtils.isEmpty(extra)) {
            return
        } else {
            try {
                val json = JSONObject(extra)
                val msgId: String = json.optString(msgIdKey)
                // Missing rom_type gives 0; the int is narrowed to Byte for
                // reportNotificationOpened.
                val rom: Byte = json.optInt(romTypeKey).toByte()
                val title: String = json.optString(titleKey)
                val content: String = json.optString(contentKey)
                val n_extras: String = json.optString(extrasKey)

                if (n_extras.isNotEmpty()) {
                    val extra = JSONObject(n_extras)
                    val url = extra.optString("url","")
                    EventTracker.clickPush(url)

                    if (MainActivity.isActivityAlive()) {
                        // An empty url skips routing here, but the open is still reported.
                        if (url.isNotEmpty()) {
                            if (NavigatorRouter.navigate(url)) {
                                // Returning here skips reportNotificationOpened, so the open is
                                // reported only when routing fails or is not attempted.
                                return
                            }
                        }
                    }else{
                        MainActivity.setPendingPush(url)

                        // 启动 StartActivity
                        StartActivity.launch(this)
                    }
                }

                JPushInterface.reportNotificationOpened(this, msgId, rom)
            } catch (e: JSONException) {
                // Malformed JSON in the payload or in n_extras ends up here, and nothing is routed
                // or reported after it.
                logWarn("parse notification error")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleOpenedPush()
        // Finishing right after handling keeps this activity off screen; activities it launched
        // still proceed.
        finish()
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
