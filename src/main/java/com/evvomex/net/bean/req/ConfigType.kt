/*
 * Configuration kinds: ICON_HOME passes code 1, BANNER_HOME passes code 4.
 */
package com.evvomex.net.bean.req

/**
 * 配置信息的类型
 */
enum class ConfigType(type :Int) {
    BANNER_HOME(4),
    ICON_HOME(1)
}
