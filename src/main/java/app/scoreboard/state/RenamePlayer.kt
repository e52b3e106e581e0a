/*
 * Renames one player on the displayed scoreboard. The new board is saved to the view model's use
 * case and then set as state, so later score changes and resets start from it.
 */
package app.scoreboard.state

import base.ViewState
import com.drarizo.scoreit.data.model.PlayerPosition

class RenamePlayer(
        private val position: PlayerPosition,
        private val name: String,
        private val viewModel: ScoreBoardViewModel
) {
    suspend operator fun invoke(state: ViewState) {
        // Any state other than ScoreBoardContent is ignored, and nothing changes.
        when (state) {
            is ScoreBoardContent -> {
                val newScoreBoard = when (PlayerPosition.ONE == position) {
                    true -> state.scoreBoard.copy(
                            nameOne = name
                    )
                    false -> state.scoreBoard.copy(
                            nameTwo = name
                    )
                }

                viewModel.useCase.scoreBoard = newScoreBoard
                viewModel.setState(ScoreBoardContent(newScoreBoard))
            }
        }
    }
}
