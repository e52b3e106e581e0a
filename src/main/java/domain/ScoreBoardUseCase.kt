/*
 * Holds one mutable ScoreBoard that every holder of this instance reads and replaces.
 */
package domain

import com.drarizo.scoreit.data.model.ScoreBoard

/**
 * Keeps the scoreboard between screens; it starts with two unnamed players at zero.
 */
class ScoreBoardUseCase {
    var scoreBoard = ScoreBoard("Player 1", "Player 2", 0, 0)
}
