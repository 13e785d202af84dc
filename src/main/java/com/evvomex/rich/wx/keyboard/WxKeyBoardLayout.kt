/*
 * Custom FrameLayout panel that inflates wx_keyboard and shows RichTextManager.expressions in a
 * horizontal grid through ExpressionAdapter. Taps on the grid go to a KeyboardExpressionSelector
 * built with this layout. Its delete button builds a soft-keyboard DEL key-down event and injects
 * it from a new thread through Instrumentation. The target RichEditText is stored by
 * setTouchEditText; because the field is lateinit, reading touchEditText before that call throws.
 */
package com.evvomex.rich.wx.keyboard

import android.app.Instrumentation
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rich.RichTextManager
import app.rich.keyboard.ExpressionAdapter
import app.rich.keyboard.KeyboardExpressionSelector
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evvomex.rich.richtext.R
import com.evvomex.rich.richtext.RichEditText

class WxKeyBoardLayout : FrameLayout {
    /**
     * Span count for the grid, taken from RichTextManager.rowCount; with horizontal orientation,
     * GridLayoutManager treats it as the number of rows.
     */
    private var columnCount = 0

    /**
     * Resolved on first access, which must come after init has inflated the layout.
     */
    private val recyclerView by lazy {
        findViewById(R.id.recyclerView) as RecyclerView
    }
    private val btnDelete by lazy {
        findViewById(R.id.tv_keyboard_delete) as ImageView
    }

    lateinit var touchEditText: RichEditText
        private set

    private var adapter: ExpressionAdapter? = null

    constructor(context: Context) : super(context) {
        RichTextManager.columnCount
        columnCount = RichTextManager.rowCount
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        RichTextManager.columnCount
        columnCount = RichTextManager.rowCount
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        RichTextManager.columnCount
        columnCount = RichTextManager.rowCount
        init()
    }

    fun setTouchEditText(touchEditText: RichEditText) {
        this.touchEditText = touchEditText
    }

    private fun init() {
        // Attaches the inflated views to this layout, so the lazy findViewById lookups below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.wx_keyboard, this, true)
        adapter = ExpressionAdapter(RichTextManager.expressions)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context, columnCount, RecyclerView.HORIZONTAL, false)
        adapter?.listener = KeyboardExpressionSelector(this)
        setupDeleteButton()
    }

    private fun setupDeleteButton() {
        btnDelete.setOnClickListener {
            sendDeleteKey()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 发送删除按键
     */
    private fun sendDeleteKey() {
        // Key-down only, with zero times, repeat, meta state and device; the flags mark it as
        // coming from a soft keyboard.
        val keyEvent = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
        // Instrumentation.sendKeySync may not be called on the main thread, so each press starts a
        // new thread.
        Thread(DeleteKeyRunnable(keyEvent)).start()
    }

    /**
     * 删除键发送
     */
    class DeleteKeyRunnable(private val event: KeyEvent) : Runnable {
        override fun run() {
            // Blocks this worker thread until the focused window has processed the event.
            Instrumentation().sendKeySync(event)
        }
    }
}
