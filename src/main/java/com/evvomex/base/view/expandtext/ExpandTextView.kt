/*
 * Measures the text with StaticLayouts built from the view's own paint and spacing, and switches
 * between a cut text and the whole text, each ending in a clickable span. setOriginalText resets
 * to the cut state. A tap on the span flips expanded and calls showText again, which can animate
 * the height from the old size to the new one. Text that fits in collapsedLines, or any text shown
 * before a width is known, appears as is with no span.
 */
package com.evvomex.base.view.expandtext

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows its text cut to maxLines with "…展开" at the end; tapping that shows the
 * whole text followed by "收起", which cuts it again. The text is measured at textWidth (set it
 * before the view is laid out), else at the view's own width.
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var originalText: CharSequence = ""
    private var textWidth = 0
    /**
     * Stays Int.MAX_VALUE unless a maxLines is set, so by default no text is cut.
     */
    private var collapsedLines = Int.MAX_VALUE
    private var hasAnimation = false
    private var closeInNewLine = false
    private var openSuffixColor = Color.BLUE
    private var closeSuffixColor = Color.BLUE
    private var expanded = false

    init {
        // Without this movement method a tap never reaches the ClickableSpan's onClick.
        movementMethod = LinkMovementMethod.getInstance()
        // The base constructor hands a layout's maxLines to setMaxLines before collapsedLines'
        // initializer runs, so the attribute is read again here.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines), defStyleAttr, 0).apply {
            // Keeps the current value when the attribute is absent.
            collapsedLines = getInt(0, collapsedLines)
            recycle()
        }
    }

    fun setTextWidth(width: Int) {
        textWidth = width
    }

    /**
     * The number of lines shown while collapsed; the view itself never cuts lines.
     */
    override fun setMaxLines(maxLines: Int) {
        collapsedLines = maxLines
    }

    fun setHasAnimation(hasAnimation: Boolean) {
        this.hasAnimation = hasAnimation
    }

    fun setCloseInNewLine(closeInNewLine: Boolean) {
        this.closeInNewLine = closeInNewLine
    }

    fun setOpenSuffixColor(color: Int) {
        openSuffixColor = color
    }

    fun setCloseSuffixColor(color: Int) {
        closeSuffixColor = color
    }

    fun setOriginalText(text: CharSequence) {
        originalText = text
        expanded = false
        showText(false)
    }

    private fun showText(animate: Boolean) {
        val width = if (textWidth > 0) textWidth else width - paddingLeft - paddingRight
        // A width of 0 or less happens before layout when textWidth is unset; the text is then
        // shown uncut, with no span, until setOriginalText runs again.
        if (width <= 0 || lines(originalText, width) <= collapsedLines) {
            setText(originalText)
            return
        }
        // Taken before setText so the animation can start from the height still on screen.
        val oldHeight = height
        if (expanded) {
            val builder = SpannableStringBuilder(originalText)
            if (closeInNewLine) builder.append("\n")
            setText(appendSuffix(builder, CLOSE, closeSuffixColor))
        } else {
            var end = layout(originalText, width).getLineEnd(collapsedLines - 1)
            var cut = collapsed(end)
            while (end > 0 && lines(cut, width) > collapsedLines) {
                end--
                cut = collapsed(end)
            }
            setText(cut)
        }
        // Only tap-driven calls pass animate true, and a view not yet measured (height 0) skips
        // the animation.
        if (animate && hasAnimation && oldHeight > 0) animateHeight(oldHeight, width)
    }

    private fun collapsed(end: Int): CharSequence {
        // Trailing whitespace and line breaks are trimmed so the ellipsis follows the last visible
        // character.
        val builder = SpannableStringBuilder(originalText.subSequence(0, end).trimEnd()).append(ELLIPSIS)
        return appendSuffix(builder, OPEN, openSuffixColor)
    }

    private fun appendSuffix(builder: SpannableStringBuilder, suffix: String, color: Int): CharSequence {
        val start = builder.length
        builder.append(suffix)
        // The span flips the state and rebuilds the text, so the same handler serves both
        // suffixes.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                expanded = !expanded
                showText(true)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun animateHeight(from: Int, width: Int) {
        // The target is measured from the text just set, at the same width, plus vertical padding.
        val to = layout(text, width).height + paddingTop + paddingBottom
        ValueAnimator.ofInt(from, to).apply {
            duration = 200
            addUpdateListener {
                // Setting layoutParams.height on each frame pins the view to the animated height.
                layoutParams.height = it.animatedValue as Int
                requestLayout()
                // Back to the layout's own height once the change is shown.
                if (it.animatedFraction >= 1f) layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }.start()
    }

    private fun layout(text: CharSequence, width: Int): Layout =
        StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)

    private fun lines(text: CharSequence, width: Int) = layout(text, width).lineCount

    companion object {
        private const val ELLIPSIS = "…"
        private const val OPEN = "展开"
        private const val CLOSE = "收起"
    }
}
