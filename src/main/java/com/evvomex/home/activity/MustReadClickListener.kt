/*
 * Opens the article detail URL through WebNavigator with a fixed id and source passed as
 * parameters, whichever view was tapped.
 */
package com.evvomex.home.activity

import android.view.View
import app.config2.UrlConfig
import app.navigator.WebNavigator

object MustReadClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val params = HashMap<String, String>()
        params["id"] = "12866"
        params["source"] = "bidu"
        WebNavigator.instance.openWebWithParams(UrlConfig.articleDetailUrl, params)
    }
}
