/*
 * MODE_NIGHT_NO and MODE_NIGHT_YES have the same values in AppCompatDelegate and UiModeManager, so
 * they pass unchanged. MODE_NIGHT_FOLLOW_SYSTEM has no UiModeManager counterpart, hence its
 * mapping.
 */
package prefs

import android.app.Activity
import android.app.UiModeManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

/**
 * Applies the stored theme through the framework's own night mode,
 * UiModeManager.setApplicationNightMode (API 31 and later; earlier systems keep their own mode);
 * following the system is its MODE_NIGHT_AUTO.
 */
fun Activity.applyThemeMode(viewModel: ThemeViewModel) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
    val mode = viewModel.themeMode
    getSystemService(UiModeManager::class.java)!!
        .setApplicationNightMode(if (mode == MODE_NIGHT_FOLLOW_SYSTEM) UiModeManager.MODE_NIGHT_AUTO else mode)
}
