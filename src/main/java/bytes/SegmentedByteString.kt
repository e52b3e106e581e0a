/*
 * Presents bytes spread over several arrays as one ByteString. It finds a logical position by
 * walking the cumulative end offsets in directory and mapping into the owning segment's array.
 * Size, byte reads, comparisons and hashing work segment by segment without copying. toByteArray,
 * utf8 and toString first build one contiguous array through materialize. The hash is computed
 * once and cached in the inherited hash field.
 */
package bytes

import app.buffer.ByteStringOps
import util.Util

// directory holds each segment's cumulative end offset, followed by each segment's start position in its array
class SegmentedByteString(
  @Transient @JvmField val segments: Array<ByteArray>,
  @Transient @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

  override fun byteAt(pos: Int): Byte {
    // Rejects any pos outside 0 until size, where size is the last cumulative end, before the
    // segment lookup runs.
    Util.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
    val segment = ByteStringOps.segmentIndexOf(this, pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]

    // For example, 4 bytes taken from index 2 of one array and 3 bytes from index 0 of another
    // give directory [4, 7, 2, 0]. byteAt(5) then uses segment 1 with offset 4 and start 0, and
    // reads index 1 of the second array.
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override val size: Int
    get() {
      return directory[segments.size - 1]
    }

  override fun toByteArray(): ByteArray {
    return materialize()
  }

  override fun utf8(): String {
    return ByteString(materialize()).utf8()
  }

  override fun equals(other: Any?): Boolean {
    return other === this || (other is ByteString && other.size == this.size && this.rangeEqualsByteString(
      other,
      this.size
    ))
  }

  override fun rangeEqualsBytes(pos: Int, bytes: ByteArray, offset: Int, len: Int): Boolean {
    // An out-of-range pos, offset or len makes the method return false rather than throw.
    if (pos >= 0 && pos <= size - len && offset >= 0  && offset <= bytes.size - len) {
      val limit = pos + len
      var endSegment = ByteStringOps.segmentIndexOf(this, pos)
      var end = pos
      var otherOffset = offset

      while (end < limit) {
        val segmentOffset = if (endSegment == 0) 0 else directory[endSegment - 1]
        val segmentSize = directory[endSegment] - segmentOffset
        val segmentPos = directory[segments.size + endSegment]
        // Each pass compares at most the rest of the current segment, so a range spanning segments
        // takes one slice comparison per segment.
        val trimLength = minOf(limit, segmentOffset + segmentSize) - end

        if (!Util.arrayRangeEquals(
            end - segmentOffset + segmentPos,
            otherOffset,
            trimLength,
            segments[endSegment],
            bytes
          )
        ) {
          return false
        }

        otherOffset += trimLength
        end += trimLength
        ++endSegment
      }

      return true
    } else {
      return false
    }
  }

  override fun rangeEqualsByteString(other: ByteString, len: Int): Boolean {
    if (this.size - len < 0) return false

    // Compares this string's first len bytes with other's, one segment slice at a time, by passing
    // each slice to other.rangeEqualsBytes.
    var j = ByteStringOps.segmentIndexOf(this, 0)
    var i = 0
    var otherOffset = 0

    while(i < len) {
      val segmentOffset = if (j == 0) 0 else directory[j - 1]
      val segmentSize = directory[j] - segmentOffset
      val segmentPos = directory[segments.size + j]
      val trimLength = minOf(len, segmentOffset + segmentSize) - i
      
      if (!other.rangeEqualsBytes(
        otherOffset,
        segments[j],
        i - segmentOffset + segmentPos,
        trimLength
      )
      ) {
        return false
      } else {
        otherOffset += trimLength
        i += trimLength
        ++j
      }
    }

    return true
  }

  fun materialize(): ByteArray {
    // Copies each segment's live slice, whose length is its cumulative end minus the previous end,
    // into one new array in segment order.
    var result = ByteArray(size)
    var resultPos = 0

    val segmentCount = segments.size

    var segment = 0
    var segmentPos = 0
    while (segment < segmentCount) {
      val pos = directory[segmentCount + segment]
      val limit = directory[segment]
      val size = limit - segmentPos
      segments[segment].copyInto(
        destination = result,
        destinationOffset = resultPos,
        startIndex = pos,
        endIndex = pos + size
      )
      resultPos += size
      segmentPos = limit
      ++segment
    }

    return result
  }

  override fun hashCode(): Int {
    var result = hash

    // Zero means not yet computed. The fold multiplies by 31 and adds each byte across all
    // segments, giving the same value as running this fold over one contiguous copy.
    if (result == 0) {
      result = 1
      var segmentOffset = 0
      val start = segments.size
      var segment = 0
      while (segment < start) {
        val segmentPos = directory[segment + start]
        val segmentLimit = directory[segment]
        val data = segments[segment]
        val i = segmentPos
        // limit - i equals the segment's byte count, so drop and take visit exactly that segment's
        // live slice.
        val limit = segmentLimit - segmentOffset + segmentPos
        result = data.asSequence().drop(i).take(limit - i).fold(result) { r, b -> 31 * r + b }
        segmentOffset = segmentLimit
        ++segment
      }

      hash = result
    }

    return result
  }

  override fun toString(): String {
    return ByteString(materialize()).toString()
  }
}
