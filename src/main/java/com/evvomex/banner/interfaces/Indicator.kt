/*
 * Exposes an indicator's view and config, and receives the page count and current position.
 */
package com.evvomex.banner.interfaces

import android.view.View

import com.evvomex.banner.config.IndicatorConfig

/**
 * 指示器接口
 */
interface Indicator : OnPageChangeListener {
    fun getIndicatorView(): View

    fun getIndicatorConfig(): IndicatorConfig

    fun onPageChanged(count: Int, currentPosition: Int)
}
