/*
 * Adds a fixed delta to one player's score on each click. The current board of the activity's view
 * model is copied with the change, stored in the use case and set as the new state; states other
 * than ScoreBoardContent are left untouched.
 */
package app.scoreboard.state

import android.view.View
import com.drarizo.scoreit.app.ui.scoreboard.ScoreboardActivity
import com.drarizo.scoreit.data.model.PlayerPosition

class ScoreButtonListener(
        private val activity: ScoreboardActivity,
        private val delta: Int,
        private val position: PlayerPosition
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.viewModel.value.apply {
            withState { state ->
                when (state) {
                    is ScoreBoardContent -> {
                        // Only ONE changes player one, and any other position changes player two;
                        // for example, scoreTwo 5 with delta -1 becomes 4.
                        val newScoreBoard = when (PlayerPosition.ONE == position) {
                            true -> state.scoreBoard.copy(
                                    scoreOne = state.scoreBoard.scoreOne + delta
                            )
                            false -> state.scoreBoard.copy(
                                    scoreTwo = state.scoreBoard.scoreTwo + delta
                            )
                        }

                        this.useCase.scoreBoard = newScoreBoard
                        setState(ScoreBoardContent(newScoreBoard))
                    }
                }
            }
        }
    }
}
