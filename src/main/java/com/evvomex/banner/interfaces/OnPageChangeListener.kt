/*
 * The same three callbacks as a pager's page-change listener, so a banner can pass them on to its
 * indicator.
 */
package com.evvomex.banner.interfaces

/**
 * The pager's page changes, passed on to an indicator; positions in onPageSelected are real data
 * positions.
 */
interface OnPageChangeListener {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
