/*
 * Holds only the head reference; further segments are reached through each segment's next field.
 */
package bytes

/** A buffer of bytes held in a circular list of segments starting at [head], or null when empty. */
class Buffer {
    @JvmField
    var head: Segment? = null
}
