package bytes

/**
 * One segment of a buffer: the readable bytes of [a] run from [b] up to [c], and [f] is the next
 * segment of the buffer's circular list.
 */
class h(@JvmField val a: ByteArray, @JvmField var b: Int, @JvmField var c: Int) {
    @JvmField
    var f: h? = null
}
