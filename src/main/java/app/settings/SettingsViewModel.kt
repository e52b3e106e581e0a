package app.settings

import androidx.lifecycle.ViewModel
import app.preferences.PreferencesReader
import app.preferences.PreferencesStore

/**
 * Constructor only: nothing in the app calls into it yet.
 */
class SettingsViewModel(
    val preferencesStore: PreferencesStore,
    val preferencesReader: PreferencesReader
) : ViewModel()
