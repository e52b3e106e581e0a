/*
 * Wraps one ScoreBoard as view state, and its toString prints the board under the label Content.
 */
package app.scoreboard.state

import base.ViewState
import com.drarizo.scoreit.data.model.ScoreBoard

data class ScoreBoardContent(
        val scoreBoard: ScoreBoard
) : ViewState {
    override fun toString(): String = "Content(scoreBoard=$scoreBoard)"
}
