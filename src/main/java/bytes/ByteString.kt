/*
 * Wraps a byte array as a value: equality compares contents, the content hash is computed once and
 * cached, and toString spells the bytes in hex. Bounds are checked before any comparison, so
 * out-of-range requests return false instead of throwing.
 */
package bytes

import app.buffer.ByteStringOps
import util.Util

/**
 * An immutable run of bytes over [data]. [SegmentedByteString] keeps its bytes in segments instead
 * and overrides every member that reads them.
 */
open class ByteString(@JvmField val data: ByteArray) {

    // Zero means not computed yet.
    @Transient
    @JvmField
    var hash = 0

    open val size: Int
        get() = data.size

    open fun byteAt(pos: Int): Byte = data[pos]

    open fun toByteArray(): ByteArray = data.copyOf()

    open fun utf8(): String = String(data, Charsets.UTF_8)

    /**
     * Returns true if `len` bytes of this string from [pos] equal those of [bytes] from [offset].
     */
    open fun rangeEqualsBytes(pos: Int, bytes: ByteArray, offset: Int, len: Int): Boolean {
        // Bounds come first: with 4 bytes of data, pos 2 and len 3 fail 2 <= 4 - 3, so this
        // returns false without reading either array.
        return pos >= 0 && pos <= data.size - len && offset >= 0 && offset <= bytes.size - len &&
            Util.arrayRangeEquals(pos, offset, len, data, bytes)
    }

    /** Returns true if the first `len` bytes of this string and of [other] are equal. */
    open fun rangeEqualsByteString(other: ByteString, len: Int): Boolean {
        return other.rangeEqualsBytes(0, data, 0, len)
    }

    override fun equals(other: Any?): Boolean {
        return other === this ||
            (other is ByteString && other.size == data.size && other.rangeEqualsBytes(0, data, 0, data.size))
    }

    override fun hashCode(): Int {
        // A content hash that is itself 0 gets recomputed on every call, because 0 marks it as not
        // yet computed.
        val result = hash
        if (result != 0) return result
        return data.contentHashCode().also { hash = it }
    }

    /** Gives "[size=0]" when empty, otherwise the bytes in lowercase hex, e.g. "[hex=0aff]". */
    override fun toString(): String {
        if (data.isEmpty()) return "[size=0]"
        val hex = CharArray(data.size * 2)
        for ((i, b) in data.withIndex()) {
            // High nibble first; the 0xf mask drops sign-extended bits, so byte -1 gives indices
            // 15 and 15.
            hex[i * 2] = ByteStringOps.hexDigits[(b.toInt() shr 4) and 0xf]
            hex[i * 2 + 1] = ByteStringOps.hexDigits[b.toInt() and 0xf]
        }
        return "[hex=${String(hex)}]"
    }

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))
    }
}
