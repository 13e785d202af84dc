/*
 * The two layout states that changeScreenMode compares before toggling.
 */
package app.player.listener

enum class ScreenMode {
    SMALL, Full
}
