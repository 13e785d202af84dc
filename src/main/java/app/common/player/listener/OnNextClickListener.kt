/*
 * Forwards CompletionListener's one call to onNextClick, so implementers override only that.
 */
package app.common.player.listener

import app.player.listener.CompletionListener

/**
 * A tap on the audio controls' next button; AudioControlView reports it through onCompletion.
 */
interface OnNextClickListener : CompletionListener {
    fun onNextClick()

    override fun onCompletion() = onNextClick()
}
