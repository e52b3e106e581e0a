/*
 * Replaces GameState's current game with a new game of the chosen type that holds
 * CacheRepository's two first players.
 */
package home

import androidx.lifecycle.ViewModel
import app.game.GameState
import com.drarizo.scoreit.data.model.BeloteGame
import com.drarizo.scoreit.data.model.CoincheGame
import com.drarizo.scoreit.data.model.GameType
import com.drarizo.scoreit.data.model.TarotGame
import com.drarizo.scoreit.data.model.UniversalGame
import v1.CacheRepository

/** Starts the games chosen in the game menu. */
class GameMenuViewModel(val gameState: GameState) : ViewModel() {

    /** Makes a new game of type, with two players, the current game. */
    fun selectGame(type: GameType) {
        val players = CacheRepository.FIRST_PLAYERS
        gameState.setGame(
            when (type) {
                GameType.BELOTE -> BeloteGame(players)
                GameType.COINCHE -> CoincheGame(players)
                GameType.TAROT -> TarotGame(players)
                GameType.UNIVERSAL -> UniversalGame(players)
            }
        )
    }
}
