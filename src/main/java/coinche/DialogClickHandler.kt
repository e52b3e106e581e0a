/*
 * Handles an item click in a dialog according to kind: for the theme choice it turns the item
 * index into a theme name, stores it under preferred_theme, closes the dialog and reapplies the
 * theme.
 */
package coinche

import android.content.DialogInterface
import com.drarizo.scoreit.app.ui.prefs.PreferencesActivity
import prefs.applyThemeMode

private const val THEME_CHOICE = 2

/**
 * kind picks the action, as in ClickHandler; the theme choice (2) is the only one used. Its items
 * are light, dark and follow system, in that order.
 */
class DialogClickHandler(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The when has no else branch, so any other kind does nothing and the dialog stays open.
        when (kind) {
            THEME_CHOICE -> {
                // Throws ClassCastException if target is not a PreferencesActivity.
                val activity = target as PreferencesActivity
                val theme = when (which) {
                    0 -> "THEME_MODE_LIGHT"
                    1 -> "THEME_MODE_DARK"
                    else -> "THEME_MODE_AUTO"
                }
                activity.viewModel.dataStore.settings.sharedPreferences.edit()
                    .putString("preferred_theme", theme)
                    .apply()
                dialog.dismiss()
                activity.applyThemeMode(activity.viewModel)
            }
        }
    }
}
