/*
 * Event type created from an integer position passed to its constructor.
 */
package app.blog.model

class PositionEvent(position: Int)
