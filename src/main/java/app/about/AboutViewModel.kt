package app.about

import androidx.lifecycle.ViewModel
import app.preferences.PreferencesStore
import app.storage.StorageHelper

/**
 * Constructor only: nothing in the app calls into it yet.
 */
class AboutViewModel(
    val storageHelper: StorageHelper,
    val preferencesStore: PreferencesStore
) : ViewModel()
