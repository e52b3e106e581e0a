/*
 * A function that takes no argument and returns any value, or null.
 */
package functions

typealias Producer = () -> Any?
