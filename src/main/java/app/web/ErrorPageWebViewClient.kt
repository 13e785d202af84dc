/*
 * Extends the JS bridge WebView client to route each navigated URL by scheme. Bridge messages go
 * to the base client, pay links and contact schemes open outside apps, the payment SDK may take
 * over checkout URLs, app routes go to NavigatorRouter, and web URLs load in place. It also tells
 * the WebPageListener when a page finishes. When the main page fails, it lays an error view over
 * the WebView and removes it once any resource starts loading.
 */
package app.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.common.ScreenUtils
import app.navigator.NavigatorRouter
import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.util.H5PayResultModel
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evvomex.base.R
import java.net.URLDecoder

/**
 * 用于 WebView 的基础操作，用于重写 BridgeWebViewClient 来对 weView 做一些处理
 *
 */
class ErrorPageWebViewClient(
        val context: Context,
        bridgeWebView: BridgeWebView,
        onWebListener: WebPageListener? = null
) : BridgeWebViewClient(bridgeWebView) {

    var listener: WebPageListener? = onWebListener

    /**
     * Built on the first error and then reused, so the same view can be added to the WebView and
     * removed many times.
     */
    private val errorView by lazy { createErrorView() }

    private fun createErrorView(): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.layoutParams = layoutParams
        layout.setBackgroundColor(Color.WHITE)

        // Error Image
        val imageView = ImageView(context)
        imageView.adjustViewBounds = true
        imageView.setImageResource(R.drawable.web_err_image)
        val imageLayoutParams = LinearLayout.LayoutParams(
                ScreenUtils.dpToPxInt(261),
                ScreenUtils.dpToPxInt(152)
        )
        imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        imageLayoutParams.topMargin = ScreenUtils.dpToPxInt(100)
        imageView.layoutParams = imageLayoutParams
        layout.addView(imageView)

        // Error Text
        val textView = TextView(context)
        textView.textSize = 14f
        textView.setTextColor(Color.parseColor("#999999"))
        textView.text = "无法访问该页面，请检查网络或链接。"
        val textLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textLayoutParams.topMargin = ScreenUtils.dpToPxInt(30)
        textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        textView.layoutParams = textLayoutParams
        layout.addView(textView)
        return layout
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // The decoded form is used for the bridge, contact-scheme and route checks. A malformed
        // escape such as a lone percent sign makes decode throw, and the raw URL is used instead.
        val dUrl = try {
            URLDecoder.decode(url, "UTF-8")
        } catch (e: IllegalArgumentException) {
            url
        }
        // Bridge messages are checked before every other branch so the base client gets its own
        // scheme unchanged.
        if (dUrl.startsWith("yy://")) {
            return super.shouldOverrideUrlLoading(view, url)
        }
        // Matched on the raw URL. If no app can open it, the WebView goes back from the page that
        // issued it and a toast is shown. The load is consumed either way.
        if (url.startsWith("weixin://wap/pay")) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
                view!!.goBack()
                Toast.makeText(context, "系统检测未安装微信，请先安装微信", Toast.LENGTH_SHORT).show()
            }
            return true
        }

        //支付宝拦截
        if (context is Activity) {
            val payTask = PayTask(context)
            // With an Activity context, the payment SDK checks the URL before the remaining
            // branches. A return URL from its callback is loaded through runOnUiThread, because
            // WebView calls belong on the UI thread.
            val payInterceptor = payTask.payInterceptorWithUrl(url, true,
                object : H5PayCallback {
                    override fun onPayResult(result: H5PayResultModel?) {
                        val re = result?.returnUrl
                        if (!TextUtils.isEmpty(re)) {
                            (context as Activity).runOnUiThread {
                                re?.let {
                                    view!!.loadUrl(it)
                                    SensorsDataAutoTrackHelper.loadUrl2(view, it)
                                }
                            }
                        }
                    }
                })
            //需要优先判断支付宝拦截
            if (payInterceptor) {
                return true
            }
        }
        //判断是否是电话、短信、邮箱等，是则外部铺货处理
        if (dUrl.startsWith("mailto:") || dUrl.startsWith("geo:") || dUrl.startsWith("tel:") || dUrl.startsWith("smsto:")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dUrl))
            try {
                view?.context?.startActivity(intent)
            } catch (e: Exception) {
            }
            return true
        }
        //判断是否是本应用内规定的路由uri，是则内部自定义统一URI处理
        if (NavigatorRouter.instance.resolveRoute(dUrl)?.isNotEmpty() == true) {
            NavigatorRouter.instance.navigate(dUrl)
            return true
        }
        // Unlike the earlier checks, http and https are matched on the raw URL.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return super.shouldOverrideUrlLoading(view, url)
        }
        // Otherwise allow the OS to handle it
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component and selector with CATEGORY_BROWSABLE set limits the intent to
            // apps that accept browsable links. If none can open it, returning false lets the
            // WebView try the URL itself.
            intent.component = null
            intent.selector = null
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
        }
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        //页面加载完成
        listener?.onPageLoaded(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // The overlay is added once, and only when the failing request is the page's current URL,
        // so failed sub-resources such as images do not cover the page.
        if (errorView.parent == null && request?.url?.toString().equals(view?.url)) view?.addView(errorView)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // Any resource load removes the overlay, so a retry or new navigation clears it.
        // removeView does nothing when the view is not attached.
        view?.removeView(errorView)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

}
