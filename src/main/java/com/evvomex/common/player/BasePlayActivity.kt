/*
 * Hosts a video player on a base play screen and ties it to the activity lifecycle, audio focus
 * and a media notification. initView inflates the optional detail and cover layouts that
 * subclasses supply, sizes the player and wires its listeners, then hands control to initData.
 * Player state changes pass through PlayerStateListener to the notification's play button and then
 * to the subclass hook. When the app goes to the background on stop, a notification is shown. On
 * resume the notification is dismissed, audio focus is requested and a receiver is registered,
 * which maps notification broadcasts back to play or pause.
 */
package com.evvomex.common.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.common.DateUtils
import app.common.ScreenUtils
import app.config.databinding.ActivityPlayBaseBinding
import app.media.MediaTypeDetector
import app.player.ext.addCover
import app.player.ext.changeScreenMode
import app.player.ext.getScreenMode2
import app.player.ext.handleLastPlayer
import app.player.ext.onDestroy
import app.player.ext.onPause
import app.player.ext.onResume
import app.player.ext.setFirstPlay
import app.player.lifecycle.ReleaseListener
import app.player.lifecycle.ResetListener
import app.player.listener.ScreenMode
import app.player.notification.PlayerNotification
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.evvomex.base.R
import com.evvomex.base.base.activity.BaseActivity
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.libplayer.widget.PlayerView
import com.evvomex.net.base.viewmodel.BaseViewModel
import java.lang.ref.WeakReference

/**
 * Subclasses supply the detail and cover layouts and the initData, state and info hooks, and the
 * base layout must contain the player view.
 */
abstract class BasePlayActivity<VM : BaseViewModel> : BaseDVMActivity<VM, ActivityPlayBaseBinding>() {

    open fun onPreClicked() {}

    open fun onNextClicked() {}

    fun onPositionUpdated(position: Long) {
    }

    var detailView: View? = null

    /**
     * Resolved on first access, so it can only be read after the content view is set, and the
     * non-null assertion throws if the layout lacks the view.
     */
    val playerView by lazy { findViewById<PlayerView>(R.id.player_view)!! }

    val playView: PlayerView get() = playerView

    private var notification: PlayerNotification? = null

    /**
     * Detail and cover views are attached before setupPlayer, and initData runs last, so
     * subclasses see a fully wired player.
     */
    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Inflated with no parent, so the root's layout attributes are not applied against a
        // parent.
        detailView = getDetailLayoutId()?.let { layoutInflater.inflate(it, null) }
        detailView?.let { findViewById<FrameLayout>(R.id.frame_content)!!.addView(it) }
        getCoverLayoutId()?.let { attachCoverView(it) }
        setupPlayer()
        initData()
    }

    fun attachCoverView(layoutRes: Int) {
        val coverView = layoutInflater.inflate(layoutRes, null)
        playerView.addCover(coverView)
    }

    /**
     * The media type is derived from the url string alone and is set after the source.
     */
    fun setPlayUrl(url: String) {
        playerView.apply {
            setSource(url)
            mediaType = MediaTypeDetector.detect(url)
        }
    }

    abstract fun getDetailLayoutId(): Int?

    abstract fun getCoverLayoutId(): Int?

    fun setupPlayer() {
        // The player keeps a 16:9 ratio to the screen width
        val height: Float = (ScreenUtils.getScreenWidth().toFloat() / 16 * 9)
        val layoutParams = playerView.layoutParams
        // Truncated to whole pixels, so a 1080 px wide screen gives 1080 / 16 * 9 = 607.5, which
        // becomes 607 px.
        layoutParams.height = height.toInt()
        playerView.layoutParams = layoutParams
        playerView.mOutInfoListener = PlayerInfoListener(this)
        playerView.mOutStateChangeListener = PlayerStateListener(this)
        // The player's previous and next buttons are routed to the overridable onPreClicked and
        // onNextClicked.
        playerView.mOnPlayerPreListener = ReleaseListener { onPreClicked() }
        playerView.mOnPlayerNextListener = ResetListener { onNextClicked() }
    }

    fun setFirstEnabled(enabled: Boolean) {
        playerView.setFirstPlay(enabled)
    }

    fun setLastEnabled(enabled: Boolean) {
        playerView.handleLastPlayer(enabled)
    }

    inner class PlayerInfoListener(playerView: BasePlayActivity<VM>) : IPlayer.OnInfoListener {
        init {
            WeakReference(playerView)
        }

        /**
         * Forwards every info event unchanged to the subclass onPlayerInfo.
         */
        override fun onInfo(infoBean: InfoBean?) {
            onPlayerInfo(infoBean)
        }
    }

    inner class PlayerStateListener(playerView: BasePlayActivity<VM>) :
        IPlayer.OnStateChangedListener {
        init {
            WeakReference(playerView)
        }

        /**
         * On the started state the current time goes to onPositionUpdated and the notification
         * shows the playing button, and any other state shows the paused one. The subclass hook
         * runs after this update.
         */
        override fun onStateChanged(newState: Int) {
            if (newState == IPlayer.started) {
                onPositionUpdated(DateUtils.currentTimeMillis())
                notification?.updatePlayButton(true)
            } else {
                notification?.updatePlayButton(false)
            }
            onPlayerStateChanged(newState)
        }
    }

    abstract fun initData()

    abstract fun onPlayerStateChanged(state: Int)

    abstract fun onPlayerInfo(infoBean: InfoBean?)

    override fun getLayoutId(): Int {
        return R.layout.activity_play_base
    }

    fun dismissNotification() {
        notification?.cancelNotifications()
        // Clearing the field lets onStop build a fresh notification next time.
        notification = null
    }

    fun requestAudioFocus() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is kept in audioFocusRequest so abandonAudioFocus releases the same
            // transient request.
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build()
            audioFocusRequest?.let { audioManager.requestAudioFocus(it) }
        } else {
            audioManager.requestAudioFocus(
                null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    private var audioFocusRequest: AudioFocusRequest? = null

    fun abandonAudioFocus() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Nothing is abandoned on these versions if no request was stored.
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            audioManager.abandonAudioFocus(null)
        }
    }

    override fun exitPage() {
        // In full screen, leaving first returns the player to small mode instead of closing the
        // page.
        if (playerView.getScreenMode2() == ScreenMode.Full) {
            playerView.changeScreenMode(ScreenMode.SMALL)
        } else {
            super.exitPage()
        }
    }

    override fun onStop() {
        super.onStop()
        // A notification with a fixed title and text is built only when the app as a whole went to
        // the background, and its button matches whether the player is started. Otherwise any
        // existing notification is removed, and audio focus is released in both cases.
        if (BaseActivity.isWentToBackground()) {
            notification = PlayerNotification(this)
            notification?.updateNotification(
                "示例应用",
                "精彩内容正在播放"
            )
            if (playerView.playerState == IPlayer.started) {
                notification?.updatePlayButton(true)
            } else {
                notification?.updatePlayButton(false)
            }
        } else {
            dismissNotification()
        }
        abandonAudioFocus()
    }

    override fun onPause() {
        super.onPause()
        playerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerView.onResume()
        requestAudioFocus()
        registerPlayerReceiver()
        // The notification is dismissed because control has returned to the on-screen player.
        dismissNotification()
    }

    override fun onDestroy() {
        // The player is released and the notification cancelled before the receiver is
        // unregistered and the superclass runs.
        playerView.onDestroy()
        notification?.cancelNotifications()
        unregisterReceiver(playerReceiver)
        super.onDestroy()
    }

    fun registerPlayerReceiver() {
        val filter = IntentFilter().apply {
            addAction(PlayerNotification.actionPause)
            addAction(PlayerNotification.actionPlay)
            addAction(PlayerNotification.actionNext)
            addAction(PlayerNotification.actionPre)
        }
        registerReceiver(playerReceiver, filter)
    }

    /**
     * Lazy, so the same instance is both registered and unregistered.
     */
    val playerReceiver by lazy { PlayerReceiver() }

    inner class PlayerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Pause and play broadcasts set the player's playing flag, next and previous are
            // received but do nothing here, and a null intent or an unknown action is ignored.
            when (intent?.action) {
                PlayerNotification.actionPause -> {
                    playerView.setPlaying(false)
                    return
                }

                PlayerNotification.actionPlay -> {
                    playerView.setPlaying(true)
                    return
                }

                PlayerNotification.actionNext -> {

                    return
                }

                PlayerNotification.actionPre -> {

                    return
                }

            }

        }
    }
}
