/*
 * Fixes android.util.ArrayMap's key and value types to nullable Any.
 */
package collections

typealias ArrayMap = android.util.ArrayMap<Any?, Any?>
