/*
 * Turns durations, timestamps and date strings into display text. String inputs are parsed by
 * DateUtils and then rendered by formatRelativeTime, which picks a Chinese relative label or a
 * short date.
 */
package app.common

import android.text.TextUtils
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

object DateFormatter {
    fun formatChineseDate(time: String): String = DateUtils.reformatDateTime(time, "yyyy年MM月dd日")

    // Formats a duration in seconds as mm:ss, prefixed with hh: from one hour on.
    fun formatDuration(duration: Long): String {
        // Example: 3725 gives h=1, m=2, s=5 and so "01:02:05"; 65 gives "01:05"; hours of ten or
        // more are not padded.
        val h: Long = duration / 3600
        val m: Long = duration % 3600 / 60
        val s: Long = duration % 60
        var result = ""
        if (h in 1..9) {
            result += "0$h"
        }
        if (h >= 10) {
            result += h
        }
        if (!TextUtils.isEmpty(result)) {
            result += ":"
        }
        if (m < 10) {
            result += "0$m"
        } else {
            result += m
        }
        if (!TextUtils.isEmpty(result)) {
            result += ":"
        }
        if (s < 10) {
            result += "0$s"
        } else {
            result += s
        }
        return result
    }

    @JvmStatic
    fun formatRelativeTime(timestamp: Long?): String {
        if (timestamp == null || timestamp <= 0) {
            return ""
        }
        // Values below 10^12 are taken as seconds and scaled to milliseconds, so 1,500,000,000
        // becomes 1,500,000,000,000.
        val ts = if (timestamp < 1000000000000L) {
            timestamp * 1000
        } else {
            timestamp
        }
        val now = System.currentTimeMillis()

        val thisYear = DateUtils.currentYear()
        val year = DateUtils.yearOf(DateUtils.toDate(ts))

        // Times in another year show yyyy-MM-dd, and future times show the just-now label.
        return if (thisYear != year) {
            DateUtils.formatMillis(ts, "yyyy-MM-dd")
        } else if (ts > now || ts <= 0) {
            "刚刚"
        } else {
            val delta = now - ts
            // Thresholds: under 2 minutes shows one minute, under 50 shows whole minutes, under 90
            // shows one hour, and under 24 hours shows whole hours (150 minutes gives 2); anything
            // older shows MM-dd.
            if (delta < 1.minutes.inWholeMilliseconds) {
                "刚刚"
            } else if (delta < 2.minutes.inWholeMilliseconds) {
                "1分钟前"
            } else if (delta < 50.minutes.inWholeMilliseconds) {
                "${(delta / 1.minutes.inWholeMilliseconds)}分钟前"
            } else if (delta < 90.minutes.inWholeMilliseconds) {
                "1小时前"
            } else if (delta < 24.hours.inWholeMilliseconds) {
                "${(delta / 1.hours.inWholeMilliseconds)}小时前"
            } else {
                DateUtils.formatTimestamp(ts, "MM-dd")
            }
        }
    }

    @JvmStatic fun formatDateTime(origin: String?): String {
        return formatDateWithPatterns(origin, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")
    }

    /**
     * Parses origin with patternOrg into epoch milliseconds, then formats the result relatively.
     */
    fun formatDateWithPatterns(origin: String?, patternOrg: String, patternRes: String): String {
        val timestamp = DateUtils.parseDateMillis(origin, patternOrg)
        return formatRelativeTime(timestamp)
    }
}
