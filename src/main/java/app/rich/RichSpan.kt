package app.rich

import android.text.Spanned

/**
 * A span of rich text (a tag, an expression) that RichEditText keeps by its character offsets,
 * from inclusive to exclusive, and inserts as the text spannedShow gives.
 */
interface RichSpan {
    var from: Int
    var to: Int

    fun spannedShow(): Spanned
}
