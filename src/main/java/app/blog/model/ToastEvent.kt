/*
 * Data event with a nullable message, compared by that message.
 */
package app.blog.model

data class ToastEvent(val message: String?)
