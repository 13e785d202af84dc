/*
 * A full-cover overlay with a back button at the top left and a centred message with "继续播放" and
 * "停止播放" buttons. Each button calls the matching listener. showNetChangeTipView makes the overlay
 * visible and tells the show listener; hideAll hides it.
 */
package com.evvomex.libplayer.tipsview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.common.player.tips.OnTipsViewBackClickListener
import app.common.player.tips.OnTipsViewShowListener

/**
 * The tip over the player when it plays on a mobile network: play on, stop, or go back. Hidden
 * until shown; it takes the touches while it shows.
 */
class TipsView(context: Context) : FrameLayout(context) {

    interface OnTipClickListener {
        fun onContinuePlay()

        fun onStopPlay()
    }

    private var onTipClickListener: OnTipClickListener? = null
    private var onBackClickListener: OnTipsViewBackClickListener? = null
    private var onShowListener: OnTipsViewShowListener? = null

    init {
        setBackgroundColor(Color.parseColor("#CC000000"))
        // Being clickable, the overlay takes the touches, so they do not reach the player beneath
        // it.
        isClickable = true
        visibility = GONE
        addView(TextView(context).apply {
            text = "返回"
            setTextColor(Color.WHITE)
            setPadding(24, 24, 24, 24)
            setOnClickListener { onBackClickListener?.onBackClick() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.TOP))
        val tip = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                text = "当前为移动网络，继续播放将消耗流量"
                setTextColor(Color.WHITE)
            })
            addView(Button(context).apply {
                text = "继续播放"
                setOnClickListener { onTipClickListener?.onContinuePlay() }
            })
            addView(Button(context).apply {
                text = "停止播放"
                setOnClickListener { onTipClickListener?.onStopPlay() }
            })
        }
        addView(tip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setOnTipClickListener(listener: OnTipClickListener) {
        onTipClickListener = listener
    }

    fun setOnTipsViewBackClickListener(listener: OnTipsViewBackClickListener) {
        onBackClickListener = listener
    }

    fun setOnTipsViewShowListener(listener: OnTipsViewShowListener) {
        onShowListener = listener
    }

    /**
     * Tells the show listener each time it is called, even if the tip was already visible.
     */
    fun showNetChangeTipView() {
        visibility = VISIBLE
        onShowListener?.onShow()
    }

    /**
     * Hides without notifying any listener.
     */
    fun hideAll() {
        visibility = GONE
    }

    /**
     * There is no error tip: nothing here shows one.
     */
    fun isErrorShow() = false
}
