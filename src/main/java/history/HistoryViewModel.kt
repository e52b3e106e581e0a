package history

import app.game.GameState
import app.preferences.PreferencesReader
import app.preferences.PreferencesStore
import app.repository.GameRepository
import base.StateViewModel

/**
 * Holds the history screen's state, a HistoryContent once HistoryAction has run.
 */
class HistoryViewModel(
    val gameRepository: GameRepository,
    val gameState: GameState,
    val preferencesStore: PreferencesStore,
    val preferencesReader: PreferencesReader
) : StateViewModel()
