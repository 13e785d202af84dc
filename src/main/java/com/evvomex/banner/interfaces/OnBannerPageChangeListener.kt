/*
 * Banner page callbacks with empty default bodies, so implementers override only those needed.
 */
package com.evvomex.banner.interfaces

/**
 * 监听滚动
 */
interface OnBannerPageChangeListener {
    fun onPageSelected(data: Any, position: Int) {}

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun onPageScrollStateChanged(state: Int) {}
}
