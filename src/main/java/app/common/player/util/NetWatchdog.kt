/*
 * Turns connectivity broadcasts into calls on a Listener and a Callback: start registers a
 * receiver for CONNECTIVITY_ACTION, each broadcast reads the active network, and stop unregisters
 * the receiver. A lost or missing connection reaches only the listener and sets the disconnected
 * flag. A connected one reaches both, and the flag makes the first connection after a loss also
 * ask the callback to retry.
 */
package app.common.player.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Watches the network from start on: the listener hears of a mobile network (a warning), Wi-Fi and
 * a lost connection; the callback hears the kind of each new connection, and a retry when one
 * comes back after a loss.
 */
class NetWatchdog(private val context: Context) {

    interface Listener {
        fun onNetworkWarning()

        fun onNetworkConnected()

        fun onNetworkDisconnected()
    }

    interface Callback {
        fun onConnectionChanged(isWifi: Boolean)

        fun onRetry()
    }

    private var listener: Listener? = null
    private var callback: Callback? = null
    /**
     * Starts false, so the first connection heard after start never triggers onRetry.
     */
    private var disconnected = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onNetworkChanged()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun start() {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun stop() {
        context.unregisterReceiver(receiver)
    }

    private fun onNetworkChanged() {
        val info = connectivityManager(context).activeNetworkInfo
        // Null info means there is no active network; the callback hears nothing in this case.
        if (info == null || !info.isConnected) {
            disconnected = true
            listener?.onNetworkDisconnected()
            return
        }
        val isWifi = info.type == ConnectivityManager.TYPE_WIFI
        // Every connected type other than Wi-Fi, not only mobile, gets the warning.
        if (isWifi) listener?.onNetworkConnected() else listener?.onNetworkWarning()
        callback?.onConnectionChanged(isWifi)
        // Runs after onConnectionChanged, so a Wi-Fi, loss, mobile sequence ends with
        // onNetworkWarning, onConnectionChanged(false), onRetry.
        if (disconnected) {
            disconnected = false
            callback?.onRetry()
        }
    }

    companion object {
        private fun connectivityManager(context: Context) =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        /**
         * Unlike onNetworkChanged, this is true only for TYPE_MOBILE, so any other connected type
         * gives false.
         */
        fun isMobileNetwork(context: Context): Boolean {
            val info = connectivityManager(context).activeNetworkInfo
            return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
        }
    }
}
