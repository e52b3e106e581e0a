/*
 * Range and equality checks on bytes, and Java and Kotlin class conversions, exposed as static
 * methods to Java callers.
 */
package util

import kotlin.reflect.KClass

object Util {

    /** Throws ArrayIndexOutOfBoundsException unless `offset..offset + count` lies within `0..size`. */
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, count: Long) {
        // "offset or count" is negative if either one is. Example: with size 10 and offset 4,
        // count 6 passes and count 7 throws. The subtraction avoids the overflow that offset +
        // count could reach.
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }

    /** Returns true if `count` bytes of [a] from [aOffset] equal those of [b] from [bOffset]. */
    @JvmStatic
    fun arrayRangeEquals(aOffset: Int, bOffset: Int, count: Int, a: ByteArray, b: ByteArray): Boolean {
        // No bounds check of its own: an out-of-range index throws, and count 0 returns true.
        for (i in 0 until count) {
            if (a[i + aOffset] != b[i + bOffset]) return false
        }
        return true
    }

    @JvmStatic
    fun toJavaClass(kclass: KClass<*>): Class<*> = kclass.java

    @JvmStatic
    fun toKotlinClass(clazz: Class<*>): KClass<*> = clazz.kotlin
}
