/*
 * Integer division drops the part-second, so 1999 ms formats the same as 1000 ms.
 */
package app.media.player.util

import app.common.DateFormatter

object TimeUtil {

    /**
     * A position or duration in milliseconds as mm:ss, or hh:mm:ss from one hour on.
     */
    fun formatTime(timeMs: Int): String = DateFormatter.formatDuration(timeMs / 1000L)
}
