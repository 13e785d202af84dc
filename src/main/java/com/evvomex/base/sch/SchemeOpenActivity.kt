/*
 * Handles a deep-link URI: onCreate reads the url query parameter and routes it through
 * NavigatorRouter when MainActivity is alive. Otherwise it stores the url with setPendingAlert and
 * launches StartActivity, then finishes.
 */
package com.evvomex.base.sch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.navigator.NavigatorRouter
import com.evvomex.study.MainActivity
import com.evvomex.study.StartActivity

class SchemeOpenActivity : AppCompatActivity() {

    /**
     * Reads intent.data once, on first access; host and path are derived from this cached uri.
     */
    private val uriLazy = lazy {
        intent.data
    }

    private val hostLazy = lazy {
        uri?.host
    }

    private val pathLazy = lazy {
        uri?.path
    }

    private fun handleScheme() {
        val url = getParam("url")
        if (MainActivity.isActivityAlive()) {
            // With MainActivity alive, a null or empty url does nothing.
            if (!url.isNullOrEmpty()) {
                if (NavigatorRouter.navigate(url)) {
                    return
                }
            }
        }else{
            // url may be null here and is passed as it is.
            MainActivity.setPendingAlert(url)

            // 启动 StartActivity
            StartActivity.launch(this)
        }
    }

    private val uri by this.uriLazy
    private val host by this.hostLazy
    private val path by this.pathLazy


    private fun getParam(key: String): String? {
        // Returns null when the intent has no data or the key is absent.
        return uri?.getQueryParameter(key)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleScheme()
        finish()
    }

}
