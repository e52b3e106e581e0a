/*
 * Checks a line set's bounds, which are zero on every side when there are no points, and its
 * equality over points, color and point display.
 */
package app.chart

import android.graphics.Color
import org.junit.Assert.*
import org.junit.Test

class LineSetTest {
    @Test
    fun boundsAndEquality() {
        val set = LineSet(listOf(Point(2f, -1f), Point(5f, 4f)))
        assertEquals(listOf(5f, 2f, 4f, -1f), listOf(set.maxX(), set.minX(), set.maxY(), set.minY()))
        val empty = LineSet(emptyList())
        assertEquals(listOf(0f, 0f, 0f, 0f), listOf(empty.maxX(), empty.minX(), empty.maxY(), empty.minY()))
        // Black color and displayed points are the defaults, since this set equals one built
        // without them.
        val same = LineSet(listOf(Point(2f, -1f), Point(5f, 4f)), Color.BLACK, true)
        assertEquals(set, same)
        assertNotEquals(set, LineSet(set.points, Color.RED))
        assertNotEquals(set, LineSet(set.points, arePointsDisplayed = false))
    }
}
