/*
 * Keeps one current state and one observer: setState stores and then notifies, observe swaps the
 * observer and replays the current state, and runAction starts a suspend action with the state as
 * read at call time.
 */
package base

import androidx.lifecycle.ViewModel
import coroutines.internal.InterceptingContinuation
import coroutines.internal.LambdaContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * Holds the state a screen shows. Actions are suspend lambdas run with the current state: those
 * built on LambdaContinuation start through their own continuation, any other through the standard
 * library.
 */
abstract class StateViewModel : ViewModel() {

    private var state: ViewState? = null
    /**
     * A single slot: each observe call replaces the previous observer rather than adding another.
     */
    private var observer: ((ViewState) -> Unit)? = null

    /**
     * Runs [block] on the current state, null before any state is set.
     */
    fun withState(block: (ViewState?) -> Unit) = block(state)

    /**
     * Publishes [newState] to the observing screen.
     */
    fun setState(newState: ViewState) {
        state = newState
        observer?.invoke(newState)
    }

    /**
     * The screen redraws through [observer] on each new state, starting with the current one.
     */
    fun observe(observer: (ViewState) -> Unit) {
        this.observer = observer
        state?.let(observer)
    }

    /**
     * The completion's getOrThrow rethrows whatever an action finally fails with, so errors
     * surface instead of vanishing.
     */
    fun runAction(action: Any) = withState { current ->
        val completion = Continuation<Unit>(EmptyCoroutineContext) { it.getOrThrow() }
        if (action is LambdaContinuation) {
            (action.create(current, completion) as InterceptingContinuation).intercepted()
                .resumeWith(Result.success(Unit))
        } else {
            // Any other action is treated as a suspend function of the state and is started by the
            // standard library with the same completion.
            @Suppress("UNCHECKED_CAST")
            (action as suspend (ViewState?) -> Unit).startCoroutine(current, completion)
        }
    }
}
