/*
 * Shows an action bar of three buttons at the bottom of an activity's window. The PopupWindow is
 * built lazily on first use. Each button goes through act, which records whether the bar was
 * showing, dismisses it and then calls the listener with that flag. A click arriving after the bar
 * was closed therefore reports false. release dismisses the bar and clears the listener, so later
 * clicks reach nobody.
 */
package app.common

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evvomex.res.R

/**
 * A bar of three actions along the bottom of a file preview, shown once the file is open. Each
 * action closes the bar and tells the listener whether the bar was still open.
 */
class FilePopup(private val activity: Activity) {

    interface Listener {
        fun onActionA(isOpen: Boolean)
        fun onActionB(isOpen: Boolean)
        fun onActionC(isOpen: Boolean)
    }

    private var listener: Listener? = null
    /**
     * Inflated with no parent, so the PopupWindow's size applies: full width, content height. The
     * button ids must exist in pop_file_actions, or the !! throws.
     */
    private val window: PopupWindow by lazy {
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_file_actions, null)
        view.findViewById<View>(R.id.btn_left)!!.setOnClickListener { act { listener?.onActionA(it) } }
        view.findViewById<View>(R.id.btn_sure)!!.setOnClickListener { act { listener?.onActionB(it) } }
        view.findViewById<View>(R.id.btn_right)!!.setOnClickListener { act { listener?.onActionC(it) } }
        PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun show() {
        // Skips showing on a finishing activity, and a second show while the bar is up does
        // nothing.
        if (activity.isFinishing || window.isShowing) return
        window.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /** Closes the bar and drops the listener; for when the page goes away. */
    fun release() {
        if (window.isShowing) window.dismiss()
        listener = null
    }

    private fun act(action: (Boolean) -> Unit) {
        // The state is read before dismissing, because afterwards isShowing would always be false.
        val open = window.isShowing
        window.dismiss()
        action(open)
    }
}
