/*
 * Checks the preferences screen. Picking a theme stores it and applies it to both the view model
 * and the system night mode, and the total switch writes to the store. It also checks that the
 * theme dialog marks the stored choice, with no stored value marked as the third item, and that a
 * night configuration gives the home a dark background.
 */
package com.drarizo.scoreit.app.ui.prefs

import android.app.AlertDialog
import android.app.UiModeManager
import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.drarizo.scoreit.app.R
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefsaware.PrefsAwareActivity

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    /**
     * Opens the theme dialog and runs the main looper so the dialog is shown before the latest
     * dialog is taken.
     */
    private fun themeDialog(activity: PreferencesActivity): AlertDialog {
        activity.findViewById<View>(R.id.theme)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun darkThemeAndShownTotalAreStoredFromTheMenusPreferences() {
        val home = Robolectric.buildActivity(PrefsAwareActivity::class.java).setup().get()
        home.findViewById<View>(R.id.game_menu)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.menu_preferences)!!.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(PreferencesActivity::class.java.name, started.component!!.className)
        val prefs = Robolectric.buildActivity(PreferencesActivity::class.java, started).setup().get()

        val dialog = themeDialog(prefs)
        // Item 1 is the dark theme, as the stored value checked below shows.
        shadowOf(dialog).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        val dataStore = prefs.viewModel.dataStore
        assertEquals("THEME_MODE_DARK", dataStore.settings.sharedPreferences.getString("preferred_theme", null))
        assertFalse(dialog.isShowing)
        assertEquals(MODE_NIGHT_YES, prefs.viewModel.themeMode)
        val uiModeManager = prefs.getSystemService(UiModeManager::class.java)
        // The choice also reaches the system UiModeManager, not only the app's own night mode.
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiModeManager).applicationNightMode)

        assertFalse(dataStore.isTotalShown())
        prefs.findViewById<CompoundButton>(R.id.universal_total)!!.isChecked = true
        // The switch writes through at once, with no looper run between the change and the read.
        assertTrue(dataStore.isTotalShown())
    }

    @Test
    fun themeDialogChecksTheStoredThemeAndChipForwardsChanges() {
        val prefs = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        val preferences = prefs.viewModel.dataStore.settings.sharedPreferences
        for ((stored, checked) in listOf("THEME_MODE_LIGHT" to 0, "THEME_MODE_DARK" to 1, null to 2)) {
            // commit writes synchronously, and a null value removes the key, so each dialog opens
            // on the value just set or on no value.
            preferences.edit().putString("preferred_theme", stored).commit()
            assertEquals(checked, themeDialog(prefs).listView.checkedItemPosition)
        }

        // The check listener of a chip is called when the chip is checked from code.
        val chip = Chip(RuntimeEnvironment.getApplication(), null)
        var forwarded = false
        chip.setOnCheckedChangeListener { _, isChecked -> forwarded = isChecked }
        chip.isChecked = true
        assertTrue(forwarded)
    }

    @Test
    @Config(qualifiers = "+night")
    fun nightConfigurationGivesTheHomeADarkBackground() {
        val home = Robolectric.buildActivity(PrefsAwareActivity::class.java).setup().get()
        val background = TypedValue()
        // With references resolved, the attribute's data is the color itself, so a luminance below
        // 0.1 means a dark background.
        home.theme.resolveAttribute(android.R.attr.colorBackground, background, true)
        assertTrue(Color.luminance(background.data) < 0.1f)
    }
}
