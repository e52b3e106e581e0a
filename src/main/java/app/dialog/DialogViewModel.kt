package app.dialog

import androidx.lifecycle.ViewModel
import app.preferences.PreferencesStore

/**
 * Constructor only: nothing in the app calls into it yet.
 */
class DialogViewModel(
    val preferencesStore: PreferencesStore
) : ViewModel()
