/*
 * One no-argument callback; it carries no detail of which tip showed.
 */
package app.common.player.tips

/**
 * Told each time the tip view shows a tip.
 */
interface OnTipsViewShowListener {
    fun onShow()
}
