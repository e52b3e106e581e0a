package bytes

/**
 * A set of byte-string options encoded as the trie [h] that SegmentOps.selectOptionPrefix walks.
 */
class e(@JvmField val h: IntArray)
