/*
 * Handles a compound button's checked change according to viewId. Ids 0 to 2 cast the target to
 * PreferencesActivity and store a show-total setting for one game type. Id 0 writes the universal
 * key straight into shared preferences, while ids 1 and 2 go through setShowTotal. Any other id
 * casts the target to Chip and passes the event on to its o property when that is not null.
 */
package prefs

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.drarizo.scoreit.app.ui.prefs.PreferencesActivity
import com.drarizo.scoreit.data.model.GameType

private const val SHOW_UNIVERSAL_TOTAL = 0
private const val SHOW_BELOTE_TOTAL = 1
private const val SHOW_COINCHE_TOTAL = 2

class CheckedChangeListener(
    val target: KeyEvent.Callback,
    val viewId: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        when (viewId) {
            SHOW_UNIVERSAL_TOTAL -> {
                // The target must be a PreferencesActivity here, or the cast throws
                // ClassCastException.
                val activity = target as PreferencesActivity
                val type = GameType.UNIVERSAL
                val editor = activity.viewModel.dataStore.settings.sharedPreferences.edit()
                when (type) {
                    GameType.UNIVERSAL -> {
                        editor.putBoolean("universal_show_total", isChecked)
                        // apply() updates the in-memory preferences at once and saves to disk in
                        // the background.
                        editor.apply()
                    }
                    else -> throw IllegalStateException("Cannot display total for this game")
                }
            }
            SHOW_BELOTE_TOTAL -> {
                val activity = target as PreferencesActivity
                activity.viewModel.dataStore.settings.setShowTotal(GameType.BELOTE, isChecked)
            }
            SHOW_COINCHE_TOTAL -> {
                val activity = target as PreferencesActivity
                activity.viewModel.dataStore.settings.setShowTotal(GameType.COINCHE, isChecked)
            }
            else -> {
                (target as Chip).o?.onCheckedChanged(view, isChecked)
            }
        }
    }

}
