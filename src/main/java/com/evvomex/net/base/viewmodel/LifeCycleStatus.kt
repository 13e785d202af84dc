/*
 * Enum of screen lifecycle states, from ONCREATER through ONDESTROY.
 */
package com.evvomex.net.base.viewmodel

/**
 * 界面生命周期状态
 */
enum class LifeCycleStatus {
    ONCREATER,
    ONSTART,
    ONRESUME,
    ONPAUSE,
    ONSTOP,
    ONDESTROY
}
