package app.buffer

import bytes.SegmentedByteString

internal object ByteStringOps {

    /**
     * Index 0 to 15 maps a nibble to its lowercase hex character.
     */
    @JvmField
    val hexDigits = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f'
    )

    /**
     * Returns the index of the segment of [byteString] that holds the byte at [pos], found by a
     * binary search over the segment directory.
     * */
    fun segmentIndexOf(byteString: SegmentedByteString, pos: Int): Int {
        // Directory entries are compared against pos + 1, not pos.
        val target = pos + 1
        val directory: IntArray = byteString.directory
        var low = 0
        // Only the first segments.size entries of the directory are searched.
        var high = byteString.segments.size - 1

        while (low <= high) {
            val mid = (low + high) ushr 1
            val guess = directory[mid]
            if (guess < target) {
                low = mid + 1
            } else if (guess > target) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // Not found: the insertion point is the segment index.
        val notFound = -low - 1
        // inv() undoes -low - 1, so low itself is returned. For example, low 2 gives -3, then 2.
        return notFound.inv()
    }
}
