/*
 * A single object acts both as the iterator over an ArrayMap's slots and as the entry that next()
 * hands back, so every next() returns this same instance, now pointing at the new index. The entry
 * accessors read and write the map at the current index, and they only work while retained is
 * true: next() sets it and remove() clears it. remove() deletes the current slot and steps index
 * and end back so iteration carries on correctly over one fewer entry.
 */
package collections

import java.util.NoSuchElementException

class MapEntryIterator(val map: ArrayMap) : MutableMap.MutableEntry<Any?, Any?>, MutableIterator<Any?> {
    /**
     * Last valid slot index; hasNext() stops once index reaches it, and remove() lowers it by one.
     */
    var end = map.size - 1
    /**
     * Starts before slot 0 so the first next() moves to index 0.
     */
    var index = -1
    var retained = false

    override val key: Any?
        get() {
            if (!retained) throw IllegalStateException("This container does not support retaining Map.Entry objects")
            return map.keyAt(index)
        }

    override val value: Any?
        get() {
            if (!retained) throw IllegalStateException("This container does not support retaining Map.Entry objects")
            return map.valueAt(index)
        }

    override fun setValue(newValue: Any?): Any? {
        if (!retained) throw IllegalStateException("This container does not support retaining Map.Entry objects")
        return map.setValueAt(index, newValue)
    }

    override fun equals(other: Any?): Boolean {
        if (!retained) throw IllegalStateException("This container does not support retaining Map.Entry objects")
        if (other !is Map.Entry<*, *>) return false
        return other.key == map.keyAt(index) && other.value == map.valueAt(index)
    }

    override fun hashCode(): Int {
        if (!retained) throw IllegalStateException("This container does not support retaining Map.Entry objects")

        val key = map.keyAt(index)
        val value = map.valueAt(index)

        // Follows the Map.Entry hash rule: key hash xor value hash, with a null key or value
        // counting as 0.
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "$key=$value"
    }

    override fun hasNext() = index < end

    override fun next(): Any {
        if (hasNext()) {
            ++index
            retained = true
            // Returns the iterator itself as the entry, so a caller that keeps it sees later
            // positions, not a snapshot.
            return this
        }
        throw NoSuchElementException()
    }

    override fun remove() {
        if (!retained) throw IllegalStateException()
        map.removeAt(index)
        // Stepping back means the following next() lands on the same slot number again, e.g.
        // removing at index 2 leaves index 1, and next() returns to 2.
        --index
        --end
        retained = false
    }
}
