/*
 * Checks byte matching and option selection over chains of segments built from strings: the
 * longest matching option wins, -1 means no match, and -2 means the input ended early while
 * truncation was asked for.
 */
package app.buffer

import bytes.Buffer
import bytes.Options
import bytes.Segment
import org.junit.Assert.*
import org.junit.Test

class SegmentOpsTest {
    /**
     * Each part becomes a segment over "#" plus the part, read from index 1 so the "#" is skipped;
     * the segments link in a ring back to the first, and no parts leave the head null.
     */
    private fun buffer(vararg parts: String) = Buffer().apply {
        val segments = parts.map { Segment("#$it".toByteArray(), 1, it.length + 1) }
        segments.forEachIndexed { i, segment -> segment.next = segments[(i + 1) % segments.size] }
        head = segments.firstOrNull()
    }

    // Options "ab" (0), "abc" (1) and "b" (2): a select node, a scan of "b", a select of "c".
    private val options = Options(intArrayOf(2, -1, 'a'.code, 'b'.code, -6, 2, -1, -1, 'b'.code, -10, 1, 0, 'c'.code, 1))

    private fun select(buffer: Buffer, truncated: Boolean = false) = SegmentOps.selectOptionPrefix(buffer, options, truncated)

    @Test
    fun rangeEqualsFollowsTheChain() {
        val head = buffer("xab", "cd").head!!
        assertTrue(SegmentOps.rangeEquals(head, 3, "?bcd".toByteArray(), 4))
        assertFalse(SegmentOps.rangeEquals(head, 3, "?bce".toByteArray(), 4))
    }

    @Test
    fun selectsTheLongestOption() {
        assertEquals(1, select(buffer("a", "bcx")))
        assertEquals(0, select(buffer("abx")))
        assertEquals(2, select(buffer("b")))
        assertEquals(-1, select(buffer("x")))
        assertEquals(-1, select(buffer()))
    }

    @Test
    fun anEarlyEndIsTruncatedOnlyWhenAsked() {
        assertEquals(0, select(buffer("ab")))
        // With truncation asked, "ab" gives -2 rather than 0 because "abc" could still match if
        // more bytes came.
        assertEquals(-2, select(buffer("ab"), true))
        assertEquals(-2, select(buffer("a"), true))
    }
}
