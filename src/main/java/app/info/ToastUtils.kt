/*
 * Both kinds go through the application context, so a toast keeps no activity; showToast is the
 * same as show.
 */
package app.info

import android.content.Context
import android.widget.Toast

/**
 * Short and long toasts; nothing shows without a context.
 */
object ToastUtils {

    fun show(context: Context?, message: String?) {
        context ?: return
        // A null message is passed to makeText as it stands.
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context?, message: String?) = show(context, message)

    fun showLong(context: Context?, message: String?) {
        context ?: return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
    }
}
