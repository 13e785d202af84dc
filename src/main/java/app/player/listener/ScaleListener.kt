/*
 * Receives Aliyun IPlayer.ScaleMode changes, and mute changes as a Boolean.
 */
package app.player.listener

import com.aliyun.player.IPlayer

interface ScaleListener {
    fun onScaleChanged(mode: IPlayer.ScaleMode)
    fun onMuteChanged(isMute: Boolean)
}
