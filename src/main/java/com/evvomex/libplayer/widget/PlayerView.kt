/*
 * Wraps an AliyunRenderView in a RelativeLayout and stacks cover, gesture, control, audio control,
 * guide and tips views over it, wiring them together in init. Player events arrive through weakly
 * held listener classes and flow into onPrepared2, onPlayerStateChanged and onPlayerInfo. These
 * update the control views and then forward to the optional outer listeners. User input flows the
 * other way: control and gesture callbacks call setPlaying, seekToPosition and the speed, scale,
 * loop and snapshot methods of the render view. The stored playerState and currentPosition decide
 * whether taps replay or resume, whether drags seek and whether setSource reloads, while a network
 * watchdog and the shared TipConfig.tipDismissed flag gate playback on mobile networks.
 */
package com.evvomex.libplayer.widget

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.log.Logger
import app.common.player.callback.OnPlayerNextListener
import app.common.player.callback.OnPlayerPreListener
import app.common.player.config.network.TipConfig
import app.player.ext.addSubView
import app.player.ext.pause
import app.player.ext.prepareRender
import app.player.ext.start
import app.common.player.gesture.GestureDialogManager
import app.common.player.listener.OnModeChangeListener
import app.common.player.listener.OnNextClickListener
import app.common.player.listener.OnOutSeekListener
import app.common.player.listener.OnPlayStateClickListener
import app.common.player.listener.OnPreClickListener
import app.common.player.listener.OnScreenModeChangeListener
import app.common.player.listener.OnSnapShotClickListener
import app.common.player.listener.OnSpeedChangeListener
import app.common.player.listener.OnVolumeChangeListener
import app.player.listener.ScreenMode
import app.common.player.tips.OnTipsViewBackClickListener
import app.common.player.tips.OnTipsViewShowListener
import app.media.player.util.BrightnessUtil as BrightnessUtils
import app.media.MediaType
import app.common.player.util.NetWatchdog
import app.media.StorageUtils
import app.common.player.util.VolumeUtils
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.source.UrlSource
import com.evvomex.libplayer.control.AudioControlView
import com.evvomex.libplayer.control.ControlView
import com.evvomex.libplayer.gesture.GestureView
import com.evvomex.libplayer.guide.GuideView
import com.evvomex.libplayer.guide.GuideViewSmall
import com.evvomex.libplayer.tipsview.TipsView
import java.lang.ref.WeakReference

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Width and height of this view before the first switch to full screen. They are captured once
     * and reused when returning to SMALL mode.
     */
    var layoutParamsOrg: ViewGroup.LayoutParams? = null
    /**
     * Set while a horizontal drag is previewing a position. finishSeek commits the seek only when
     * this is true and always clears it afterwards.
     */
    var inSeek = false
    /**
     * The info, prepared and state-changed listeners are called after this view has processed the
     * matching player event.
     */
    var mOutInfoListener: IPlayer.OnInfoListener? = null
    var mOutErrorListener: IPlayer.OnErrorListener? = null
    var mOutPreparedListener: IPlayer.OnPreparedListener? = null
    var mOutStateChangeListener: IPlayer.OnStateChangedListener? = null
    var mOutCompletionListener: IPlayer.OnCompletionListener? = null
    var mOuterSeekCompleteListener: IPlayer.OnSeekCompleteListener? = null
    var mOutOnTrackChangedListener: IPlayer.OnTrackChangedListener? = null
    var mOutFirstFrameStartListener: IPlayer.OnRenderingStartListener? = null

    /**
     * Invoked by the audio control's previous and next buttons; while a listener is null its
     * button does nothing.
     */
    var mOnPlayerPreListener: OnPlayerPreListener? = null
    var mOnPlayerNextListener: OnPlayerNextListener? = null

    /**
     * Current source. setSource(String) reuses this object and rewrites its uri instead of
     * creating a new one once it exists.
     */
    var urlSource: UrlSource? = null
    /**
     * Forwarded to both control views. Assigning null throws because of the non-null assertions.
     */
    var mediaType: MediaType? = null
        set(mediaType) {
            field = mediaType
            controlView.setMediaType(mediaType!!)
            audioControlView.setMediaType(mediaType!!)
        }
    /**
     * Last state reported by the player. It starts at 0, which setSource(String) treats as
     * reloadable, and it drives togglePlayback, setPlaying and seekByDrag.
     */
    var playerState = 0

    private val netWatchdog by lazy {
        NetWatchdog(context)
    }
    val aliyunRenderView by lazy {
        AliyunRenderView(context)
    }
    val coverLayout by lazy {
        FrameLayout(context)
    }
    val coverImageView by lazy {
        ImageView(context)
    }
    val gestureView by lazy {
        GestureView(context)
    }
    /**
     * Null when the context is not an Activity, which disables the seek commit in finishSeek and
     * the brightness and volume gestures.
     */
    val gestureDialogManager: GestureDialogManager? by lazy {
        if (context is Activity) GestureDialogManager(context) else null
    }
    val controlView by lazy {
        ControlView(context)
    }
    val audioControlView by lazy {
        AudioControlView(context)
    }
    val guideViewSmall by lazy {
        GuideViewSmall(context)
    }
    val guideView by lazy {
        GuideView(context)
    }
    val tipsView by lazy {
        TipsView(context)
    }

    /**
     * Position from the latest CurrentPosition info event; seekByDrag uses it as the starting
     * point of a drag.
     */
    var currentPosition: Long = 0
    var mediaInfo: MediaInfo? = null
    /**
     * Chooses between the accurate and inaccurate seek modes in seekTo.
     */
    var mEnableAccurateSeekModule = true
    var last: Boolean? = false

    /**
     * Throws ClassCastException unless the context is an Activity. Subviews are passed to
     * addSubView in the order of the init calls below, render view first and tips view last.
     */
    init {
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initRenderView()
        initGestureView()
        initCoverImage()
        initAudioControl()
        initControlView()
        initCoverLayout()
        initGuideViews()
        initTipsView()
        initNetWatchdog()
        // 同步初始屏幕模式到引导视图
        guideView.setScreenMode(controlView.screenMode)
        guideViewSmall.setScreenMode(controlView.screenMode)
    }

    fun seekTo(position: Long) {
        if (mEnableAccurateSeekModule) {
            aliyunRenderView.seekTo(position, IPlayer.SeekMode.Accurate)
        } else {
            aliyunRenderView.seekTo(position, IPlayer.SeekMode.Inaccurate)
        }
    }

    /**
     * A play request in state 6 first resets the position to 0 and then starts; in any other state
     * it just resumes.
     */
    fun setPlaying(isPlay: Boolean) {
        if (isPlay) {
            // 播放完成后重新播放
            if (playerState == 6) {
                replay()
            } else {
                start()
            }
        } else {
            pause()
        }
    }

    /**
     * Auto-play is off, so after preparation onPrepared2 decides whether to start or to wait for
     * the network tip.
     */
    fun prepareSource(urlSource: UrlSource) {
        aliyunRenderView.setAutoPlay(false)
        aliyunRenderView.setDataSource(urlSource)
        aliyunRenderView.prepare()
    }

    fun resetPlayback() {
    }

    /**
     * Seeks to 0 and starts without preparing the source again.
     */
    fun replay() {
        seekToPosition(0)
        start()
    }

    /**
     * Commits the position previewed by seekByDrag when a gesture ends. Example: duration 60000
     * and preview 60000 give 59000, one second before the end. A duration under 1000 gives a
     * negative value, which the final check turns into 0.
     */
    private fun finishSeek() {
        if (gestureDialogManager != null && inSeek) {
            var videoPosition = controlView.videoPosition
            if (videoPosition >= aliyunRenderView.duration) {
                videoPosition = (aliyunRenderView.duration - 1000).toInt()
            }
            seekToPosition(if (videoPosition <= 0) 0 else videoPosition)
        }
        inSeek = false
    }

    fun seekToPosition(position: Int) {
        seekTo(position.toLong())
    }

    // 显示网络警告提示
    fun showNetworkTipsIfNeeded(): Boolean {
        // Returns true only when the tip is actually shown, which needs a mobile network and a tip
        // not yet dismissed. Any earlier tip is hidden first, so only this one is visible.
        if (NetWatchdog.isMobileNetwork(context)) {
            // 用户已允许在移动网络下播放
            if (TipConfig.tipDismissed) return false
            tipsView.hideAll()
            tipsView.showNetChangeTipView()
            return true
        }
        return false
    }

    fun setFirst(first: Boolean?) {
    }

    /**
     * Runs once the render view reports prepared. The player's duration is written into mediaInfo
     * before mediaInfo goes to the control view. Then playback either waits for the network tip or
     * starts, and the outer prepared listener is called last.
     */
    private fun onPrepared2() {
        mediaInfo = aliyunRenderView.mediaInfo
        mediaInfo?.setDuration(aliyunRenderView.duration.toInt())
        controlView.mediaInfo = mediaInfo

        // 检查网络类型，如果是移动网络则显示提示，否则自动开始播放
        if (NetWatchdog.isMobileNetwork(context) && !TipConfig.tipDismissed) {
            showNetworkTipsIfNeeded()
        } else {
            start()
        }
        mOutPreparedListener?.let {
            it.onPrepared()
        }
    }

    private fun onPlayerInfo(infoBean: InfoBean) {
        // CurrentPosition updates both the control's Int position and the Long currentPosition
        // used by drag seeking; BufferedPosition updates only the buffer position.
        if (infoBean.code === InfoCode.CurrentPosition) {
            controlView.videoPosition = infoBean.getExtraValue().toInt()
            currentPosition = infoBean.extraValue
        } else if (infoBean.code === InfoCode.BufferedPosition) {
            controlView.bufferPosition = infoBean.getExtraValue().toInt()
        }
        mOutInfoListener?.let {
            it.onInfo(infoBean)
        }
    }

    /**
     * State 3 hides both cover views. Any other state shows coverLayout again but leaves
     * coverImageView as it was, so the image stays hidden once state 3 has been reached.
     */
    private fun onPlayerStateChanged(state: Int) {
        // 开始播放后隐藏封面
        if (state == 3) {
            coverLayout.visibility = GONE
            coverImageView.visibility = GONE
        } else {
            coverLayout.visibility = VISIBLE
        }
        controlView.onPlayerStateChanged(state)
        audioControlView.onPlayerStateChanged(state)
        // playerState is updated after the control views are notified, so while they handle the
        // change it still holds the previous state.
        playerState = state
        mOutStateChangeListener?.let {
            it.onStateChanged(state)
        }
    }

    // 显示网络警告提示
    private fun showNetworkTips() {
        // Called from the watchdog warning. Nothing happens while an error tip is visible or after
        // the user has chosen to continue; otherwise playback is paused before the tip appears.
        if (!tipsView.isErrorShow() && !TipConfig.tipDismissed) {
            // 未允许在移动网络下播放时，暂停播放并提示
            pause()
            showNetworkTipsIfNeeded()
        }
    }

    fun clearUrlSource() {
        urlSource = null
    }

    /**
     * Double-tap handler. State 3 pauses, and every other state goes through setPlaying(true),
     * which replays from state 6.
     */
    private fun togglePlayback() {
        if (playerState == 3) {
            setPlaying(false)
        } else {
            setPlaying(true)
        }
    }

    /**
     * Only previews the target on the control view and marks inSeek; the actual seek waits for
     * finishSeek when the gesture ends. In states 2, 3 and 4 a full-width drag maps to the whole
     * duration before calculateSeekPosition scales it down. In other states the preview shows 0.
     */
    private fun seekByDrag(startX: Float, nowX: Float) {
        controlView.showForFocus()
        inSeek = true
        val duration = aliyunRenderView.duration
        val position = currentPosition
        if (playerState == 2
            || playerState == 4
            || playerState == 3
        ) {
            // Example: width 1080, duration 600000 and a 108 pixel drag to the right give 108 *
            // 600000 / 1080 = 60000.
            val deltaPosition = ((nowX - startX) * duration / width).toLong()
            val newPosition = calculateSeekPosition(duration, position, deltaPosition)
            controlView.videoPosition = newPosition
        } else {
            controlView.videoPosition = 0
        }
    }

    private fun adjustBrightness(downY: Float, nowY: Float) {
        // Vertical travel as a percentage of the view height, positive when dragging down; a 200
        // pixel drag on an 800 pixel view gives 25.
        val progress = ((nowY - downY) * 100 / height).toInt()
        if (gestureDialogManager != null) {
            // The gesture starts from the window's current brightness, and the value the manager
            // derives from the delta is written back to the Activity.
            gestureDialogManager?.startBrightnessGesture(this, BrightnessUtils.getBrightness(context as Activity))
            gestureDialogManager?.brightnessFromDelta(progress)?.let { brightness ->
                if (context is Activity) {
                    BrightnessUtils.setBrightness((context as Activity), brightness)
                }
            }
        }
    }

    /**
     * Volume goes to the manager multiplied by 100, and the manager's result is divided by 100
     * before it is stored. The manager therefore works on a scale 100 times that of VolumeUtils.
     */
    private fun adjustVolume(downY: Float, nowY: Float) {
        if (gestureDialogManager != null) {
            val currentVolume = VolumeUtils.getVolume(context)
            val progress = ((nowY - downY) * 100 / height).toInt()
            gestureDialogManager?.startVolumeGesture(this, currentVolume * 100)
            gestureDialogManager?.volumeFromDelta(progress)?.let { volume ->
                VolumeUtils.setVolume(context, volume / 100f)
            }
        }
    }

    /**
     * Scales the drag delta down for longer media, then clamps the result to 0..duration. Media of
     * an hour or more divide the delta by 10. Shorter media go by whole minutes: over 30 divides
     * by 5, over 10 by 3, over 3 by 2, and anything else leaves the delta unchanged.
     */
    fun calculateSeekPosition(
        duration: Long,
        currentPosition: Long,
        deltaPosition: Long
    ): Int {
        // Example: duration 600000 gives seekMinute 10, hour 0 and minuteLeft 10, so the delta is
        // halved; 60000 becomes 30000, and a position of 100000 moves to 130000.
        val seekMinute = duration / 1000 / 60
        val hour = (seekMinute / 60).toInt()
        // minuteLeft is only consulted when hour is 0, where it equals the total minutes.
        val minuteLeft = (seekMinute % 60).toInt()
        val seekLeft: Long
        seekLeft = if (hour >= 1) {
            deltaPosition / 10
        } else if (minuteLeft > 30) {
            deltaPosition / 5
        } else if (minuteLeft > 10) {
            deltaPosition / 3
        } else if (minuteLeft > 3) {
            deltaPosition / 2
        } else {
            deltaPosition
        }
        var newPosition = currentPosition + seekLeft
        if (newPosition < 0) {
            newPosition = 0
        }
        // The clamped value is truncated to Int on return.
        newPosition = if (newPosition <= duration) newPosition else duration
        return newPosition.toInt()
    }

    /**
     * Sets system UI visibility flags on the Activity's decor view, using one value for API levels
     * 12 to 18 and another for levels above 19. Any exception is logged and ignored.
     */
    private fun hideSystemUi(context: Context) {
        try {
            var decor: View? = null
            if (context is Activity) {
                val window = context.window
                decor = window.decorView
            }
            if (Build.VERSION.SDK_INT in 12..18) {
                decor?.systemUiVisibility = 8
            } else if (Build.VERSION.SDK_INT > 19) {
                decor?.systemUiVisibility = 4098
            }
        } catch (e: Exception) {
            Logger.logDebug(e.message.toString())
        }
    }

    /**
     * Shared by the control view and the audio control view, so both play buttons go through
     * setPlaying.
     */
    inner class PlayStateClickListener : OnPlayStateClickListener {
        override fun onPlayStateClick(isPlay: Boolean) {
            setPlaying(isPlay)
        }
    }

    fun initAudioControl() {
        addSubView(audioControlView)
        audioControlView.onPreListener = (object : OnPreClickListener {
            override fun onPreClick() {
                val mOnPlayerPreListener: OnPlayerPreListener? = mOnPlayerPreListener
                if (mOnPlayerPreListener != null) {
                    mOnPlayerPreListener.onPlayerPre()
                }
            }
        })
        audioControlView.onNextListener = (object : OnNextClickListener {
            override fun onNextClick() {
                val mOnPlayerNextListener: OnPlayerNextListener? = mOnPlayerNextListener
                if (mOnPlayerNextListener != null) {
                    mOnPlayerNextListener.onPlayerNext()
                }
            }
        })
        audioControlView.onPlayStateClickListener = PlayStateClickListener()
    }

    /**
     * Routes control view events to the render view. Releasing the seek bar seeks, and speed,
     * scale mode, looping and snapshot requests are passed straight through.
     */
    fun initControlView() {
        addSubView(controlView)
        controlView.onOutSeekListener = (object : OnOutSeekListener {
            override fun onSeekEnd(position: Int) {
                seekToPosition(position)
            }

            override fun onSeekStart(position: Int) {
            }

            override fun onSeeking(position: Int) {
            }
        })
        controlView.onPlayStateClickListener = PlayStateClickListener()
        controlView.onScreenModeChangeListener = (object : OnScreenModeChangeListener {
            override fun onScreenModeChange(targetScreenMode: ScreenMode, isReverse: Boolean) {
                // The original size is captured only on the first switch, so a later full-screen
                // request made while already MATCH_PARENT does not overwrite it.
                if (targetScreenMode === ScreenMode.Full && context is Activity) {
                    if (layoutParamsOrg == null) {
                        layoutParamsOrg = LayoutParams(
                            layoutParams.width,
                            layoutParams.height
                        )
                    }
                    layoutParams?.let { it.width = LayoutParams.MATCH_PARENT }
                    layoutParams?.let { it.height = LayoutParams.MATCH_PARENT }
                    // isReverse selects reverse landscape instead of landscape.
                    if (isReverse) {
                        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    } else {
                        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    (context as Activity).window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    hideSystemUi(context)
                }
                if (targetScreenMode === ScreenMode.SMALL && context is Activity) {
                    // Falls back to MATCH_PARENT when no size was captured, for example when SMALL
                    // is requested before any full-screen switch.
                    layoutParams.width = layoutParamsOrg?.width ?: LayoutParams.MATCH_PARENT
                    layoutParams.height = layoutParamsOrg?.height ?: LayoutParams.MATCH_PARENT
                    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
                // 更新引导视图的屏幕模式
                guideViewSmall.setScreenMode(targetScreenMode)
                guideView.setScreenMode(targetScreenMode)
            }
        })
        controlView.onSpeedChangeListener = (object : OnSpeedChangeListener {
            override fun onSpeedChange(speed: Float) {
                aliyunRenderView.setSpeed(speed)
            }
        })
        controlView.onVolumeChangeListener = (object : OnVolumeChangeListener {
        })
        controlView.onModeChangeListener = (object : OnModeChangeListener {
            override fun onScaleModeChanged(scaleMode: IPlayer.ScaleMode) {
                aliyunRenderView.setScaleModel(scaleMode)
            }

            override fun onLoopChanged(isLooping: Boolean) {
                aliyunRenderView.setLoop(isLooping)
            }
        })
        controlView.onSnapShotClickListener = (object : OnSnapShotClickListener {
            override fun onSnapShotClick() {
                aliyunRenderView.snapshot()
            }
        })
    }

    fun initCoverImage() {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        coverImageView.setBackgroundColor(Color.BLACK)
        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addSubView(coverImageView)
    }

    fun initCoverLayout() {
        addSubView(coverLayout)
    }

    /**
     * Drag, volume, brightness and double-tap gestures are ignored while the control lock is
     * checked. Single tap, down and gesture end still run, so the controls can be toggled and
     * inSeek is still cleared.
     */
    fun initGestureView() {
        addSubView(gestureView)
        gestureView.setMultiWindow(false)
        gestureView.setOnGestureListener(object : GestureView.GestureListener {
            override fun onHorizontalDistance(startX: Float, nowX: Float) {
                if (controlView.isLockChecked()) return
                seekByDrag(startX, nowX)
            }

            override fun onRightVerticalDistance(startY: Float, nowY: Float) {
                if (controlView.isLockChecked()) return
                adjustVolume(startY, nowY)
            }

            override fun onLeftVerticalDistance(startY: Float, nowY: Float) {
                if (controlView.isLockChecked()) return
                adjustBrightness(startY, nowY)
            }

            override fun onDoubleTap() {
                if (controlView.isLockChecked()) return
                togglePlayback()
            }

            override fun onSingleTap() {
                if (controlView.visibility == GONE) {
                    controlView.showForFocus()
                } else {
                    controlView.hideControls()
                }
            }

            // Ends every gesture: commits a drag seek if one was previewed, then hides and resets
            // the gesture dialog.
            override fun onGestureEnd() {
                finishSeek()
                gestureDialogManager?.hideGestureDialog()
                gestureDialogManager?.resetGestureDialog()
            }

            override fun onDown(motionEvent: MotionEvent?) {
                controlView.hideLargeMoreSetting()
            }
        })
    }

    fun initGuideViews() {
        addSubView(guideViewSmall)
        addSubView(guideView)
    }

    /**
     * Both handlers are set before start is called. The listener's warning is the only watchdog
     * event this class acts on.
     */
    fun initNetWatchdog() {
        netWatchdog.setListener(NetWatchdogListener(this))
        netWatchdog.setCallback(NetWatchdogCallback(this))
        netWatchdog.start()
    }

    fun stopNetWatchdog() {
        netWatchdog.stop()
    }

    /**
     * Each player listener holds this view weakly and forwards into the private handlers. The
     * surface type is set before prepareRender is called.
     */
    fun initRenderView() {
        addSubView(aliyunRenderView)
        aliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW)
        aliyunRenderView.setOnPreparedListener(PreparedListener(this))
        aliyunRenderView.setOnStateChangedListener(StateChangedListener(this))
        aliyunRenderView.setOnInfoListener(InfoListener(this))
        aliyunRenderView.setOnSnapShotListener(SnapShotListener(this))
        prepareRender()
    }

    fun initTipsView() {
        tipsView.setOnTipClickListener(object : TipsView.OnTipClickListener {
            // Sets TipConfig.tipDismissed, which onPrepared2, showNetworkTipsIfNeeded and
            // showNetworkTips all check. While the flag stays set, the mobile-network tip is not
            // shown again.
            override fun onContinuePlay() {
                tipsView.hideAll()
                // 保存用户选择
                TipConfig.tipDismissed = true
                this@PlayerView.start()
            }

            // Stopping here or pressing back on the tip closes the hosting Activity.
            override fun onStopPlay() {
                tipsView.hideAll()
                if (context is Activity) (context as Activity).finish()
            }
        })
        tipsView.setOnTipsViewBackClickListener(object : OnTipsViewBackClickListener {
            override fun onBackClick() {
                if (context is Activity) (context as Activity).finish()
            }
        })
        // Hides the controls whenever a tip appears.
        tipsView.setOnTipsViewShowListener(object : OnTipsViewShowListener {
            override fun onShow() {
                controlView.hideControls()
            }
        })

        addSubView(tipsView)
    }

    fun setRenderRotate(rotate: IPlayer.RotateMode?) {
        if (aliyunRenderView != null) {
            aliyunRenderView.setRotateModel(rotate)
        }
    }

    /**
     * Example: calling again with the current uri while playerState is 3 does nothing, and a
     * different uri always reloads.
     */
    fun setSource(urlPath: String) {
        // 同一地址仅在完成、错误、未知或空闲状态下重新加载
        if (urlPath != urlSource?.uri || playerState == 6
            || playerState == 7 || playerState == -1
            || playerState == 0
        ) {
            if (urlSource == null) {
                urlSource = UrlSource()
            }
            // The existing UrlSource is changed in place and passed to the overload.
            urlSource?.uri = urlPath
            setSource(urlSource!!)
        }
    }

    /**
     * Replaces the stored source and prepares it with auto-play off. The field is cleared before
     * it is set again, so urlSource ends up holding the argument.
     */
    fun setSource(urlSource: UrlSource) {
        if (aliyunRenderView == null) return
        clearUrlSource()
        resetPlayback()
        this.urlSource = urlSource
        prepareSource(urlSource)
    }

    /**
     * Holds the view weakly; once the view has been collected, the callback does nothing.
     */
    class PreparedListener(playerView: PlayerView) : IPlayer.OnPreparedListener {
        val playerRef: WeakReference<PlayerView?>

        init {
            playerRef = WeakReference(playerView)
        }

        /**
         * Guide views become showable only after onPrepared2 has run for this preparation.
         */
        override fun onPrepared() {
            val playerView: PlayerView? = playerRef.get()
            playerView?.onPrepared2()
            // 播放器准备好后允许引导视图显示
            playerView?.let { view ->
                view.guideViewSmall?.setCanShow(true)
                view.guideView?.setCanShow(true)
            }
        }
    }

    /**
     * Forwards state changes, or does nothing once the view is gone.
     */
    class StateChangedListener(playerView: PlayerView) : IPlayer.OnStateChangedListener {
        val playerRef: WeakReference<PlayerView?>

        init {
            playerRef = WeakReference(playerView)
        }

        override fun onStateChanged(newState: Int) {
            val playerView: PlayerView? = playerRef.get()
            playerView?.onPlayerStateChanged(newState)
        }
    }

    /**
     * Drops null info events, as well as any event that arrives after the view is gone.
     */
    class InfoListener(playerView: PlayerView) : IPlayer.OnInfoListener {
        val playerRef: WeakReference<PlayerView?>

        init {
            playerRef = WeakReference(playerView)
        }

        override fun onInfo(infoBean: InfoBean?) {
            val playerView: PlayerView? = playerRef.get()
            if (infoBean != null && playerView != null) {
                playerView.onPlayerInfo(infoBean)
            }
        }
    }

    class SnapShotListener(playerView: PlayerView) : IPlayer.OnSnapShotListener {
        val playerRef: WeakReference<PlayerView?>

        init {
            playerRef = WeakReference(playerView)
        }

        /**
         * The context passed to saveBitmap is null once the view has been collected.
         */
        override fun onSnapShot(bitmap: Bitmap?, width: Int, height: Int) {
            val playerView: PlayerView? = playerRef.get()
            StorageUtils.saveBitmap(
                playerView?.context,
                bitmap, width, height
            )
        }
    }

    /**
     * Both callbacks are empty, so connection changes and retries have no effect here.
     */
    class NetWatchdogCallback(playerView: PlayerView) : NetWatchdog.Callback {

        init {
            WeakReference(playerView)
        }

        override fun onConnectionChanged(isWifi: Boolean) {
        }

        override fun onRetry() {
        }
    }

    class NetWatchdogListener(playerView: PlayerView) : NetWatchdog.Listener {
        val playerRef: WeakReference<PlayerView?>

        init {
            playerRef = WeakReference(playerView)
        }

        /**
         * Pauses playback and shows the mobile-network tip through showNetworkTips; the connect
         * and disconnect events are empty.
         */
        override fun onNetworkWarning() {
            val playerView: PlayerView? = playerRef.get()
            playerView?.showNetworkTips()
        }

        override fun onNetworkConnected() {
        }

        override fun onNetworkDisconnected() {
        }
    }
}
