/*
 * Robolectric tests of the home screen's game menu and of how NavigationView handles window
 * insets. The first test opens the menu by clicking on a PrefsAwareActivity and idles the main
 * looper after each click, so that work queued on the main thread runs before the next step. The
 * second test builds a NavigationView with no activity and feeds it system-window insets through
 * dispatchApplyWindowInsets. It then checks the menu view's padding and whether the view draws, in
 * steps that each depend on the state the step before left.
 */
package home

import android.graphics.Insets
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import com.drarizo.scoreit.app.R
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefsaware.PrefsAwareActivity

@RunWith(RobolectricTestRunner::class)
class GameMenuTest {

    @Test
    fun pickingCoincheMakesItTheCurrentGameAndClosesTheMenu() {
        val home = Robolectric.buildActivity(PrefsAwareActivity::class.java).setup().get()
        home.findViewById<View>(R.id.game_menu)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog returns the last dialog shown, so the menu must open as a Dialog for the
        // next click to find menu_coinche.
        val menu = ShadowDialog.getLatestDialog()
        menu.findViewById<View>(R.id.menu_coinche)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(menu.isShowing)
        // The comparison is case-sensitive, so the label must read COINCHE in capitals.
        assertEquals("COINCHE", home.findViewById<TextView>(R.id.current_game)!!.text.toString())
    }

    @Test
    fun insetsPadTheMenuAndSwitchDrawing() {
        val context = RuntimeEnvironment.getApplication()
        val navigationView = NavigationView(context, null)
        val menuView = navigationView.o.menuView
        navigationView.c = ColorDrawable()
        // Only the top and bottom system-window insets vary here; left and right are always 0.
        fun apply(top: Int, bottom: Int) = navigationView.dispatchApplyWindowInsets(
            WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, bottom)).build()
        )

        apply(24, 48)
        val rect = navigationView.h
        assertEquals(Rect(0, 24, 0, 48), rect)
        assertEquals(24, menuView.paddingTop)
        assertEquals(48, menuView.paddingBottom)
        // With non-zero insets the view must draw; the last step checks that all-zero insets make
        // it stop drawing.
        assertFalse(navigationView.willNotDraw())

        // Same top inset: the top padding is left as it is, the bottom one follows.
        menuView.setPadding(0, 5, 0, 0)
        apply(24, 10)
        // assertSame compares identity, so this must be the very object read after the first
        // apply, not just an equal one.
        assertSame(rect, navigationView.h)
        assertEquals(5, menuView.paddingTop)
        assertEquals(10, menuView.paddingBottom)

        // With a header there is no top padding, and the header gets the insets.
        var headerTop = -1
        // The test adds a child to the header layout so that the view counts as having a header.
        navigationView.o.headerLayout.addView(View(context))
        navigationView.o.headerLayout.setOnApplyWindowInsetsListener { _, insets ->
            headerTop = insets.systemWindowInsetTop
            insets
        }
        // A top inset of 30 differs from the earlier 24, so this is not the same-top case, yet the
        // top padding still drops to 0 because of the header.
        apply(30, 10)
        assertEquals(0, menuView.paddingTop)
        assertEquals(30, headerTop)

        apply(0, 0)
        assertTrue(navigationView.willNotDraw())
    }
}
