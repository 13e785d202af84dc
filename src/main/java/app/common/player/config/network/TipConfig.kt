/*
 * Keeps the flag in memory only, so a new process starts with the tip not yet dismissed.
 */
package app.common.player.config.network

/**
 * The mobile network tip: once the user chose to play on, it is not shown again while the app
 * runs.
 */
object TipConfig {
    var tipDismissed = false
}
