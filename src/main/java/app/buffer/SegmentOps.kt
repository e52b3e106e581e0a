package app.buffer

import bytes.Buffer
import bytes.Options
import bytes.Segment

internal object SegmentOps {

    private val HEX_DIGITS = "0123456789abcdef".toByteArray()

    /**
     * Returns true if the bytes starting at `segmentPos` in `segment` equal `bytes[1 until bytesLimit]`,
     * following the segment chain when a segment runs out.
     */
    internal fun rangeEquals(
        segment: Segment,
        segmentPos: Int, bytes: ByteArray, bytesLimit: Int
    ): Boolean {
        var segment: Segment? = segment
        var segmentPos = segmentPos
        var segmentLimit = segment!!.limit
        var segmentData = segment.data

        var i = 1
        while (i < bytesLimit) {
            // When the current segment is used up, continue in the next one of the chain from its
            // start.
            if (segmentPos == segmentLimit) {
                segment = segment!!.next
                segmentPos = segment!!.pos
                segmentLimit = segment.limit
                segmentData = segment.data
            }

            if (segmentData[segmentPos] != bytes[i]) {
                return false
            }

            segmentPos++
            i++
        }

        return true
    }

    /**
     * Walks the trie of `options` over the bytes of `buffer` and returns the index of the longest
     * option the buffer starts with, or -1 if none matches. When `selectTruncated` is set, returns -2
     * if the buffer ends while a longer option could still match.
     */
    internal fun selectOptionPrefix(buffer: Buffer, options: Options, selectTruncated: Boolean): Int {
        // An empty buffer matches nothing, or counts as truncated when selectTruncated is set.
        val head = buffer.head ?: return if (selectTruncated) -2 else -1

        var segment: Segment? = head
        var pos = head.pos
        var limit = head.limit
        var data = head.data

        val trie = options.trie
        var triePos = 0
        var prefixIndex = -1

        navigate@ while (true) {
            // Each node starts with its kind (negative: length of a byte run to scan, otherwise the
            // number of choices to select from) followed by the option ending here, or -1.
            val scanOrSelect = trie[triePos++]
            val possiblePrefixIndex = trie[triePos++]
            // Remember the option ending at this node. A longer match found later replaces it.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }

            // The buffer ran out after the previous step, so stop with the option recorded so far.
            if (segment == null) {
                break@navigate
            }

            val nextStep: Int
            if (scanOrSelect < 0) {
                // Every byte of the run has to match in order.
                val trieLimit = triePos - scanOrSelect
                while (true) {
                    val byte = data[pos++].toInt() and 0xff
                    if (byte != trie[triePos++]) {
                        return prefixIndex
                    }
                    val scanComplete = triePos == trieLimit

                    if (pos == limit) {
                        segment = segment!!.next!!
                        pos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        // Getting back to head means the chain has wrapped and the buffer is
                        // exhausted. Ending in the middle of a run counts as truncated.
                        if (segment === head) {
                            if (!scanComplete) break@navigate
                            segment = null
                        }
                    }

                    // The step to take after a run is stored right after its last byte.
                    if (scanComplete) {
                        nextStep = trie[triePos]
                        break
                    }
                }
            } else {
                // Pick the choice whose byte equals the next byte of the buffer.
                val byte = data[pos++].toInt() and 0xff
                val selectLimit = triePos + scanOrSelect
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex
                    }
                    if (byte == trie[triePos]) {
                        // Each choice's next step sits scanOrSelect entries after its byte.
                        nextStep = trie[triePos + scanOrSelect]
                        if (pos == limit) {
                            segment = segment!!.next!!
                            pos = segment.pos
                            limit = segment.limit
                            data = segment.data
                            if (segment === head) {
                                segment = null
                            }
                        }
                        break
                    }
                    triePos++
                }
            }

            // A non-negative step is an option index. A negative one is the trie position of the
            // next node, so -12 continues at 12.
            if (nextStep >= 0) {
                return nextStep
            }
            triePos = -nextStep
        }

        // Reached only when the buffer ran out, never on a mismatch. With selectTruncated this
        // gives -2 even if an option already matched.
        if (selectTruncated) {
            return -2
        }
        return prefixIndex
    }
}
