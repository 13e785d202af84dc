/*
 * Data event with a mutable code string, used by equality and copy.
 */
package app.blog.model

data class WxAuthEvent(var code: String)
