/*
 * Holds one entry that Config.getH5Config parses from jsonvalue, with zero or empty defaults for
 * fields the JSON leaves out.
 */
package com.evvomex.net.bean.config

data class H5Config(
    val configtype: Int = 0,
    val h5Url: String = "",
    val id: String = "",
    val key: String = "",
    val name: String = ""
)
