/*
 * Holds a collect tag id and ctime text, which timeStamp turns into a Long.
 */
package com.evvomex.net.bean.collect

import app.common.DateUtils

data class CollectId constructor(val collectTagId: String = "", val ctime: String = "") {
    fun timeStamp(): Long {
        return DateUtils.parseDateTimeMillis(ctime)
    }
}
