/*
 * Holds process-wide defaults whose vars can be changed at run time; every reader sees the same
 * single object.
 */
package app.player.config

/**
 * The player's settings.
 */
object PlayerConfig {

    /** The cache's folder under the app's file folder. */
    const val cacheDirName = "/player_cache"

    /** What PlayerView.setCache gives the player by default; dir is filled in there. */
    object CacheSettings {
        var enable = true
        var dir = ""
        /** The longest medium cached, in seconds. */
        var maxDurationS = 3600L
        var maxSizeMB = 512
    }
}
