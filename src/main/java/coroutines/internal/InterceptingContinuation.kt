/*
 * Adds a context and a cached intercepted continuation to BaseContinuation: intercepted() asks the
 * context's ContinuationInterceptor once, falling back to this object, and releaseIntercepted()
 * hands that wrapper back before marking the cache with CompletedContinuation.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class InterceptingContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {

    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Fails with a NullPointerException if the object was built with a null context, for example
     * from a null completion.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Skips release when nothing was intercepted or the interceptor returned this object
        // itself.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Marks this continuation as released.
        this.intercepted = CompletedContinuation
    }
}
