/*
 * Shows a spinning audio cover with previous, next and play/pause controls, and is visible only
 * when setMediaType gets audio. Button taps go out through the three listener fields, while
 * onPlayerStateChanged maps an integer player state onto the cover rotation and the play checkbox.
 * Setting the checkbox from code fires its change listener too, so state updates also reach
 * onPlayStateClickListener. The rotation animator is created lazily on cover, so the layout must
 * be inflated before the animator is first touched, as init does.
 */
package com.evvomex.libplayer.control

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import app.media.MediaType
import app.player.listener.CompletionListener
import app.player.listener.ErrorListener
import app.player.listener.LoopListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evvomex.libplayer.R

class AudioControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Gets onError when the previous button is tapped, just as onNextListener gets onCompletion
     * for the next button.
     */
    var onPreListener: ErrorListener? = null
    var onNextListener: CompletionListener? = null
    /**
     * Receives the checkbox's new checked value, whether the user tapped it or a rotation method
     * set it from code.
     */
    var onPlayStateClickListener: LoopListener? = null
    private val coverBg by lazy { findViewById<ImageView>(R.id.iv_bg_audio)!! }
    private val cover by lazy { findViewById<ImageView>(R.id.iv_audio_cover)!! }
    private val btnPre by lazy { findViewById<ImageView>(R.id.btn_pre_cover)!! }
    private val btnNext by lazy { findViewById<ImageView>(R.id.btn_next_cover)!! }
    private val checkPause by lazy { findViewById<CheckBox>(R.id.checkbox_play_cover)!! }
    /**
     * Last value passed to onPlayerStateChanged; it stays -1 until the first call.
     */
    var playerState = -1
    /**
     * One full 0 to 360 degree turn of the cover; init makes it repeat forever at constant speed,
     * taking 10 seconds per turn.
     */
    private val rotateAni by lazy {
        ObjectAnimator.ofFloat(
            cover,
            "rotation",
            0.0f,
            360.0f
        )
    }

    init {
        // Inflating must come first: every lazy view lookup uses findViewById with !!, so touching
        // rotateAni before this line would throw.
        LayoutInflater.from(this.context).inflate(R.layout.view_audio_control, this, true)
        visibility = View.GONE
        rotateAni.run {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 10000L
        }
        btnNext.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                onNextListener?.onCompletion()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        btnPre.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                onPreListener?.onError()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        checkPause.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            @SensorsDataInstrumented
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                onPlayStateClickListener?.onLoopChanged(isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        })
    }

    /**
     * Unchecks the play box and cancels the spin; stopRotating and stopSpinning take the same
     * steps.
     */
    fun resetToStopped() {
        checkPause.isChecked = false
        rotateAni.cancel()
    }

    fun getCoverView(): ImageView {
        return cover
    }

    fun getCoverBgView(): ImageView {
        return coverBg
    }

    /**
     * true hides the previous button, for example on the first item; false shows it.
     */
    fun updatePreVisibility(first: Boolean) {
        if (first) btnPre.visibility = View.GONE else btnPre.visibility = View.VISIBLE
    }

    fun updateNextVisibility(last: Boolean) {
        if (last) btnNext.visibility = View.GONE else btnNext.visibility = View.VISIBLE
    }

    /**
     * pause keeps the current angle, so startRotating can resume from it.
     */
    fun pauseRotating() {
        checkPause.isChecked = false
        rotateAni.pause()
    }

    fun stopRotating() {
        checkPause.isChecked = false
        rotateAni.cancel()
    }

    fun startRotating() {
        checkPause.isChecked = true
        // A paused animator still reports isRunning, so it resumes where it stopped; after cancel
        // it is not running, and start begins again from 0 degrees.
        if (rotateAni.isRunning) {
            rotateAni.resume()
        } else {
            rotateAni.start()
        }
    }

    fun stopSpinning() {
        checkPause.isChecked = false
        rotateAni.cancel()
    }

    /**
     * Records the state, then 3 starts the spin, 4 pauses it, 2 and 5 stop it and 6 resets it; any
     * other value only updates playerState.
     */
    fun onPlayerStateChanged(state: Int) {
        playerState = state
        when (state) {
            3 -> {
                startRotating()
            }
            2 -> {
                stopRotating()
            }
            4 -> {
                pauseRotating()
            }
            5 -> {
                stopSpinning()
            }
            6 -> {
                resetToStopped()
            }
        }
    }

    fun setMediaType(mediaType: MediaType) {
        if (mediaType == MediaType.TYPE_AUDIO) {
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }
}
