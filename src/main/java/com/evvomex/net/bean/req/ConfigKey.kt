/*
 * Names config entries by constant; HOTSPOT is the only one defined.
 */
package com.evvomex.net.bean.req

/**
 * Keys of the server's config entries; value is the key sent in ConfigReq.key.
 */
enum class ConfigKey(val value: String) {
    HOTSPOT("hotspot_config")
}
