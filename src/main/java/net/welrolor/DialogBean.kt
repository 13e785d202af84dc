/*
 * Data holder for an optional dialog message, null by default.
 */
package net.welrolor

data class DialogBean(val message: String? = null)
