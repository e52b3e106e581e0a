package lock

import java.util.concurrent.Semaphore

/**
 * Bounds how many reads run at once: a read holds one of the permits while it runs.
 */
class LockPool(permits: Int) : Semaphore(permits)
