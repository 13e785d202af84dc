/*
 * A single no-argument click callback, used by ConfirmDialog.showWithListeners.
 */
package app.dialog

interface ClickCallback {
    fun onClick()
}
