/*
 * Wraps an UpdateInfo that may be null, so callers must check it before use.
 */
package com.evvomex.net.bean.config

data class AndroidUpdateInfo(
    val latestAndroidInfo: UpdateInfo?
)
