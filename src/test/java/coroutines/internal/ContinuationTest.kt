/*
 * Runs small continuation steps, each adding one to its input, to check the resume order: the body
 * runs, the intercepted continuation is released, then completion goes up the chain. It also
 * checks that an interceptor's wrapper is cached and handed back once the step completes, and how
 * a lambda continuation prints.
 */
package coroutines.internal

import org.junit.Assert.*
import org.junit.Test
import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ContinuationTest {
    private val log = ArrayList<String>()
    /**
     * Logs each completion's result, and a failure logs null because getOrNull is used.
     */
    private val done = Continuation<Any?>(EmptyCoroutineContext) { log += "done ${it.getOrNull()}" }

    /** Adds one to the number it resumes with; 0 suspends, a negative number fails. */
    private inner class Step(completion: Continuation<Any?>?, context: CoroutineContext?) :
        InterceptingContinuation(completion, context) {
        override fun invokeSuspend(result: Result<Any?>): Any? {
            val n = result.getOrThrow() as Int
            log += "invoke $n"
            require(n >= 0)
            // Returning the suspended marker stops the step there, so it is neither released nor
            // completed.
            return if (n == 0) COROUTINE_SUSPENDED else n + 1
        }

        override fun releaseIntercepted() {
            log += "release"
            super.releaseIntercepted()
        }
    }

    @Test
    fun resumeRunsTheBodyReleasesThenCompletesThroughTheChain() {
        Step(Step(done, null), null).resumeWith(Result.success(1))
        // Resuming the outer step with 1 yields 2, which resumes the inner step, and that yields 3
        // for done.
        assertEquals(listOf("invoke 1", "release", "invoke 2", "release", "done 3"), log)
        log.clear()
        Step(done, null).resumeWith(Result.success(0))
        Step(done, null).resumeWith(Result.success(-1))
        // The 0 step suspends and logs nothing more, while the failing step is still released and
        // passes its failure to done, which logs null.
        assertEquals(listOf("invoke 0", "invoke -1", "release", "done null"), log)
    }

    @Test
    fun theInterceptorsWrapperIsCachedUntilReleased() {
        val interceptor = object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
            override fun <T> interceptContinuation(continuation: Continuation<T>) =
                Continuation(continuation.context, continuation::resumeWith)

            override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
                log += "handed back"
            }
        }
        val step = Step(done, interceptor)
        val wrapper = step.intercepted()
        assertNotSame(step, wrapper)
        assertSame(wrapper, step.intercepted())
        wrapper.resumeWith(Result.success(1))
        assertEquals(listOf("invoke 1", "release", "handed back", "done 2"), log)
        // After completion the cache holds the CompletedContinuation marker instead of the
        // wrapper.
        assertSame(CompletedContinuation, step.intercepted())
        val own = Step(done, EmptyCoroutineContext)
        assertSame(own, own.intercepted())
    }

    @Test
    fun aLambdaWithoutCompletionPrintsAsALambda() {
        assertTrue(JavaLambda(null).toString().startsWith("Function2<"))
        assertEquals("Continuation at ${JavaLambda::class.java.name}", JavaLambda(done).toString())
    }
}
