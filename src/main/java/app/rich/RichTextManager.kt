/*
 * Turns plain strings into styled text by replacing bracketed tokens such as "[smile]" with image
 * spans and coloring given character ranges. The companion keeps a lazily created shared instance,
 * the grid size and the expression list that every caller reads. init stores the context and
 * starts a background thread that fills that list from the bundled "wx.json" asset. Until the load
 * finishes the list is empty, so no token gets an image. toRichText delegates to buildSpannable on
 * the shared instance, which matches tokens against the list and then applies the color ranges.
 */
package app.rich

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.Log
import app.util.AppUtils
import com.evvomex.rich.wx.Expression

class RichTextManager {
    companion object {
        /**
         * Created once by getInstance, with a second null check inside the class lock so that
         * threads racing past the first check do not build two instances.
         */
        private var instance: RichTextManager? = null
        /**
         * Number of expression cells per row; ExpressionAdapter divides its parent width by this
         * value.
         */
        var columnCount = 8
        var rowCount = 3
        /**
         * Replaced as a whole by ExpressionLoader once the asset is parsed; it starts empty.
         */
        var expressions = ArrayList<Expression>()
        fun getInstance(): RichTextManager? {
            if (instance == null) {
                synchronized(RichTextManager::class.java) {
                    if (instance == null) {
                        instance = RichTextManager()
                    }
                }
            }
            return instance
        }

        fun toRichText(content: String, rangeList: List<RichSpan>?): SpannableStringBuilder? {
            return getInstance()?.buildSpannable(content, rangeList)
        }
    }

    private var context: Context? = null
    /**
     * Must run before building rich text, since buildSpannable creates image spans from this
     * stored context.
     */
    fun init(context: Context) {
        this.context = context
        val expressionLoader = ExpressionLoader(context)
        val thread = Thread(expressionLoader)
        thread.start()
    }

    /**
     * Returns the image of the first expression whose text equals the token ignoring case, or an
     * empty string when nothing matches or the list is not loaded yet.
     */
    fun getImageName(text: String): String {
        for (expression in expressions) {
            val name = expression.text
            if (name.equals(text, ignoreCase = true)) {
                return expression.image
            }
        }
        return ""
    }

    private fun buildSpannable(shortStory: String, rangeList: List<RichSpan>?): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(shortStory)
        // The lazy quantifier keeps tokens apart, so "[a][b]" yields "[a]" and "[b]" rather than
        // one match over both.
        val regex = Regex("\\[.*?\\]")
        val matches = regex.findAll(shortStory)
        // Handles matches from the last to the first, for example a match at 5 before one at 0.
        // The span end is last + 1 because the match range is inclusive, while setSpan takes an
        // exclusive end.
        for (str in matches.sortedWith { o1, o2 -> (-o1.range.first).compareTo(-o2.range.first) }) {
            val imageName = getInstance()?.getImageName(str.value)
            if (!TextUtils.isEmpty(imageName)) {
                val imageSpan = context?.let { ImageSpan(it, AppUtils.getMipmapId(it, imageName!!)) }
                spannableBuilder.setSpan(imageSpan, str.range.first, str.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Each range gets the same fixed color. A range outside the text makes setSpan throw; that
        // exception is logged and the remaining ranges are still applied.
        rangeList?.forEach { span ->
            try {
                spannableBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF986D")), span.from, span.to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                Log.e("Rich Text Error", e.message.toString())
            }
        }

        return spannableBuilder
    }

    private class ExpressionLoader(val context: Context) : Runnable {
        override fun run() {
            // Runs on the thread started by init and sets the shared list directly.
            expressions = AppUtils.fromJsonList(AppUtils.readAsset("wx.json", context), Expression::class.java)
        }
    }

}
