/*
 * Event that carries one nullable, mutable text value.
 */
package app.blog.model

class TextEvent(var text: String?)
