/*
 * Drives the home screen to pick a game, opens that game's edition screen, and adds bonuses
 * through its dialog. Each step clicks a real view. The main looper is run after clicks that open
 * or close dialogs, so the posted work finishes before the next dialog is read. The edition
 * screens list each saved bonus as the player and the bonus name, one per line.
 */
package com.drarizo.scoreit.app.ui.edition

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.drarizo.scoreit.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefsaware.PrefsAwareActivity

@RunWith(RobolectricTestRunner::class)
class EditionTest {

    /** Picks the game in the home's game menu, then opens the edition screen from the home. */
    private fun openEdition(menuItem: Int): Activity {
        val home = Robolectric.buildActivity(PrefsAwareActivity::class.java).setup().get()
        home.findViewById<View>(R.id.game_menu)!!.performClick()
        idle()
        // The latest dialog is the game menu that the click above just showed.
        ShadowDialog.getLatestDialog().findViewById<View>(menuItem)!!.performClick()
        idle()
        home.findViewById<View>(R.id.edition)!!.performClick()
        // The edition click records the started activity without running it, and the recorded
        // intent gives the class to build.
        val intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Saves a bonus through the dialog and returns the screen's bonus list. */
    private fun addBonus(screen: Activity, player: Int?, bonusIndex: Int): String {
        screen.findViewById<View>(R.id.add_bonus)!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // A null player keeps the dialog's own choice, which the tests show is player one.
        player?.let { dialog.findViewById<View>(it)!!.performClick() }
        dialog.findViewById<Spinner>(R.id.bonus)!!.setSelection(bonusIndex)
        dialog.findViewById<View>(R.id.save)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
        return screen.findViewById<TextView>(R.id.bonuses)!!.text.toString()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun beloteBonusesAreListedForThePlayerPicked() {
        val screen = openEdition(R.id.menu_card)
        assertEquals("BeloteEditionActivity", screen.javaClass.simpleName)
        assertEquals("TWO: CAPOT", addBonus(screen, R.id.two, 1))
        // A second bonus is added after the first; the dialog starts on player one again.
        assertEquals("TWO: CAPOT\nONE: BELOTE", addBonus(screen, null, 0))
    }

    @Test
    fun coincheAndTarotBonusesGoToPlayerOneByDefault() {
        assertEquals("ONE: BELOTE", addBonus(openEdition(R.id.menu_coinche), null, 0))
        // The spinner order differs by game: index 2 gives CHELEM for tarot.
        assertEquals("ONE: CHELEM", addBonus(openEdition(R.id.menu_tarot), null, 2))
    }

    @Test
    fun universalEditionOpensWithItsLap() {
        val screen = openEdition(R.id.menu_universal)
        assertEquals("UniversalEditionActivity", screen.javaClass.simpleName)
        assertEquals("", screen.findViewById<TextView>(R.id.bonuses)!!.text.toString())
    }
}
