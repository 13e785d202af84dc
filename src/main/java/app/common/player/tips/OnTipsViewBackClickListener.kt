/*
 * One no-argument callback; the tip view's owner decides what back does.
 */
package app.common.player.tips

/**
 * A tap on the tip view's back button.
 */
interface OnTipsViewBackClickListener {
    fun onBackClick()
}
