/*
 * Handles the page's tag-click bridge call. It reads the circle id and name and the tag id and
 * name from the JSON payload. It then opens search filtered by that tag, with the item-detail
 * source value, and records a search entry. Any parse or navigation exception is swallowed, and
 * the page is always answered with an empty string.
 */
package com.evvomex.common.activity

import app.track.event.SearchTracker
import app.track.event.ParamValue
import app.navigator.SearchNavigator
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import org.json.JSONObject

internal object TagClickedHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            val json = JSONObject(data)
            val outCircleId = json.optString("circleId")
            val outCircleName = json.optString("circleName")
            val outTagId = json.optString("id")
            val outTagName = json.optString("name")
            SearchNavigator.openSearchWithTag(
                outCircleId,
                outCircleName,
                outTagId,
                outTagName,
                ParamValue.item_detail.value
            )
            SearchTracker.trackSearchEnter()
        } catch (e: Exception) {

        }
        function?.onCallBack("")
    }
}
