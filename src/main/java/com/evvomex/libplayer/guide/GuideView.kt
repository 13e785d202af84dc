/*
 * An overlay with a centred hint that shows only while three things hold: the player allows it,
 * the player is in guideMode, and the overlay has not been tapped. Every setter and the tap call
 * refresh, which sets the visibility from the three flags.
 */
package com.evvomex.libplayer.guide

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.player.listener.ScreenMode

/**
 * A hint over the player on how to use it, for one screen mode: shown once the player may show it
 * (setCanShow) while the player is in that mode, until a tap dismisses it.
 */
open class GuideView(
    context: Context,
    private val guideMode: ScreenMode = ScreenMode.Full,
    hint: String = "左侧上下滑动调节亮度\n右侧上下滑动调节音量\n左右滑动调节进度"
) : FrameLayout(context) {

    private var canShow = false
    private var screenMode = ScreenMode.SMALL
    /**
     * Once tapped, the guide stays hidden for the life of this view.
     */
    private var dismissed = false

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        addView(TextView(context).apply {
            text = hint
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            dismissed = true
            refresh()
        }
        // canShow starts false, so the guide begins hidden.
        refresh()
    }

    fun setCanShow(canShow: Boolean) {
        this.canShow = canShow
        refresh()
    }

    fun setScreenMode(screenMode: ScreenMode) {
        this.screenMode = screenMode
        refresh()
    }

    private fun refresh() {
        visibility = if (canShow && !dismissed && screenMode == guideMode) VISIBLE else GONE
    }
}
