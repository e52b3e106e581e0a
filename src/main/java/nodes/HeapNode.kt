/*
 * Because it compares to HeapNode, any two nodes of any implementation must be comparable.
 */
package nodes

/**
 * An element of a heap.BinaryHeap: [owner] is the heap holding it (null once removed) and [index]
 * its slot there (-1 once removed). Nodes order themselves through compareTo.
 */
interface HeapNode : Comparable<HeapNode> {
    var owner: HeapOwner?
    var index: Int
}
