/*
 * Mutable collect request whose userId defaults to ConfigStore.getValue() whenever none is passed.
 */
package com.evvomex.net.bean.collect

import app.net.ConfigStore

data class CollectReq(
    var collectTagId: String = "", var collectTagType: Int = 1, var isCollected: Int = 0, var userId: String? = ConfigStore.getValue()
)
