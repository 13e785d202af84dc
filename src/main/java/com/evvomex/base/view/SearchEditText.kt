/*
 * An edit field that, after every text change, posts a message carrying the current text to a
 * SearchHandler with a 500 ms delay. The watcher is attached in each constructor body, after the
 * handler property exists, so text set while the superclass is being built posts nothing.
 * onSearchListener is only stored here.
 */
package com.evvomex.base.view

import android.content.Context
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import app.ui.text.SearchHandler

class SearchEditText : CzyEditText {

    private val handler: SearchHandler = SearchHandler(this)
    /**
     * The setter is renamed for the JVM because the generated setOnSearchListener would clash with
     * the explicit function below.
     */
    @set:JvmName("assignOnSearchListener")
    var onSearchListener: OnSearchListener? = null
    fun setOnSearchListener(listener: OnSearchListener?) { onSearchListener = listener }

    constructor(context: Context) : super(context) {
        addTextChangedListener(DelayedSearchWatcher(this))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addTextChangedListener(DelayedSearchWatcher(this))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        addTextChangedListener(DelayedSearchWatcher(this))
    }

    override fun onTextChanged(s: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter)
    }

    private class DelayedSearchWatcher(private var searchEdit: SearchEditText) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // Each change queues its own message with what 1 and the text as it stood then, so
            // typing three characters queues three messages.
            val msg = Message()
            msg.what = 1
            msg.obj = editable?.toString()
            searchEdit.handler.sendMessageDelayed(msg, 500L)
        }

    }

    /**
     * keywords is the text as it was when the search was queued.
     */
    interface OnSearchListener {
        fun onSearch(keywords: String)
    }

}
