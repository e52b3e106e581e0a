/*
 * On creation, the view model publishes the use case's stored scoreboard as its first view state.
 */
package app.scoreboard.state

import base.StateViewModel
import domain.ScoreBoardUseCase

class ScoreBoardViewModel(val useCase: ScoreBoardUseCase) : StateViewModel() {
    init {
        withState {
            setState(ScoreBoardContent(scoreBoard = useCase.scoreBoard))
        }
    }
}
