/*
 * Read result only after join(), which waits for run to finish and makes its write visible.
 */
package reader

import lock.LockPool
import java.io.InputStream

/**
 * Reads the whole stream into result while holding a permit of lock, then closes the stream.
 * result stays null until the thread has finished (or if the read fails).
 */
class ReadThread(
    private val lock: LockPool,
    private val stream: InputStream
) : Thread() {

    var result: ByteArray? = null

    override fun run() {
        // An interrupted acquire throws before the try, so nothing is released.
        lock.acquire()
        try {
            result = stream.use { it.readBytes() }
        } finally {
            lock.release()
        }
    }
}
