/*
 * Optional toast message; visible is fixed false and excluded from equals.
 */
package net.welrolor

data class ToastBean(val message: String? = null) {
    val visible: Boolean = false
}
