/*
 * Collapses each run of blank lines into one newline, then trims.
 */
package app.common

import java.util.regex.Pattern

fun String.oneLineFeed(): String {
    val pattern = "(\r?\n(\\s*\r?\n)+)"
    return Pattern.compile(pattern).matcher(this).replaceAll("\n").trim()
}
