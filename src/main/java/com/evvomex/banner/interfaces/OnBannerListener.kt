/*
 * Called with the data of the tapped banner item and that item's position.
 */
package com.evvomex.banner.interfaces

/**
 * 点击 banner
 */
interface OnBannerListener<T> {
    fun OnBannerClick(data: T, position: Int)
}
