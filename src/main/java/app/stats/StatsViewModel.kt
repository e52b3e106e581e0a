package app.stats

import androidx.lifecycle.ViewModel
import app.preferences.PreferencesReader
import app.preferences.PreferencesStore
import app.repository.GameRepository

/**
 * Constructor only: nothing in the app calls into it yet.
 */
class StatsViewModel(
    val gameId: Long,
    val gameRepository: GameRepository,
    val preferencesStore: PreferencesStore,
    val preferencesReader: PreferencesReader
) : ViewModel()
