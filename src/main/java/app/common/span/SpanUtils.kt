/*
 * Attaches spans to regex matches in a SpannableStringBuilder, returning the same builder, or null
 * when none is given.
 */
package app.common.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpanUtils {
    val instance get() = this
    fun highlightRegex(
        builder: SpannableStringBuilder?,
        regex: String = "<red>.*?</red>"
    ): SpannableStringBuilder? {
        builder ?: return null
        // The caller's builder gets a trailing space appended before matching.
        builder.append(" ")
        // Matches are applied from the last start to the first.
        val matchesReversed = Regex(regex).findAll(builder).sortedBy { -it.range.start }
        for (matchResult in matchesReversed) {
            builder.setSpan(
                RedTextSpan(matchResult.value),
                matchResult.range.start,
                matchResult.range.endInclusive + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    fun highlightText(content: String, regex: String = "<red>.*?</red>"): SpannableStringBuilder? {
        return highlightRegex(SpannableStringBuilder(content), regex)
    }

    fun applyColorSpan(
        builder: SpannableStringBuilder?,
        regex: String,
        colorSpan: ForegroundColorSpan
    ): SpannableStringBuilder? {
        builder ?: return null
        val matchesReversed = Regex(regex).findAll(builder).sortedBy { -it.range.start }
        for (matchResult in matchesReversed) {
            builder.setSpan(
                ForegroundColorSpan(colorSpan.foregroundColor),
                matchResult.range.start,
                matchResult.range.endInclusive + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }
}
