package prefs

import android.app.Activity
import android.app.UiModeManager
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

/**
 * Applies the stored theme through the framework's own night mode,
 * UiModeManager.setApplicationNightMode; following the system is its MODE_NIGHT_AUTO.
 */
fun Activity.applyThemeMode(viewModel: ThemeViewModel) {
    val mode = viewModel.themeMode
    getSystemService(UiModeManager::class.java)!!
        .setApplicationNightMode(if (mode == MODE_NIGHT_FOLLOW_SYSTEM) UiModeManager.MODE_NIGHT_AUTO else mode)
}
