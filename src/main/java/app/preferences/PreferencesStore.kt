/*
 * Writes per-game show-total flags into the given SharedPreferences, with one boolean key for each
 * game type that has a total.
 */
package app.preferences

import android.content.SharedPreferences
import com.drarizo.scoreit.data.model.GameType

class PreferencesStore(val sharedPreferences: SharedPreferences) {

    /**
     * Only Universal, Belote and Coinche have a total; any other type throws.
     */
    fun setShowTotal(type: GameType, shown: Boolean) {
        val key = when (type) {
            GameType.UNIVERSAL -> "universal_show_total"
            GameType.BELOTE -> "belote_show_total"
            GameType.COINCHE -> "coinche_show_total"
            else -> throw IllegalStateException("Cannot display total for this game")
        }
        // apply() updates memory at once and writes to disk in the background; PreferencesActivity
        // reads the Belote and Coinche keys back.
        sharedPreferences.edit().putBoolean(key, shown).apply()
    }
}
