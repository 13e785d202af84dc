/*
 * Mirrors WebChromeClient's onShowCustomView and onHideCustomView in shape, with both arguments
 * nullable; FullscreenHelper implements it.
 */
package app.webview.fullscreen

import android.view.View
import android.webkit.WebChromeClient

/**
 * Shows and hides the full-screen view (a video) that a web page asks for.
 */
interface FullscreenCallback {
    fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)

    fun onHideCustomView()
}
