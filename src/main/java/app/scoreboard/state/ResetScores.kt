package app.scoreboard.state

import base.ViewState

class ResetScores(private val viewModel: ScoreBoardViewModel) {
    suspend operator fun invoke(state: ViewState) {
        // Zeroes both scores but keeps the names from the use case's board.
        val newScoreBoard = viewModel.useCase.scoreBoard.copy(
                scoreOne = 0,
                scoreTwo = 0
        )
        viewModel.setState(ScoreBoardContent(newScoreBoard))
    }
}
