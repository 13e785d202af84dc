/*
 * Translates the positions of a looping pager into data indices; with looping off, or with one
 * page or none, a position is returned unchanged.
 */
package com.evvomex.banner

object BannerUtils {

    /**
     * Maps a pager position to the data position. With the two extra loop items, position 0 is the
     * last page and realCount + 1 the first: for 3 pages, 0 -> 2, 1 -> 0, 3 -> 2, 4 -> 0.
     */
    fun getRealPosition(isIncrease: Boolean, position: Int, realCount: Int): Int {
        if (!isIncrease || realCount <= 1) return position
        return when (position) {
            0 -> realCount - 1
            realCount + 1 -> 0
            else -> position - 1
        }
    }
}
