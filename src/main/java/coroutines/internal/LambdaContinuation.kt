/*
 * Base for suspend lambdas on top of InterceptingContinuation: reports arity 2 and, when there is
 * no completion, prints itself through Reflection.renderLambdaToString.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class LambdaContinuation(
    completion: Continuation<Any?>?
) : InterceptingContinuation(completion), FunctionBase<Any?> {

    final override val arity: Int
        get() = 2

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this)
        else super.toString()
}
