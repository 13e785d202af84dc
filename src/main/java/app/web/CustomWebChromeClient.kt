/*
 * Passes WebView page titles to a WebPageListener, supplies a fixed poster bitmap for videos, and
 * forwards full-screen video show and hide events to the optional FullscreenCallback.
 */
package app.web

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.info.BitmapUtils
import app.webview.fullscreen.FullscreenCallback
import com.evvomex.base.R

class CustomWebChromeClient(
    private val context: Context,
    private val videoCallback: FullscreenCallback?
) : WebChromeClient() {
    var listener: WebPageListener? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    // 标题的接受
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // The reported title comes from the current back/forward history entry, not from the title
        // argument.
        view?.let { listener?.onTitleReceived(it, getPageTitle(it)) }
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        //网络视频占位图
        return BitmapUtils.instance.loadBitmap(context, R.drawable.default_banner)
    }

    /**
     * super is not called, so full-screen display depends entirely on videoCallback, and with none
     * the request is ignored.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        videoCallback?.showCustomView(view, callback)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        videoCallback?.onHideCustomView()
    }

    private fun getPageTitle(view: WebView): String {
        // With an empty history there is no current item, and an empty title is returned.
        val items = view.copyBackForwardList()
        val item = items.currentItem
        if (item == null) {
            return ""
        }
        return item.title
    }

}
