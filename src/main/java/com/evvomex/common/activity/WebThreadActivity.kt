/*
 * Shows a URL in a plain WebView with an error-page client and a chrome client that supports
 * fullscreen through FullscreenHelper. The url comes from the autowired field, and a null url
 * loads nothing. Back navigation walks the WebView history first and leaves the page only when
 * none remains, while the finish button closes it at once.
 */
package com.evvomex.common.activity

import android.os.Bundle
import app.web.CustomWebChromeClient
import app.web.ErrorPageWebViewClient
import app.webview.fullscreen.FullscreenHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseActivity
import com.evvomex.res.R
import kotlinx.android.synthetic.main.activity_thread_web.*

@Route(path = "/base/web/thread")
class WebThreadActivity : BaseActivity() {

    @Autowired
    @JvmField
    var url: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        web_view.webViewClient = ErrorPageWebViewClient(this, web_view)
        web_view.webChromeClient = CustomWebChromeClient(this, FullscreenHelper(this, web_view))

        url?.let {
            web_view.loadUrl(it)
        }

        btn_finish.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_thread_web

    override fun exitPage() {
        if (web_view.canGoBack()) {
            web_view.goBack()
        } else {
            super.exitPage()
        }
    }
}
