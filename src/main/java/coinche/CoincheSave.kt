package coinche

import com.drarizo.scoreit.data.model.BeloteBonus
import core.PositionBonus
import coroutines.internal.LambdaContinuation
import kotlin.coroutines.Continuation

/**
 * The suspend lambda that adds [bonus] to the lap being edited; [state] is the state it runs on.
 */
internal class CoincheSave(
    val viewModel: CoincheEditionViewModel,
    val bonus: PositionBonus<BeloteBonus>,
    completion: Continuation<Any?>?
) : LambdaContinuation(completion), Function2<Any?, Continuation<Any?>, Any?> {

    var state: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CoincheSave(viewModel, bonus, completion as Continuation<Any?>).also { it.state = value } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as CoincheSave).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val content = state as CoincheEditionContent
        viewModel.setState(content.copy(bonuses = content.bonuses + bonus))
        return Unit
    }
}
