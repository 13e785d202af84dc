/*
 * Declares a class with no members, state or behavior.
 */
package app.circle.placeholder

class EmptyPlaceholder {

}
