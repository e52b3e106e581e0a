/*
 * Fills a min-heap of owned, indexed nodes and removes one from the middle. It checks the owner
 * and index bookkeeping, and that draining returns the values in ascending order.
 */
package heap

import nodes.HeapNode
import nodes.HeapOwner
import org.junit.Assert.*
import org.junit.Test

class BinaryHeapTest {
    class Heap : BinaryHeap(), HeapOwner

    class Node(val value: Int) : HeapNode {
        override var owner: HeapOwner? = null
        override var index = -1
        override fun compareTo(other: HeapNode) = value.compareTo((other as Node).value)
    }

    @Test
    fun keepsMinOrderThroughAddAndRemove() {
        val heap = Heap()
        val nodes = listOf(1, 10, 2, 11, 12, 3, 4).map(::Node)
        nodes.forEach(heap::add)
        // Seven nodes sit in an eight-slot backing array.
        assertEquals(8, heap.items!!.size)
        // The last node (4) fills slot 3 and is smaller than its new parent (10), so it moves up.
        heap.removeNode(nodes[3])
        assertNull(nodes[3].owner)
        assertEquals(-1, nodes[3].index)
        // Removing the same node a second time leaves the size at 6.
        heap.removeNode(nodes[3])
        assertEquals(6, BinaryHeap.sizeUpdater[heap])
        heap.items!!.forEachIndexed { slot, node -> if (node != null) assertEquals(slot, node.index) }
        val drained = List(6) { (heap.removeAt(0) as Node).value }
        assertEquals(listOf(1, 2, 3, 4, 10, 12), drained)
    }
}
