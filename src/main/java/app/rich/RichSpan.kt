/*
 * Lets the editor test a span against a selection or a replaced range using only from and to. Both
 * are vars, so a holder can shift them when text before the span changes.
 */
package app.rich

import android.text.Spanned

/**
 * A span of rich text (a tag, an expression) that RichEditText keeps by its character offsets,
 * from inclusive to exclusive, and inserts as the text spannedShow gives.
 */
interface RichSpan {
    /**
     * Example with span 2..5: inner(0, 6) and contains(3, 4) hold, isWrappedBy(3, 8) holds because
     * 3 lies in 3..4, and getAnchorPosition(3) gives 2 because 1 < 2. A position exactly midway
     * goes to the end: for span 2..6, position 4 gives 6.
     */
    var from: Int
    var to: Int

    fun spannedShow(): Spanned

    /** Lies wholly within start..end, as a replaced range. */
    fun inner(start: Int, end: Int) = from >= start && to <= end

    /** Holds the whole selection start..end. */
    fun contains(start: Int, end: Int) = from <= start && to >= end

    /** One end of the selection falls strictly inside this span. */
    fun isWrappedBy(start: Int, end: Int) = (start in (from + 1) until to) || (end in (from + 1) until to)

    /** The selection is exactly this span, in either direction. */
    fun isEqual(start: Int, end: Int) = (from == start && to == end) || (from == end && to == start)

    /** The nearer edge of this span to position. */
    fun getAnchorPosition(position: Int) = if (position - from >= to - position) to else from
}
