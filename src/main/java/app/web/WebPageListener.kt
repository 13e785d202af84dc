package app.web

import android.webkit.WebView

/**
 * Page title and load-finished callbacks, fed by CustomWebChromeClient and ErrorPageWebViewClient.
 */
interface WebPageListener {
    /**
     * 当页面标题更改时回调
     * @param webView 当前的webView
     * @param title 页面的title
     */
    fun onTitleReceived(webView: WebView?, title: String?)

    /**
     * 当页面加载完成时回调
     * @param webView 当前的webView
     * @param url 页面的url
     */
    fun onPageLoaded(webView: WebView?, url: String?)

}
