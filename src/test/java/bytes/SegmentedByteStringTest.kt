/*
 * Builds one byte string out of three array slices and checks that reads, equality, hashing and
 * range comparisons behave as they do for the same bytes held in one array.
 */
package bytes

import org.junit.Assert.*
import org.junit.Test

class SegmentedByteStringTest {
    // "hel" | "lo w" | "orld", each starting inside its array.
    private val segmented = SegmentedByteString(
        arrayOf("xhel".toByteArray(), "lo w".toByteArray(), "..orld".toByteArray()),
        intArrayOf(3, 7, 11, 1, 0, 2)
    )
    private val flat = ByteString("hello world".toByteArray())

    private fun bytes(s: String) = ByteString(s.toByteArray())

    @Test
    fun readsAcrossSegments() {
        assertEquals(11, segmented.size)
        assertEquals('e'.code.toByte(), segmented.byteAt(1))
        assertEquals("hello world", segmented.utf8())
        assertArrayEquals(flat.toByteArray(), segmented.toByteArray())
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { segmented.byteAt(11) }
    }

    @Test
    fun equalsAndHashesLikeTheFlatString() {
        assertEquals(flat, segmented)
        assertEquals(segmented, flat)
        assertEquals(flat.hashCode(), segmented.hashCode())
        assertNotEquals(bytes("hello worle"), segmented)
        assertNotEquals(segmented, bytes("hello worle"))
    }

    @Test
    fun rangeEqualsSpansSegmentBorders() {
        assertTrue(segmented.rangeEqualsBytes(2, "_llo wo".toByteArray(), 1, 6))
        assertFalse(segmented.rangeEqualsBytes(2, "llo wx".toByteArray(), 0, 6))
        // Offset 8 plus 4 bytes runs past the size of 11, so the range is unequal.
        assertFalse(segmented.rangeEqualsBytes(8, "rld!".toByteArray(), 0, 4))
        assertTrue(segmented.rangeEqualsByteString(bytes("hello w!"), 7))
        assertFalse(segmented.rangeEqualsByteString(bytes("hellO"), 5))
        assertFalse(segmented.rangeEqualsByteString(flat, 12))
    }
}
