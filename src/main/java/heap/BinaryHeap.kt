/*
 * Keeps HeapNode objects in an array ordered as a min-heap by their comparison operators, with the
 * smallest at slot 0. Each node records its owner and its slot index, so removeNode can delete it
 * in place without searching, and swap keeps those indices in step with every move. The element
 * count lives in a volatile field that is read and written only through the static atomic field
 * updater. add appends and sifts up, removeAt swaps the target with the last element and sifts
 * that element up or down, and removeNode wraps removeAt in the instance lock.
 */
package heap

import nodes.HeapNode
import nodes.HeapOwner
import java.util.Arrays
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

private const val DEFAULT_CAPACITY = 4

/** Array-backed binary min-heap; every node keeps track of its own slot index. */
open class BinaryHeap {
    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<BinaryHeap> =
            AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size\$volatile")
    }

    // Accessed only through sizeUpdater, which looks it up by name.
    @Volatile
    private var `_size$volatile` = 0

    @JvmField
    var items: Array<HeapNode?>? = null

    fun add(node: HeapNode) {
        // The cast requires the runtime object to implement HeapOwner, otherwise it throws
        // ClassCastException.
        node.owner = this as HeapOwner

        // Allocates lazily at 4 slots and doubles when full, e.g. adding a fifth node grows 4 to
        // 8.
        if (items == null) {
            items = arrayOfNulls(DEFAULT_CAPACITY)
        } else if (sizeUpdater[this] >= items!!.size) {
            items = Arrays.copyOf(items!!, sizeUpdater[this] * 2)
        }

        val index = sizeUpdater[this]
        sizeUpdater[this] = index + 1
        items!![index] = node
        node.index = index
        siftUp(index)
    }

    fun removeNode(node: HeapNode) {
        synchronized(this) {
            // A null owner means the node was already removed, so a repeated call does nothing.
            if (node.owner != null) removeAt(node.index)
        }
    }

    fun removeAt(index: Int): HeapNode {
        val keys = items!!

        var i = index
        // After the decrement the count is also the index of the last element, which is where the
        // removed node ends up.
        sizeUpdater[this] = sizeUpdater[this] - 1

        // When the target is already last there is nothing to reorder; it is simply detached
        // below.
        if (i < sizeUpdater[this]) {
            swap(i, sizeUpdater[this])
            val parentIndex = (i - 1) / 2
            // The moved element may be smaller than its new parent, e.g. with count 4, index 3 has
            // parent 1; then it only needs to move up.
            if (i > 0 && keys[i]!! < keys[parentIndex]!!) {
                swap(i, parentIndex)
                siftUp(parentIndex)
                return keys[sizeUpdater[this]]!!.apply {
                    owner = null
                    this.index = -1
                    keys[sizeUpdater[this@BinaryHeap]] = null
                }
            }

            while (true) {
                val left = i * 2 + 1
                if (left >= sizeUpdater[this]) {
                    break
                }
                val right = i * 2 + 2
                var child = left
                if (right < sizeUpdater[this]) {
                    // Takes the smaller child so the parent stays no greater than both children.
                    if (keys[left]!! > keys[right]!!) {
                        child = right
                    }
                }

                if (keys[i]!! > keys[child]!!) {
                    swap(i, child)
                    i = child
                } else {
                    break
                }
            }
        }

        // Detaches the removed node: no owner, index -1, and its slot cleared.
        return keys[sizeUpdater[this]]!!.apply {
            owner = null
            this.index = -1
            keys[sizeUpdater[this@BinaryHeap]] = null
        }
    }

    fun siftUp(index: Int) {
        var child = index
        var parent = (child - 1) / 2

        while (child > 0 && items!![parent]!! > items!![child]!!) {
            swap(child, parent)
            child = parent
            parent = (child - 1) / 2
        }
    }

    /**
     * Besides exchanging the array slots, it rewrites both nodes' index fields so removeNode can
     * find them.
     */
    fun swap(i: Int, j: Int) {
        items!![j]!!.also {
            items!![j] = items!![i]!!
            items!![i] = it
        }.apply {
            this.index = i
            items!![j]!!.index = j
        }
    }
}
