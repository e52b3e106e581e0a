/*
 * Works as a suspend lambda for HistoryViewModel: invoke makes a fresh copy through create and
 * runs its body at once. The body reads the game, builds the rows and sets them as the view
 * model's state in one step, without suspending.
 */
package history

import coroutines.internal.LambdaContinuation
import kotlin.coroutines.Continuation

/**
 * Loads the history from what the app keeps, the current game of GameState, and publishes it as a
 * HistoryContent: the game's type, then each player's name, then each lap numbered in play order.
 */
internal class HistoryAction(
    val viewModel: HistoryViewModel,
    completion: Continuation<Any?>?
) : LambdaContinuation(completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * The state the action runs on.
     */
    var state: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        HistoryAction(viewModel, completion as Continuation<Any?>).also { it.state = value } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as HistoryAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val game = viewModel.gameState.getGame()
        // Example: a UNIVERSAL game with Player 1, Player 2 and one UniversalLap(points=[10, 20])
        // gives the rows UNIVERSAL, Player 1, Player 2 and 1. UniversalLap(points=[10, 20]).
        viewModel.setState(
            HistoryContent(
                listOf(game.type.name) +
                    game.players.map { it.name } +
                    game.laps.mapIndexed { index, lap -> "${index + 1}. $lap" }
            )
        )
        return Unit
    }
}
