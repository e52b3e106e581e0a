/*
 * Runs a chain of continuations: resumeWith drives each body and passes its value or exception on
 * to its completion. Subclasses supply invokeSuspend, may override releaseIntercepted, and
 * override create when they can be started with an argument.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation whose body is [invokeSuspend]. When the body finishes, its outcome goes to
 * [completion].
 */
abstract class BaseContinuation(
    val completion: Continuation<Any?>?
) : Continuation<Any?> {

    /**
     * Runs the body with [result]. A finished body releases its intercepted continuation and hands
     * its outcome on to the completion; completions that are themselves BaseContinuations are run
     * in this same loop instead of recursively.
     */
    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result
        while (true) {
            // Every continuation resumed here must have a completion; a null one throws before the
            // body runs.
            val completion = current.completion!!
            val outcome: Result<Any?> =
                try {
                    val value = current.invokeSuspend(param)
                    // COROUTINE_SUSPENDED means the body has suspended, so it returns without
                    // releasing or passing anything on.
                    if (value === COROUTINE_SUSPENDED) return
                    Result.success(value)
                } catch (exception: Throwable) {
                    Result.failure(exception)
                }
            current.releaseIntercepted()
            // Example: A completes into B, and B into a plain continuation C. One call on A runs
            // A, then B, then resumes C with B's outcome, with no extra stack frame per link.
            if (completion is BaseContinuation) {
                current = completion
                param = outcome
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    protected open fun releaseIntercepted() {
    }

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }

    override fun toString(): String = "Continuation at ${javaClass.name}"
}
