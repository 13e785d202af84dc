/*
 * showCustomView wraps the page's view in a black FrameLayout added to the decor view, saves the
 * system UI flags and hides the WebView. onHideCustomView undoes each of those steps and then
 * tells the page. A non-null container is the only sign of full screen, so a show is honoured only
 * after the previous show has been hidden.
 */
package app.webview.fullscreen

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Puts a page's full-screen view over the whole [activity] (on black, system bars hidden) in place
 * of [webView], and brings the page back when it ends.
 */
class FullscreenHelper(private val activity: Activity, private val webView: WebView) : FullscreenCallback {

    private var container: FrameLayout? = null
    private var callback: WebChromeClient.CustomViewCallback? = null
    private var savedUiVisibility = 0

    override fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // A null view has nothing to show, and its callback is not told.
        if (view == null) return
        // A second request while a view is shown is refused at once by telling that page its view
        // is hidden; the first view stays up.
        if (container != null) {
            callback?.onCustomViewHidden()
            return
        }
        // A view added to the decor view covers the whole window, content included.
        val decor = activity.window.decorView as ViewGroup
        container = FrameLayout(activity).apply {
            setBackgroundColor(Color.BLACK)
            addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        this.callback = callback
        // The flags are saved before they change, so onHideCustomView restores exactly what the
        // activity had.
        savedUiVisibility = decor.systemUiVisibility
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                // With IMMERSIVE_STICKY, a swipe shows the bars briefly and they then hide again.
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // INVISIBLE rather than GONE keeps the WebView's place and size in the layout.
        webView.visibility = View.INVISIBLE
    }

    override fun onHideCustomView() {
        // With nothing shown there is nothing to undo, so a stray hide neither changes the flags
        // nor calls a callback.
        val shown = container ?: return
        val decor = activity.window.decorView as ViewGroup
        decor.removeView(shown)
        container = null
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = savedUiVisibility
        webView.visibility = View.VISIBLE
        // The page is told last, once the WebView is visible again, and the callback is cleared so
        // it fires once.
        callback?.onCustomViewHidden()
        callback = null
    }
}
