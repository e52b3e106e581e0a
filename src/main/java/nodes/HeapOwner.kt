package nodes

/** Marks a heap.BinaryHeap subclass that may own heap nodes. */
interface HeapOwner
