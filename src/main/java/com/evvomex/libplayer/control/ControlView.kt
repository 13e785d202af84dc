/*
 * Builds the player's overlay controls from R.layout.view_control and turns taps, drags and radio
 * choices into calls on the public listener properties. The player pushes media info, position,
 * buffer and state back in through setters and methods. Visibility runs through a main-thread
 * handler: each time the view becomes visible, a hide message is queued for hideDelay ms. Dragging
 * the seek bar or opening the settings panel cancels that message. Screen mode, lock state and
 * media type together decide which of the lock, snapshot and settings controls show. The
 * orientation watcher and the hide handler reach the view through weak references, so queued work
 * does not keep it reachable.
 */
package com.evvomex.libplayer.control

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.MediaInfo
import com.evvomex.libplayer.R

import app.media.player.util.BrightnessUtil
import app.media.MediaType
import app.media.player.util.OrientationWatchDog
import app.media.player.util.TimeUtil
import app.media.player.util.VolumeUtil
import app.player.listener.LoopListener
import app.player.listener.PlayerMarker
import app.player.listener.PrepareListener
import app.player.listener.ProgressListener
import app.player.listener.ScaleListener
import app.player.listener.ScreenMode
import app.player.listener.ScreenModeListener
import app.player.listener.SpeedListener
import app.player.listener.StopListener
import app.player.listener.VolumeListener

import java.lang.ref.WeakReference

/**
 * 视图控件类
 */
class ControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Milliseconds the controls stay visible before the handler hides them; with 5000 they vanish
     * five seconds after the last call to showControlsDelayed.
     */
    private val hideDelay = 5000

    /**
     * 重力感应
     */
    private val orientationWatchDog by lazy {
        // Created on first use; initOrientationWatch in init attaches the callback and then stops
        // it, so it stays idle until startOrientationWatch runs, for example when the lock is
        // released.
        OrientationWatchDog(
            context
        )
    }
    /**
     * All view fields are looked up lazily from the inflated layout, so they must not be read
     * before the inflate call in init; the !! makes a missing id fail with an exception at first
     * access.
     */
    private val controlTopSmall by lazy { findViewById<FrameLayout>(R.id.control_top_small)!! }
    private val smallBtnBack by lazy { findViewById<ImageView>(R.id.btn_player_back)!! }
    private val smallBtnMoreSetting by lazy { findViewById<ImageView>(R.id.btn_more_setting)!! }
    /**
     * What code of the single auto-hide message; showControlsDelayed removes any queued one before
     * posting, so at most one hide is pending.
     */
    private val hideMessageWhat = 0

    private val controlBottomSmall by lazy { findViewById<LinearLayout>(R.id.control_bottom_small)!! }
    private val smallTitle by lazy { findViewById<TextView>(R.id.video_title)!! }
    private val smallSeekBar by lazy { findViewById<SeekBar>(R.id.seek_bar)!! }
    private val smallIsPlaying by lazy { findViewById<CheckBox>(R.id.is_play)!! }
    private val smallTimePlaying by lazy { findViewById<TextView>(R.id.tv_time_playing)!! }
    private val smallTimeAll by lazy { findViewById<TextView>(R.id.tv_time_all)!! }
    private val smallScreenMode by lazy { findViewById<ImageView>(R.id.btn_screen_large)!! }
    private val largeMoreSettingView by lazy { findViewById<ScrollView>(R.id.player_view_more_setting)!! }
    private val snapShot by lazy { findViewById<ImageView>(R.id.btn_snapshot)!! }
    private val lock by lazy { findViewById<CheckBox>(R.id.btn_lock)!! }
    private val speedRadioGroup by lazy { findViewById<RadioGroup>(R.id.alivc_rg_speed)!! }
    private val voiceSeekBar by lazy { findViewById<AppCompatSeekBar>(R.id.seek_voice)!! }
    private val brightnessSeekBar by lazy { findViewById<AppCompatSeekBar>(R.id.seek_light)!! }
    private val scaleModeRadio by lazy { findViewById<RadioGroup>(R.id.alivc_rg_scale_model)!! }
    private val titleScaleModel by lazy { findViewById<View>(R.id.title_scale_model)!! }
    private val loopRadio by lazy { findViewById<RadioGroup>(R.id.alivc_rg_loop)!! }
    /**
     * True while the user drags the progress bar; it stops videoPosition from moving the thumb
     * under the finger and makes ControlHandler skip hiding.
     */
    private var seekBarTouching = false

    /**
     * 进度控制监听器
     */
    var onOutSeekListener: ProgressListener? = null
    private val seekListener = SeekListener()

    var onPlayStateClickListener: LoopListener? = null
    private var mediaType: MediaType? = null

    var mediaInfo: MediaInfo? = null
        set(mediaInfo) {
            field = mediaInfo
            // Setting media info immediately resizes the progress bar and total time through
            // refreshDuration, which reads the duration from the new value.
            refreshDuration()
        }

    var videoPosition = 0
        set(videoPosition) {
            field = videoPosition
            // Only positions strictly between 0 and the duration reach the bar: with a 60000
            // duration, 0 and 60000 are stored but not shown, while 30000 moves the thumb unless a
            // drag is in progress.
            if (mediaInfo != null && videoPosition > 0 && videoPosition < mediaInfo!!.duration) {
                if (!seekBarTouching) {
                    smallSeekBar.progress = videoPosition
                }
            }
        }
    var bufferPosition = 0
        set(position) {
            field = position
            // Buffer progress is drawn as the bar's secondary progress and only when below the
            // duration; no lower bound is checked here, unlike videoPosition.
            if (mediaInfo != null && position < mediaInfo!!.duration) {
                smallSeekBar.secondaryProgress = position
            }
        }

    /**
     * 播放器状态
     */
    var playerState = -1

    /** 状态 */
    var screenMode = ScreenMode.SMALL

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with attachToRoot true makes the layout's views children of this frame, which
        // the lazy lookups rely on.
        layoutInflater.inflate(R.layout.view_control, this, true)
        bindListeners()
        // Focus is required for the KeyListener to receive the back key.
        isFocusable = true
        setOnKeyListener(KeyListener())
        initOrientationWatch()
        // screenMode still holds its initial SMALL here, so the more-settings button starts hidden
        // until full screen is entered.
        if (screenMode == ScreenMode.SMALL) {
            smallBtnMoreSetting.visibility = GONE
        } else {
            smallBtnMoreSetting.visibility = VISIBLE
        }
        // The volume bar spans the stream's full range, so its progress can be passed straight to
        // VolumeUtil.setVolume.
        voiceSeekBar.max = VolumeUtil.getMaxVolume(context)
        updateLockAndSnapShotVisibility()
    }

    /**
     * 控制的事件处理器
     */
    private val handler = ControlHandler(this)

    /**
     * 返回监听
     */
    var onBackListener: PrepareListener? = null
    var onScreenModeChangeListener: ScreenModeListener? = null
    var onSpeedChangeListener: VolumeListener? = null
    var onVolumeChangeListener: PlayerMarker? = null
    var onBrightnessChangeListener: SpeedListener? = null
    var onModeChangeListener: ScaleListener? = null
    var onSnapShotClickListener: StopListener? = null
    /**
     * The three private setters below keep their control hidden for audio media whatever
     * visibility the caller asks for; for other types they pass the value through.
     */
    private fun setLockVisibility(visibility: Int) {
        if (mediaType === MediaType.TYPE_AUDIO) {
            lock.visibility = View.GONE
        } else {
            lock.visibility = visibility
        }
    }

    private fun setScaleModeRadioVisibility(visibility: Int) {
        if (mediaType === MediaType.TYPE_AUDIO) {
            scaleModeRadio.visibility = View.GONE
        } else {
            scaleModeRadio.visibility = visibility
        }
    }

    private fun setSnapShotVisibility(visibility: Int) {
        if (mediaType === MediaType.TYPE_AUDIO) {
            snapShot.visibility = View.GONE
        } else {
            snapShot.visibility = visibility
        }
    }

    /**
     * For audio the video-only controls are hidden at once; for other types nothing changes here
     * and later visibility calls decide.
     */
    fun setMediaType(mediaType: MediaType) {
        this.mediaType = mediaType
        if (mediaType === MediaType.TYPE_AUDIO) {
            snapShot.visibility = View.GONE
            lock.visibility = View.GONE
            scaleModeRadio.visibility = View.GONE
            titleScaleModel.visibility = View.GONE
        }
    }

    /**
     * 显示获取焦点
     */
    fun showForFocus() {
        // Enabling focus in touch mode lets requestFocus succeed on touch devices, so back presses
        // reach the KeyListener.
        this.isFocusableInTouchMode = true
        requestFocus()
        visibility = VISIBLE
    }

    /**
     * 显示大屏设置
     */
    fun showLargeMoreSetting() {
        // The volume bar is refreshed from the system each time the panel opens; VoiceSeekListener
        // ignores this change because it does not come from the user.
        voiceSeekBar.progress = VolumeUtil.getVolume(context)
        // The panel's width is the shorter side of this view, e.g. 1080 for a 1920x1080 view; it
        // is anchored to the right at full height.
        val width = if (this.width < this.height) this.width else this.height
        var layoutParams = largeMoreSettingView.layoutParams
        if (layoutParams == null) {
            layoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        val params = layoutParams as FrameLayout.LayoutParams
        params.width = width
        params.height = FrameLayout.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.RIGHT
        largeMoreSettingView.layoutParams = params
        largeMoreSettingView.visibility = VISIBLE
        // Removing the pending hide keeps the controls and panel on screen until something calls
        // showControlsDelayed again, such as the end of a seek drag or the view becoming visible.
        removeHideMessage()
    }

    fun stopOrientationWatch() {
        orientationWatchDog.stop()
    }

    fun setPlayCheckedTrue() {
        smallIsPlaying.isChecked = true
    }

    fun stopOrientationWatchDog() {
        orientationWatchDog.disable()
    }

    fun setPlayCheckedFalse() {
        smallIsPlaying.isChecked = false
    }

    /**
     * 视频长度刷新
     */
    fun refreshDuration() {
        // The bar's max becomes the duration, so progress shares units with videoPosition and
        // TimeUtil.formatTime; the current position is reapplied after the new max.
        smallSeekBar.max = mediaInfo?.duration!!
        smallTimeAll.text = TimeUtil.formatTime(mediaInfo?.duration!!)
        smallSeekBar.progress = videoPosition
    }

    /**
     * 切换大小屏
     */
    fun toggleScreenMode() {
        // Only SMALL goes to Full; any other mode returns to SMALL, with isForward false.
        val currentScreenMode = screenMode
        val targetScreenMode: ScreenMode =
            if (currentScreenMode === ScreenMode.SMALL) ScreenMode.Full else ScreenMode.SMALL
        setScreenMode2(targetScreenMode, false)
    }

    /**
     * 设置大小屏
     */
    fun setScreenMode2(targetScreenMode: ScreenMode, isForward: Boolean) {
        // Full shows the more-settings button and the snapshot; SMALL also closes the settings
        // panel so it does not stay open over the small layout.
        screenMode = targetScreenMode
        if (screenMode === ScreenMode.Full) {
            smallBtnMoreSetting.visibility = VISIBLE
            setSnapShotVisibility(VISIBLE)
        } else {
            smallBtnMoreSetting.visibility = GONE
            largeMoreSettingView.visibility = GONE
            setSnapShotVisibility(GONE)
        }
        // The listener gets the new mode and the isForward flag; among the callers here only
        // enterFullFromLandscape passes true.
        if (onScreenModeChangeListener != null) {
            onScreenModeChangeListener?.onScreenModeChanged(screenMode, isForward)
        }
        // In SMALL this also unchecks the lock, which through the lock's listener runs
        // setLockState(false) and brings back bars that locking had hidden.
        updateLockAndSnapShotVisibility()
    }

    /**
     * 播放器状态改变
     */
    fun onPlayerStateChanged(playerState: Int) {
        // The value is stored as given; 2 and 3 check the play box, and 4, 5 and 6 uncheck it,
        // while any other value changes no icon.
        this.playerState = playerState
        when (playerState) {
            2 -> setPlayIconPlaying()
            3 -> setPlayCheckedTrue()
            4 -> setPlayIconStopped()
            5 -> setPlayCheckedFalse()
            6 -> setPlayIconPaused()
        }
    }

    /**
     * 全屏播放
     */
    fun enterFullFromPortrait(isReverseLandscape: Boolean) {
        // Orientation callbacks act only when their flag is true; a false flag is ignored.
        if (!isReverseLandscape) return
        setScreenMode2(ScreenMode.Full, false)
    }

    fun enterFullFromLandscape(isReverseLandscape: Boolean) {
        // Same as enterFullFromPortrait, but reports isForward true to the screen mode listener.
        if (!isReverseLandscape) return
        setScreenMode2(ScreenMode.Full, true)
    }

    fun exitFullFromLandscape(isReverse: Boolean) {
        // Leaves full screen only when currently Full and the flag is true; in SMALL the call does
        // nothing.
        if (screenMode === ScreenMode.Full && isReverse) {
            setScreenMode2(ScreenMode.SMALL, false)
        }
    }

    /**
     * 清除消息
     */
    fun removeHideMessage() {
        handler.removeMessages(hideMessageWhat)
    }

    fun setPlayIconPaused() {
        smallIsPlaying.isChecked = false
    }

    fun startOrientationWatch() {
        orientationWatchDog.start()
    }

    /**
     * 隐藏控制栏
     */
    fun hideControls() {
        // Focus is dropped with the controls, so the KeyListener stops taking back presses, and
        // the settings panel is closed so it does not reappear with the controls.
        clearFocus()
        largeMoreSettingView.visibility = View.GONE
        visibility = GONE
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Every change to visible, whether from showForFocus or an ancestor becoming visible,
        // queues a fresh hide; becoming hidden queues nothing.
        if (visibility == VISIBLE) {
            showControlsDelayed()
        }
    }

    /**
     * 延迟隐藏控制栏
     */
    fun showControlsDelayed() {
        // Removing first keeps a single pending hide, so repeated calls push the hide back to
        // hideDelay ms after the latest call.
        removeHideMessage()
        handler.sendEmptyMessageDelayed(hideMessageWhat, hideDelay.toLong())
    }

    /**
     * 隐藏大屏设置
     */
    fun hideLargeMoreSetting() {
        largeMoreSettingView.visibility = View.GONE
    }

    fun initOrientationWatch() {
        orientationWatchDog.setCallback(OrientationListener(this))
        // The watcher is stopped right after the callback is set, so automatic rotation stays off
        // until startOrientationWatch is called.
        stopOrientationWatch()
    }

    fun setSeekBarTouch(seekBarTouch: Boolean) {
        seekBarTouching = seekBarTouch
    }

    fun setTitle(videoTitle: String) {
        smallTitle.text = videoTitle
    }

    fun updateLockAndSnapShotVisibility() {
        // Lock and snapshot exist only in full screen; a lock left checked in SMALL would keep the
        // bars hidden with no visible way to unlock, so it is cleared here.
        if (screenMode === ScreenMode.SMALL) {
            setLockVisibility(View.GONE)
            setSnapShotVisibility(GONE)
            lock.isChecked = false
        } else {
            setLockVisibility(VISIBLE)
            setSnapShotVisibility(VISIBLE)
        }
    }

    fun isLockChecked(): Boolean {
        // In SMALL this reports false even if the box is still checked.
        return if (screenMode === ScreenMode.Full) {
            lock.isChecked
        } else false
    }

    fun isSeekBarTouching(): Boolean {
        return seekBarTouching
    }

    /**
     * Locking hides both control bars and the snapshot button and disables orientation tracking.
     * Unlocking restarts orientation tracking and restores the bars, with the snapshot shown only
     * in full screen.
     */
    fun setLockState(lockState: Boolean) {
        if (lockState) {
            // Locking calls the watcher's disable, while unlocking calls start rather than the
            // stop used by stopOrientationWatch.
            stopOrientationWatchDog()
            controlTopSmall.visibility = GONE
            controlBottomSmall.visibility = GONE
            setSnapShotVisibility(GONE)
        } else {
            startOrientationWatch()
            controlTopSmall.visibility = VISIBLE
            controlBottomSmall.visibility = VISIBLE
            if (screenMode === ScreenMode.SMALL) {
                setSnapShotVisibility(GONE)
            } else {
                setSnapShotVisibility(VISIBLE)
            }
        }
    }

    fun setPlayIconStopped() {
        smallIsPlaying.isChecked = false
    }

    fun setPlayIconPlaying() {
        smallIsPlaying.isChecked = true
    }

    /**
     * 绑定监听器
     */
    fun bindListeners() {
        smallSeekBar.setOnSeekBarChangeListener(seekListener)
        // The listener also fires on programmatic changes, so the state updates from
        // onPlayerStateChanged reach onPlayStateClickListener too.
        smallIsPlaying.setOnCheckedChangeListener { buttonView, isChecked ->
            if (onPlayStateClickListener != null) {
                onPlayStateClickListener?.onLoopChanged(isChecked)
            }
        }
        smallScreenMode.setOnClickListener(ScreenModeClickListener())
        smallBtnBack.setOnClickListener(BackClickListener())
        smallBtnMoreSetting.setOnClickListener { v -> showLargeMoreSetting() }
        // Each speed button maps to a fixed factor, 1.0, 0.5, 1.25, 1.5 or 2.0, passed to
        // onSpeedChangeListener through onVolumeChanged; an unmatched id sends nothing.
        speedRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_speed_normal) {
                if (onSpeedChangeListener != null) {
                    onSpeedChangeListener?.onVolumeChanged(1.0f)
                }
            } else if (checkedId == R.id.rb_speed_onequartern) {
                if (onSpeedChangeListener != null) {
                    onSpeedChangeListener?.onVolumeChanged(0.5f)
                }
            } else if (checkedId == R.id.rb_speed_onehalfhalf) {
                if (onSpeedChangeListener != null) {
                    onSpeedChangeListener?.onVolumeChanged(1.25f)
                }
            } else if (checkedId == R.id.rb_speed_onehalf) {
                if (onSpeedChangeListener != null) {
                    onSpeedChangeListener?.onVolumeChanged(1.5f)
                }
            } else if (checkedId == R.id.rb_speed_twice) {
                if (onSpeedChangeListener != null) {
                    onSpeedChangeListener?.onVolumeChanged(2.0f)
                }
            }
        }
        voiceSeekBar.setOnSeekBarChangeListener(VoiceSeekListener())
        brightnessSeekBar.setOnSeekBarChangeListener(BrightnessSeekListener())
        // Brightness is kept as 0 to 100 on the bar; BrightnessSeekListener divides it for the
        // listener.
        brightnessSeekBar.max = 100
        // Brightness is initialised and read only when the context is an Activity; with any other
        // context the bar keeps its default progress.
        if (context is Activity) {
            BrightnessUtil.initBrightness((context as Activity))
            brightnessSeekBar.progress = BrightnessUtil.getBrightness((context as Activity))
        }
        scaleModeRadio.setOnCheckedChangeListener(ScaleModeListener())
        loopRadio.setOnCheckedChangeListener(LoopModeListener())
        snapShot.setOnClickListener { v -> if (onSnapShotClickListener != null) onSnapShotClickListener?.onStop() }
        // The lock box drives setLockState both for user taps and for the programmatic uncheck in
        // updateLockAndSnapShotVisibility.
        lock.setOnCheckedChangeListener { buttonView, isChecked -> setLockState(isChecked) }
    }

    /**
     * Bridges the progress bar to onOutSeekListener: each progress change goes to onSeekComplete,
     * the start of a drag to onProgress and its end to onBufferUpdate, each with the bar's current
     * value.
     */
    inner class SeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // fromUser is not checked, so positions set through videoPosition and refreshDuration
            // are reported here as well, and the elapsed time text follows the bar in both cases.
            if (onOutSeekListener != null) {
                onOutSeekListener?.onSeekComplete(progress)
            }
            smallTimePlaying.text = TimeUtil.formatTime(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // While dragging, the hide is cancelled and seekBarTouching blocks position updates
            // from the player.
            removeHideMessage()
            setSeekBarTouch(true)
            if (onOutSeekListener != null && seekBar != null) {
                onOutSeekListener?.onProgress(seekBar.progress)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Releasing reschedules the hide from now and lets player positions move the thumb
            // again.
            showControlsDelayed()
            setSeekBarTouch(false)
            if (onOutSeekListener != null && seekBar != null) {
                onOutSeekListener?.onBufferUpdate(seekBar.progress)
            }
        }
    }

    inner class ScreenModeClickListener : OnClickListener {
        override fun onClick(v: View) {
            toggleScreenMode()
        }
    }

    inner class BackClickListener : OnClickListener {
        override fun onClick(v: View) {
            // In full screen, back only leaves full screen; in SMALL it finishes the hosting
            // Activity if the context is one, and onBackListener.onPrepared follows in both cases.
            if (screenMode === ScreenMode.Full) {
                toggleScreenMode()
            } else if (context is Activity) {
                (context as Activity?)!!.finish()
            }
            if (onBackListener != null) {
                onBackListener?.onPrepared()
            }
        }
    }

    inner class VoiceSeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags change the system volume, so the programmatic refresh in
            // showLargeMoreSetting writes nothing back.
            if (fromUser) {
                VolumeUtil.setVolume(context, progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    inner class BrightnessSeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                if (onBrightnessChangeListener != null) {

                    // 亮度范围为 0.00-1.00, 故需除以100
                    onBrightnessChangeListener?.onSpeedChanged(progress.toFloat() / 100)
                }
                // BrightnessUtil gets the raw 0 to 100 value, unlike the listener.
                if (context is Activity) {
                    BrightnessUtil.setBrightness((context as Activity?)!!, progress)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    inner class ScaleModeListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // Maps each scale button to an IPlayer.ScaleMode for onModeChangeListener; other ids
            // are ignored.
            if (checkedId == R.id.rb_scale_aspect_fit) {
                if (onModeChangeListener != null) {
                    onModeChangeListener?.onScaleChanged(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
                }
            } else if (checkedId == R.id.rb_scale_aspect_fill) {
                if (onModeChangeListener != null) {
                    onModeChangeListener?.onScaleChanged(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
                }
            } else if (checkedId == R.id.rb_scale_to_fill) {
                if (onModeChangeListener != null) {
                    onModeChangeListener?.onScaleChanged(IPlayer.ScaleMode.SCALE_TO_FILL)
                }
            }
        }
    }

    inner class LoopModeListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // The loop buttons report through onModeChangeListener.onMuteChanged, true for
            // rb_loop_open and false for rb_loop_close.
            if (checkedId == R.id.rb_loop_open) {
                if (onModeChangeListener != null) {
                    onModeChangeListener?.onMuteChanged(true)
                }
            } else if (checkedId == R.id.rb_loop_close) {
                if (onModeChangeListener != null) {
                    onModeChangeListener?.onMuteChanged(false)
                }
            }
        }
    }

    inner class KeyListener : OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            // The key action is not checked: the first back event while the panel shows hides it
            // and is consumed, and later events such as the matching key up pass through because
            // the panel is then gone.
            if (keyCode == KeyEvent.KEYCODE_BACK && largeMoreSettingView.getVisibility() == VISIBLE) {
                largeMoreSettingView.setVisibility(GONE)
                return true
            }
            return false
        }
    }

    /**
     * Runs on the main looper so hideControls touches views on the UI thread; the weak reference
     * lets the view be collected while a delayed message is still queued.
     */
    class ControlHandler(controlView: ControlView) : Handler(Looper.getMainLooper()) {
        private val controlViewRef: WeakReference<ControlView> = WeakReference(controlView)
        override fun handleMessage(msg: Message) {
            val controlView = controlViewRef.get()
            // A hide that arrives mid-drag is skipped, not postponed; onStopTrackingTouch queues
            // the next one.
            if (controlView != null && !controlView.isSeekBarTouching()) {
                controlView.hideControls()
            }
            super.handleMessage(msg)
        }
    }

    class OrientationListener(controlView: ControlView) : OrientationWatchDog.Callback {
        /**
         * Weak reference for the same reason as ControlHandler; callbacks after the view is
         * collected do nothing.
         */
        private val controlViewRef: WeakReference<ControlView> = WeakReference(controlView)
        override fun onEnterFullFromPortrait(isReverse: Boolean) {
            val controlView = controlViewRef.get()
            controlView?.enterFullFromPortrait(isReverse)
        }

        override fun onExitFullFromLandscape(isReverse: Boolean) {
            val controlView = controlViewRef.get()
            controlView?.exitFullFromLandscape(isReverse)
        }

        override fun onEnterFullFromLandscape(isReverse: Boolean) {
            val controlView = controlViewRef.get()
            controlView?.enterFullFromLandscape(isReverse)
        }
    }
}
