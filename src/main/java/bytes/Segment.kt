/*
 * Plain holder: data is fixed, while pos, limit and next can be reassigned by any caller.
 */
package bytes

/**
 * One segment of a buffer: the readable bytes of [data] run from [pos] up to [limit], and [next] is
 * the next segment of the buffer's circular list.
 */
class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int) {
    @JvmField
    var next: Segment? = null
}
