/*
 * Hosts a WebView feedback page: on start it posts the current user's id, name, avatar and client
 * details as a form body to a fixed page, and routes links from that page to another app, to the
 * in-app web screen or back into the same view. A chrome client opens an image picker when the
 * page asks for a file and stores the page's callback in a field. onActivityResult later resolves
 * the picked content to a file URI, hands it to that callback and clears the field. Back
 * navigation steps through the WebView history before leaving the screen.
 */
package com.evvomex.me.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import app.config2.AppConfig
import app.config2.UrlConfig
import app.config2.UserManager
import app.info.AppInfo
import app.me.databinding.FeedBackWebBaseBinding
import app.navigator.WebNavigator
import app.common.UriPathUtils as MediaUtility
import app.common.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.FeedBackWebVm
import java.io.File
import java.net.URLDecoder

@Route(path = "/me/feedback/web")
class FeedbackWebActivity : BaseDVMActivity<FeedBackWebVm, FeedBackWebBaseBinding>() {

    companion object {
        private const val FILE_CHOOSER_REQUEST = 1
    }

    private var filePathCallback: ValueCallback<Uri>? = null
    /**
     * Pending page callback for a file request; set by the chrome client before the picker opens
     * and reset to null after each FILE_CHOOSER_REQUEST result.
     */
    private var filePathCallbackArray: ValueCallback<Array<Uri>>? = null

    private val url = "https://support.qq.com/product/YOUR_PRODUCT_ID"

    override fun initView() {
        binding?.setVm(viewModel)
        //web
        initWebView()
    }

    override fun getViewModelInstance() = FeedBackWebVm()

    override fun getLayoutId() = R.layout.activity_feedback_web

    override fun provideToken() = "feedback"

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = FeedbackWebViewClient()
            webChromeClient = FeedbackWebChromeClient()
            // Mixed content mode exists from API 21 on, so older devices skip this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // The openid is the user id behind a fixed prefix, e.g. id 42 gives ycyj_app_42.
            val openId = "ycyj_app_${UserManager.currentUser().id}"
            val nickname = UserManager.currentUser().name
            // When the user has no avatar URL, the default avatar path is appended to the CDN base
            // in its place.
            val avatar = UrlConfig.cdnBaseUrl +
                    if (UserManager.currentUser().avatar.url.isNullOrEmpty())
                        AppConfig.defaultAvatarPath else UserManager
                        .currentUser().avatar.url
            // Form body of key=value pairs joined by &, sent as the POST data with the values
            // inserted as they are.
            val params =
                "nickname=$nickname&avatar=$avatar&openid=$openId&clientInfo=${settings.userAgentString}&clientVersion=${AppInfo.instance.versionName}&os=Android&osVersion=${ScreenUtils.getOsVersion()}"
            // postUrl loads the page with a POST of these bytes; the next call passes the same
            // arguments to the analytics helper.
            postUrl(this@FeedbackWebActivity.url, params.toByteArray())
            SensorsDataAutoTrackHelper.postUrl2(this, this@FeedbackWebActivity.url, params.toByteArray())
        }
        findViewById<ImageView>(R.id.finish)
            .setOnClickListener {
                finish()
            }
    }

    /**
     * Back first pops one page of WebView history and returns early; only when there is no history
     * does the base exit run.
     */
    override fun exitPage() {
        findViewById<WebView>(R.id.web_view)
            .apply {
                if (canGoBack()) {
                    goBack()
                    return
                }
            }
        super.exitPage()
    }

    /**
     * Only results for FILE_CHOOSER_REQUEST are handled; a cancelled pick or missing data answers
     * the page with null, so its pending request still gets a reply.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 检查是否是文件选择的请求码
        if (requestCode == FILE_CHOOSER_REQUEST) {
            filePathCallback?.apply {
                var result: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.data
                }

                // 将文件路径返回给WebView
                if (result != null) {
                    val filePath = MediaUtility.getRealPath(
                        applicationContext,
                        result
                    )
                    onReceiveValue(Uri.fromFile(File(filePath!!)))
                } else {
                    onReceiveValue(null)
                }
            }
            filePathCallbackArray?.apply {
                var result: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.data
                }

                // 将文件路径返回给WebView
                if (result != null) {
                    // The picked content URI is turned into a real path; if that path is null the
                    // content URI itself is passed on, giving a one-element array either way.
                    val filePath = MediaUtility.getRealPath(
                        applicationContext,
                        result!!
                    )
                    val array = arrayOf(filePath?.let { Uri.fromFile(File(it)) } ?: result!!)
                    onReceiveValue(array)
                } else {
                    onReceiveValue(null)
                }
            }
            // Both callbacks are cleared so a later result cannot reach one that was already
            // answered.
            filePathCallback = null
            filePathCallbackArray = null
        }
    }


    private inner class FeedbackWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, gotoUrl: String?): Boolean {
            super.shouldOverrideUrlLoading(view, gotoUrl)
            if (gotoUrl == null) return false
            try {
                if (gotoUrl.startsWith("weixin://")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(gotoUrl))
                    view.context.startActivity(intent)
                    return true
                } else {
                    val decodeUrl = URLDecoder.decode(gotoUrl)
                    if (decodeUrl.contains(UrlConfig.h5BaseUrl)) {
                        // The decoded URL is cut at the first occurrence of the H5 base, e.g. a
                        // wrapper link carrying an encoded H5 address opens only the part from
                        // that base onward.
                        val targetUrl =
                            decodeUrl.substring(decodeUrl.indexOf(UrlConfig.h5BaseUrl, 0))
                        WebNavigator.openWeb(targetUrl)
                        return true
                    } else if (gotoUrl.startsWith(UrlConfig.h5BaseUrl)) {
                        WebNavigator.openWeb(gotoUrl)
                        return true
                    }
                }
            } catch (e: Exception) {
                return false
            }
            view.apply {
                loadUrl(gotoUrl)
                SensorsDataAutoTrackHelper.loadUrl2(this, gotoUrl)
            }
            return true
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            // The handler is neither proceeded nor cancelled
        }
    }

    private inner class FeedbackWebChromeClient : WebChromeClient() {

        /**
         * Returning true tells WebView the request is being handled and the stored callback will
         * be answered later from onActivityResult; the chooser offers only openable image content.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePath: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            filePathCallbackArray = filePath
            // 启动文件选择器
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            startActivityForResult(
                Intent.createChooser(intent, "File Chooser"),
                FILE_CHOOSER_REQUEST
            )
            return true
        }
    }
}
