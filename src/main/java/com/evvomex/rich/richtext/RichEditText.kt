/*
 * Edit text that treats inserted topic spans as single units. insertTopic records each topic's
 * offsets in rangeList, and a TextWatcher drops or shifts those offsets before every edit so they
 * follow the text. RichInputConnection arms pendingDelete and selects a topic on the first delete
 * inside it; onSelectionChanged and onTextChanged clear that shared state and snap selections to
 * topic bounds. getRealText rebuilds plain text without RichSpanSupport ranges.
 */
package com.evvomex.rich.richtext

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.util.AppUtils
import app.rich.RichSpan
import app.rich.span.ExpressionSpan
import app.rich.span.RichSpanSupport
import com.evvomex.rich.wx.Expression
import kotlin.math.max

class RichEditText : AppCompatEditText {
	/**
	 * Public because the inline getTagList reads it; offsets are character positions kept current
	 * only by the watcher from addRangeWatcher.
	 */
	val rangeList = ArrayList<RichSpan>()
	/**
	 * Set when a first delete inside a topic selected it; cleared by any text change or a caret at
	 * a topic's end.
	 */
	private var pendingDelete = false
	private var activeTopic: RichSpan? = null

	inner class RichInputConnection(
		target: InputConnection?,
		mutable: Boolean,
		editText: RichEditText
	) : InputConnectionWrapper(target, mutable) {
		private val editText: EditText = editText

		override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
			// A single backspace from the keyboard is replayed as DEL key down and up so
			// sendKeyEvent applies the topic rules.
			if (beforeLength == 1 && afterLength == 0) {
				return (sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
						&& sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
			} else if (beforeLength < 0 && afterLength == 0) {
				val selectionStart = editText.selectionStart
				if (selectionStart == editText.selectionEnd) {
					val newSelection: Int = selectionStart - beforeLength
					setSelection(newSelection, newSelection)
					super.deleteSurroundingText(-beforeLength, afterLength)
				}
			}
			return super.deleteSurroundingText(beforeLength, afterLength)
		}

		override fun sendKeyEvent(event: KeyEvent): Boolean {

			if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
				val start = editText.selectionStart
				val end = editText.selectionEnd
				val topicModel = findContainingTopic(start, end)

				if (topicModel == null) {
					pendingDelete = false
					return super.sendKeyEvent(event)
				} else if (!pendingDelete && start != topicModel.from) {
					pendingDelete = true
					activeTopic = topicModel
					setSelection(topicModel.to, topicModel.from)
					return super.sendKeyEvent(event)
				} else {
					pendingDelete = false
					return super.sendKeyEvent(event)
				}
			}
			return super.sendKeyEvent(event)
		}
	}

	override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
		return RichInputConnection(super.onCreateInputConnection(outAttrs), true, this)
	}

	constructor(context: Context) : super(context) {
		addRangeWatcher()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		addRangeWatcher()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
		context,
		attrs,
		defStyle
	) {
		addRangeWatcher()
	}

	@Suppress("unused")
	fun insertExpression(data: Expression) {
		val image = context.let { AppUtils.getMipmapId(it, data.image) }
		val span = ExpressionSpan(context, image)
		val expressionText = data.text
		val spanString = SpannableString(expressionText)
		spanString.setSpan(span, 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		// selectionStart is -1 without a cursor, so it is clamped to 0; expressions are not
		// tracked in rangeList.
		val start = max(selectionStart, 0)
		text?.insert(start, spanString)
		val nextEnd = start + spanString.length
		setSelection(nextEnd)
	}

	fun <T : RichSpan> insertTopic(topicModel: T) {
		val start = this.selectionStart
		val topicShow = topicModel.spannedShow()
		if (this.selectionStart == this.selectionEnd) {
			text?.insert(start, topicShow)
		} else {
			text?.replace(start, this.selectionEnd, topicShow)
		}
		// Offsets are set after the insert, so the watcher does not shift this topic; e.g. caret 4
		// and display length 6 give from 4, to 10.
		val nextEnd = start + topicShow.length
		setSelection(nextEnd)
		topicModel.from = start
		topicModel.to = start + topicShow.length
		rangeList.add(topicModel)
		// The trailing space goes in after the topic, so the topic's from lies before the change
		// and stays put.
		text?.insert(this.selectionStart, " ")
	}

	fun getRealText(): String {
		if (TextUtils.isEmpty(text)) return ""
		var parser = SpannableStringBuilder(text.toString())
		// Removing ranges from the highest start down keeps earlier offsets valid; only
		// RichSpanSupport ranges are stripped.
		rangeList.sortedWith(ReverseRangeComparator()).forEach {
			if (it is RichSpanSupport) {
				parser = parser.replace(it.from, it.to, "")
			}
		}
		return parser.toString()
	}

	inline fun <reified T> getTagList(): ArrayList<T?> {
		val tagList = ArrayList<T?>()
		for (r in rangeList) {
			if (r is T) {
				tagList.add(r)
			}
		}
		return tagList
	}

	private fun addRangeWatcher() {
		addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}

			override fun beforeTextChanged(string: CharSequence?, start: Int, count: Int, after: Int) {
				// Only deletions or replacements (count > 0) can drop a topic, via inner over the
				// replaced span.
				if (count != 0) {
					val listIterator = rangeList.listIterator()
					while (listIterator.hasNext()) {
						val rangeModel = listIterator.next()
						if (rangeModel.inner(start, start + count)) {
							listIterator.remove()
						}
					}
				}
				// 文本变化移动 start 后面的所有 tag 的 from 与 to
				val size = rangeList.size
				for (i in 0 until size) {
					val t = rangeList[i]
					if (t.from >= start) {
						// after - count is the net length change; e.g. typing 3 chars at 2 moves a
						// topic at 5..10 to 8..13.
						val length = after - count
						t.from += length
						t.to += length
					}
				}
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
	}

	/**
	 * 查找包含选区的模型
	 */
	private fun findContainingTopic(selStart: Int, selEnd: Int): RichSpan? {
		rangeList?.also {
			for (t in it) {
				if (t.contains(selStart, selEnd)) {
					return t
				}
			}
		}
		return null
	}

	/**
	 * 查找完全包裹的模型，选中话题需要统统选择
	 */
	fun findWrappingTopic(selStart: Int, selEnd: Int): RichSpan? {
		rangeList?.also {
			for (t in it) {
				if (t.isWrappedBy(selStart, selEnd)) {
					return t
				}
			}
		}
		return null
	}

	override fun onSelectionChanged(selStart: Int, selEnd: Int) {
		super.onSelectionChanged(selStart, selEnd)

		// Skip snapping while the selection is exactly the topic chosen for deletion.
		if (activeTopic != null && activeTopic!!.isEqual(selStart, selEnd)) {
			return
		}
		val a = findContainingTopic(selStart, selEnd)
		if (a != null && a.to == selEnd) {
			pendingDelete = false
		}
		val b = findWrappingTopic(selStart, selEnd)
		if (b != null) {
			// A caret inside a topic moves to its anchor position; a range is extended past the
			// topic's edges. Each setSelection re-enters this method.
			if (selStart == selEnd) {
				setSelection(b.getAnchorPosition(selStart))
			} else {
				if (selEnd < b.to) {
					setSelection(selStart, b.to)
				}
				if (selStart > b.from) {
					setSelection(b.from, selEnd)
				}
			}
		}
	}

	override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter)
		pendingDelete = false
	}

	override fun setText(text: CharSequence?, type: TextView.BufferType?) {
		super.setText(text, type)
	}
}
