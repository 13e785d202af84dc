/*
 * Sends one prebuilt key event into the app synchronously through Instrumentation when run.
 */
package com.evvomex.emoji.keyboard

import android.app.Instrumentation
import android.view.KeyEvent

class DeleteKeyRunnable(private val event: KeyEvent) : Runnable {
    override fun run() {
        val instrumentation = Instrumentation()
        instrumentation.sendKeySync(event)
    }
}
