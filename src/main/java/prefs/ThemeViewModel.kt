/*
 * Works out the app's night mode from the stored preferred_theme string each time themeMode is
 * read, with no caching. A missing or unrecognised value counts as auto.
 */
package prefs

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.lifecycle.ViewModel
import app.game.GameState

private const val THEME_MODE_AUTO = "THEME_MODE_AUTO"
private const val THEME_MODE_LIGHT = "THEME_MODE_LIGHT"
private const val THEME_MODE_DARK = "THEME_MODE_DARK"

/** Maps the stored theme preference to a night mode value. */
class ThemeViewModel(val dataStore: GameState) : ViewModel() {

    val themeMode: Int
        get() {
            // A null result means the key was never saved, so it falls back to auto.
            val themeModeString =
                dataStore.settings.sharedPreferences.getString("preferred_theme", null) ?: THEME_MODE_AUTO

            return when (themeModeString) {
                THEME_MODE_LIGHT -> MODE_NIGHT_NO
                THEME_MODE_DARK -> MODE_NIGHT_YES
                else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MODE_NIGHT_FOLLOW_SYSTEM else MODE_NIGHT_AUTO_BATTERY
            }
        }
}
