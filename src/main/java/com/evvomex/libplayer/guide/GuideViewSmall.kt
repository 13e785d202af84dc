package com.evvomex.libplayer.guide

import android.content.Context
import app.player.listener.ScreenMode

/**
 * The guide for the small screen.
 */
class GuideViewSmall(context: Context) : GuideView(context, ScreenMode.SMALL, "双击播放或暂停\n左右滑动调节进度")
