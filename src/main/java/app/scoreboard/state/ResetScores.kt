package app.scoreboard.state

import base.ViewState

class ResetScores(private val viewModel: ScoreBoardViewModel) {
    suspend operator fun invoke(state: ViewState) {
        // Zeroes both scores but keeps the names from the use case's board, and stores the result
        // there so a scoreboard opened later starts from it.
        val newScoreBoard = viewModel.useCase.scoreBoard.copy(
                scoreOne = 0,
                scoreTwo = 0
        )
        viewModel.useCase.scoreBoard = newScoreBoard
        viewModel.setState(ScoreBoardContent(newScoreBoard))
    }
}
