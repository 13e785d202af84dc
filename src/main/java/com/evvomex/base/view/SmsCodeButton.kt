/*
 * A text button that, when tapped, disables itself, notifies its listener and counts down 60
 * seconds in one-second steps. Re-enabling through setEnabled(true), whether from the timer's
 * finish or from outside code, cancels the countdown and restores the prompt text.
 */
package com.evvomex.base.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class SmsCodeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(
    context, attrs,
    defStyleAttr) {

    interface SmsCodeListener {
        fun onClick()
    }

    private var smsCodeListener: SmsCodeListener? = null
    fun setSmsCodeListener(listener: SmsCodeListener?) { smsCodeListener = listener }

    val canClickTip = "获取验证码"

    val timer: CountDownTimer = object : CountDownTimer (1 * 60 * 1000, 1000) {

        override fun onFinish() {
            isEnabled = true
            text = canClickTip
        }

        override fun onTick(l: Long) {
            // Shows whole seconds left, truncated; for example, 59,400 ms shows 59s.
            text = (l / 1000).toString() + "s"
        }

    }

    init {

        gravity = Gravity.CENTER

        text = "获取验证码"

        setOnClickListener {
            isEnabled = false
            timer.start()
            smsCodeListener?.onClick()
        }

    }

    /**
     * Disabling leaves the timer running; only enabling stops it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            timer.cancel()
            text = canClickTip
        }
    }
}
