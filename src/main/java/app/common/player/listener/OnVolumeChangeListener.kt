package app.common.player.listener

import app.player.listener.PlayerMarker

/**
 * The type ControlView keeps for volume changes; it has no calls.
 */
interface OnVolumeChangeListener : PlayerMarker
