/*
 * Event type with no fields, so only its type carries meaning.
 */
package app.blog.model

class RefreshEvent
