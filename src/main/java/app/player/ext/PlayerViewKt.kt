/*
 * Extension helpers that let callers drive a PlayerView. They attach full-size overlay views and
 * forward play, pause, reload and release to its aliyunRenderView. They also set up the player
 * cache and push cover art, title and first/last flags into the control views. Default cache setup
 * first writes a directory into the shared PlayerConfig.CacheSettings, then copies all those
 * settings into a new CacheConfig. Cleanup through onDestroy releases the render view before
 * stopping the orientation and network watchdogs.
 */
package app.player.ext

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.player.config.PlayerConfig
import app.player.listener.ScreenMode
import app.media.StorageUtils
import app.image.glide.GlideImageLoader
import app.image.glide.LoadOptions
import com.aliyun.player.nativeclass.CacheConfig
import com.evvomex.libplayer.widget.PlayerView

fun PlayerView.addCover(view: View) {
    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    coverLayout.addView(view, params)
}

/**
 * Index -1 appends the view after all existing children, so it draws on top of them.
 */
fun PlayerView.addSubView(view: View, index: Int = -1) {
    addView(view, index, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
}

fun PlayerView.onDestroy() {
    release()
    controlView.stopOrientationWatchDog()
    stopNetWatchdog()
}

fun PlayerView.pause() {
    aliyunRenderView.pause()
}

fun PlayerView.onPause() {

}

fun PlayerView.onResume() {

}

fun PlayerView.start() {
    aliyunRenderView.start()
}

fun PlayerView.reload() {
    aliyunRenderView.reload()
}

fun PlayerView.release() {
    aliyunRenderView.release()
}

/**
 * Run once the render view is set up: the player gets the default cache settings.
 */
fun PlayerView.prepareRender() {
    setCache()
}

/**
 * A supplied config is applied as-is and returns early. Otherwise a default is built from
 * PlayerConfig.CacheSettings. If aliyunRenderView is null, neither config is applied.
 */
fun PlayerView.setCache(config: CacheConfig? = null) {
    config?.let {
        aliyunRenderView?.setCacheConfig(it)
        return@setCache
    }

    val cfg = CacheConfig()
    // Overwrites the shared setting on each default call, so every later reader of
    // CacheSettings.dir sees the app file directory plus cacheDirName.
    PlayerConfig.CacheSettings.dir = StorageUtils.getFileDir(context) + PlayerConfig.cacheDirName
    //开启缓存功能
    cfg.mEnable = PlayerConfig.CacheSettings.enable
    //设置缓存目录
    cfg.mDir = PlayerConfig.CacheSettings.dir
    //单个文件最大时长。单位秒
    cfg.mMaxDurationS = PlayerConfig.CacheSettings.maxDurationS
    //设置缓存大小，单位MB
    cfg.mMaxSizeMB = PlayerConfig.CacheSettings.maxSizeMB
    aliyunRenderView?.setCacheConfig(cfg)
}

/**
 * Stores the first-item flag and shows or hides the audio controls' previous button to match.
 */
fun PlayerView.setFirstPlay(first: Boolean) {
    setFirst(first)
    audioControlView.updatePreVisibility(first)
}

/**
 * Stores the last-item flag and shows or hides the audio controls' next button to match.
 */
fun PlayerView.handleLastPlayer(isLast: Boolean) {
    last = isLast
    audioControlView.updateNextVisibility(isLast)
}

/**
 * Loads the same URL three times: plain into the video cover, with a transform into the audio
 * background, and circle-cropped into the audio cover.
 */
fun PlayerView.setCoverUrl(coverUrl: String) {
    GlideImageLoader()
        .load(context, coverUrl)
        .into(coverImageView)

    GlideImageLoader()
        .loadWithOptions(
            context, coverUrl,
            LoadOptions.Builder()
                .enableTransform()
                .build()
        )
        .into(audioControlView.getCoverBgView())

    GlideImageLoader()
        .loadWithOptions(
            context, coverUrl,
            LoadOptions.Builder()
                .enableCircleCrop()
                .build()
        )
        .into(audioControlView.getCoverView())
}

fun PlayerView.setTitle2(videoTitle: String) {
    controlView.setTitle(videoTitle)
}

/**
 * Reads the mode from the control view, which changeScreenMode compares against.
 */
fun PlayerView.getScreenMode2() = controlView.screenMode

/**
 * toggleScreenMode toggles, so it runs only when the mode differs; passing the current mode does
 * nothing.
 */
fun PlayerView.changeScreenMode(screenMode: ScreenMode) {
    if (getScreenMode2() == screenMode) return
    controlView.toggleScreenMode()
}
