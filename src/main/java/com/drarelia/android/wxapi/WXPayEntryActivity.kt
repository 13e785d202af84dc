/*
 * Shows the result of a WeChat Pay request. The SDK handles the launching intent and calls onResp,
 * which writes success or failure into tv_result of activity_pay_result, or shows a toast on
 * cancel. Unlike the login entry, the API here is created without an app id and registered in
 * onCreate. That registration runs before the layout is set and before the intent is handled. Only
 * a pay response finishes the activity; requests and other response types leave it open.
 */
package com.drarelia.android.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.config2.AppConfig
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvomex.pay.R

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private val wxApi = lazy { WXAPIFactory.createWXAPI(this, null) }
    val api: IWXAPI get() = wxApi.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.registerApp(AppConfig.wxAppId)
        setContentView(R.layout.activity_pay_result)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the newest intent that the SDK is given.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        // Requests are only logged, and unlike WXEntryActivity this activity does not finish here.
        baseReq?.let {
            Log.e("发起请求", "${baseReq.type}")
        }
    }

    override fun onResp(baseResp: BaseResp?) {
        if (baseResp != null && baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val errCode = baseResp.errCode
            // 0, -1 and -2 are the SDK's success, general error and user-cancel codes. Any other
            // code matches no branch, but the activity still finishes below.
            when (errCode) {
                0 -> {
                    findViewById<TextView>(R.id.tv_result).text="支付成功"
                }
                -1 -> {
                    findViewById<TextView>(R.id.tv_result).text="支付失败，请重新发起支付"
                }
                -2 -> {
                    Toast.makeText(this, "支付已取消", Toast.LENGTH_SHORT).show()
                }
            }
            finish()
        }
    }
}
