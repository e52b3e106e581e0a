/*
 * Works as a suspend lambda. invoke calls create to get a fresh copy that holds its argument as
 * state, then runs that copy's body at once. The body never suspends, so a single call appends
 * bonus and publishes the new state.
 */
package core

import base.StateViewModel
import coroutines.internal.LambdaContinuation
import kotlin.coroutines.Continuation

/**
 * The suspend lambda that adds [bonus] to the lap being edited; [state] is the state it runs on.
 * Each game names it its own way (BeloteSave, CoincheSave, TarotSave).
 */
internal class BonusSave(
    val viewModel: StateViewModel,
    val bonus: PositionBonus<Enum<*>>,
    completion: Continuation<Any?>?
) : LambdaContinuation(completion), Function2<Any?, Continuation<Any?>, Any?> {

    var state: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BonusSave(viewModel, bonus, completion as Continuation<Any?>).also { it.state = value } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as BonusSave).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val content = state as EditionContent
        // The + builds a new list and leaves the old state as it was. Saving the same bonus twice
        // stores it twice.
        viewModel.setState(content.copy(bonuses = content.bonuses + bonus))
        return Unit
    }
}
