package bytes

/**
 * A set of byte-string options encoded as the [trie] that SegmentOps.selectOptionPrefix walks.
 */
class Options(@JvmField val trie: IntArray)
