/*
 * Walks an ArrayMap through its entry iterator, checking that entries print and hash like map
 * entries, that setValue writes through and returns the old value, and that a remove is allowed
 * only once per next.
 */
package collections

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapEntryIteratorTest {
    @Test
    fun iteratesSetsAndRemoves() {
        val map = ArrayMap().apply { put("a", 1); put("b", 2); put("c", 3) }
        val iterator = MapEntryIterator(map)
        assertThrows(IllegalStateException::class.java) { iterator.key }
        val seen = ArrayList<String>()
        while (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            val entry = iterator.next() as MutableMap.MutableEntry<Any?, Any?>
            seen += entry.toString()
            if (entry.key == "b") {
                assertEquals("b".hashCode() xor 2, entry.hashCode())
                iterator.remove()
                assertThrows(IllegalStateException::class.java) { entry.value }
                assertThrows(IllegalStateException::class.java) { iterator.remove() }
            } else {
                assertEquals(entry.value, entry.setValue(entry.value as Int * 10))
            }
        }
        assertEquals(listOf("a=1", "b=2", "c=3"), seen)
        // The removed "b" is gone, and the other values were multiplied by ten in the map itself.
        assertEquals(mapOf("a" to 10, "c" to 30), HashMap(map))
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
    }
}
