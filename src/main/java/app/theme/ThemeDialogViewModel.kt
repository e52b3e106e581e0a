package app.theme

import androidx.lifecycle.ViewModel
import app.preferences.PreferencesStore

/**
 * Constructor only: nothing in the app calls into it yet.
 */
class ThemeDialogViewModel(
    val preferencesStore: PreferencesStore
) : ViewModel()
