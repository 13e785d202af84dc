/*
 * Configures every BaseWebView, a BridgeWebView, the same way: each of the three constructors runs
 * initSettings once the superclass is built. The view ends up with JavaScript, file access, DOM
 * storage and zoom enabled, mixed content blocked on API 21 and later, and a transparent
 * background.
 */
package com.evvomex.base.base.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import com.github.lzyzsd.jsbridge.BridgeWebView

class BaseWebView : BridgeWebView {

    constructor(context: Context?) : super(context) {
        initSettings()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {
        // OVER_SCROLL_NEVER turns off the edge effect shown when the user scrolls past the page
        // bounds.
        this.overScrollMode = View.OVER_SCROLL_NEVER

        // 1、settings 初始化
        settings.apply {
            javaScriptEnabled = true    // 支持js
            allowFileAccess = true      // 设置允许访问文件数据
            builtInZoomControls = true  // 设置显示缩放按钮
            setSupportZoom(true)        // 支持缩放
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS    // 设置布局
            // 调整到适合webview大小
            useWideViewPort = true
            //缩放到屏幕的大小
            loadWithOverviewMode = true

            // 密码自动填入
            savePassword = false
            domStorageEnabled = true
            displayZoomControls = true
            textZoom = 100

            // 5.0以上不加载安全页面里的非安全内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This property exists only from API 21, so the version check keeps older devices
                // from calling it.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }

        // 2、webview 初始化
        isScrollContainer = true
        isScrollbarFadingEnabled = true
        // An ARGB value of 0 is fully transparent, so the parent layout shows through until the
        // page paints.
        setBackgroundColor(0)
    }


    /**
     * Views inflated from XML come through this constructor, so it must also call initSettings to
     * get the same configuration.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initSettings()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initSettings()
    }
}
