/*
 * Receives the callbacks that the WeChat SDK sends to this activity and passes a login (SendAuth)
 * result on as a WxAuthEvent posted to the default EventBus. onCreate and onNewIntent give the
 * launching intent to the lazily built IWXAPI, which then calls onReq or onResp. Each of these
 * callbacks ends by calling finish(), and so does every failure path in onCreate.
 */
package com.drarelia.android.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.blog.model.WxAuthEvent
import app.config2.AppConfig
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * The API is built on the first read of api, from onCreate, so `this` is already a created
     * activity context when it is used.
     */
    private val wxApi = lazy { WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false) }
    val api: IWXAPI get() = wxApi.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            //如果handleIntent返回为false，则说明入参不合法未被SDK处理，应finish当前页面
            if (!api.handleIntent(intent, this)) {
                Toast.makeText(this, "微信认证失败", Toast.LENGTH_SHORT).show()
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest delivery, because a reused instance
        // gets the intent here and not through onCreate.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        baseReq?.let {
            Log.e("发起请求", "${baseReq.type}")
        }
        // Requests are only logged, and the activity finishes even when baseReq is null.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        val errCode = resp.errCode
        // Only auth responses carry a code to forward; every other type goes straight to finish().
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // 登录回调
            if (resp is SendAuth.Resp) {
                val code = resp.code
                EventBus.getDefault().post(WxAuthEvent(code))
            }
        }
        finish()
    }
}
