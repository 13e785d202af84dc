/*
 * Holds one keyed setting whose jsonvalue text JsonParser turns into nested Config or H5Config
 * lists.
 */
package com.evvomex.net.bean.config

import net.valnelor.JsonParser

class Config {

    var key: String = ""
    var name: String = ""
    var value: String = ""
    var jsonvalue: String = ""

    // Parsed from jsonvalue on first access and cached afterwards
    private var cachedConfigList: List<Config>? = null

    fun getConfigList(): List<Config>? {
        // A null parse result leaves the cache unset, so parsing runs again on each later call.
        if (cachedConfigList == null) {
            cachedConfigList = JsonParser.instance.fromJsonList(jsonvalue, Config::class.java)
        }
        return cachedConfigList
    }

    /**
     * Parses again on every call and returns an empty list instead of null.
     */
    fun getH5Config(): List<H5Config> {
        return JsonParser.instance.fromJsonList(jsonvalue, H5Config::class.java) ?: emptyList()
    }
}
