/*
 * Replaces the primary clip with a plain-text clip labelled "text". A null text is handed to the
 * clip as it is.
 */
package app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts text on the device's clipboard.
 */
object ClipboardUtils {

    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
