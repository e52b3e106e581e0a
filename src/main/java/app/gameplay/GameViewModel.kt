package app.gameplay

import androidx.lifecycle.ViewModel
import app.game.GameState
import app.preferences.PreferencesReader
import app.preferences.PreferencesStore
import app.repository.GameRepository
import app.repository.PlayerRepository

/**
 * Holds the game state that SavedGameActivity shows; the other values are constructor only.
 */
class GameViewModel(
    val playerRepository: PlayerRepository,
    val gameState: GameState,
    val gameRepository: GameRepository,
    val preferencesStore: PreferencesStore,
    val preferencesReader: PreferencesReader
) : ViewModel()
