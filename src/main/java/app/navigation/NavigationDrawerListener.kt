/*
 * Handles a navigation drawer's menu selections and applies window insets to its navigation view.
 * A selection goes through the object in the view's p, cast to ItemSelectedHandler, to a
 * GameMenuFragment. Game items hand a GameType to the fragment's lazily created view model, while
 * other items start an activity from the fragment's context. The fragment is dismissed after any
 * handled selection. Inset handling records the insets in the view's h rectangle, updates the
 * menu's top and bottom padding, and passes the insets to the header. It then decides whether the
 * view draws.
 */
package app.navigation

import android.content.Intent
import android.graphics.Rect
import android.view.MenuItem
import android.view.View

import com.google.android.material.navigation.NavigationView
import com.drarizo.scoreit.app.R
import com.drarizo.scoreit.app.ui.AboutActivity
import com.drarizo.scoreit.app.ui.prefs.PreferencesActivity
import com.drarizo.scoreit.app.ui.scoreboard.ScoreboardActivity
import com.drarizo.scoreit.data.model.GameType

import drawer.ItemSelectedHandler
import graphics.InsetValues
import home.GameMenuFragment
import home.GameMenuViewModel
import insets.InsetsListener
import insets.ViewInsets
import insets.WindowInsetsState
import menus.MenuCallback
import menus.MenuModel
import kotlin.Lazy as LazyValue

class NavigationDrawerListener(
    private val navigationView: NavigationView
) : InsetsListener, MenuCallback {

    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem): Boolean {
        // Without p nothing is handled and false is returned, so the fragment is not dismissed.
        val listener = navigationView.p ?: return false
        // The casts expect an ItemSelectedHandler whose fragment is a GameMenuFragment; anything
        // else throws ClassCastException.
        val fragment = (listener as ItemSelectedHandler).fragment as GameMenuFragment
        when (item.itemId) {
            // viewModel is held as a Lazy, so reading value creates the GameMenuViewModel on first
            // use; each game item selects its own GameType.
            R.id.menu_card -> ((fragment.viewModel as LazyValue<*>).value as GameMenuViewModel)
                .selectGame(GameType.BELOTE)
            R.id.menu_coinche -> ((fragment.viewModel as LazyValue<*>).value as GameMenuViewModel)
                .selectGame(GameType.COINCHE)
            R.id.menu_tarot -> ((fragment.viewModel as LazyValue<*>).value as GameMenuViewModel)
                .selectGame(GameType.TAROT)
            R.id.menu_universal -> ((fragment.viewModel as LazyValue<*>).value as GameMenuViewModel)
                .selectGame(GameType.UNIVERSAL)
            R.id.menu_score -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, ScoreboardActivity::class.java), null)
            }
            R.id.menu_preferences -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, PreferencesActivity::class.java), null)
            }
            R.id.menu_about -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, AboutActivity::class.java), null)
            }
        }
        // Runs for every item id, including ids no branch matches, and the selection is then
        // reported as handled.
        fragment.dismiss()
        return true
    }

    override fun onMenuModeChange(menu: MenuModel?) {}

    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val navView = navigationView
        // The Rect is created once and reused, so each later pass overwrites its four values.
        if (navView.h == null) {
            navView.h = Rect()
        }
        navView.h.set(
            insets.leftInset(),
            insets.topInset(),
            insets.rightInset(),
            insets.bottomInset()
        )
        val presenter = navView.o
        val top = insets.topInset()
        // Top padding is recomputed only when the top inset changes; an unchanged top leaves the
        // existing padding as it is.
        if (presenter.topInset != top) {
            presenter.topInset = top
            // The top inset is only applied as padding when there is no header drawn behind the status bar.
            val paddingTop = if (presenter.headerLayout.childCount > 0 || !presenter.behindStatusBar) 0 else presenter.topInset
            val menuView = presenter.menuView
            menuView.setPadding(0, paddingTop, 0, menuView.paddingBottom)
        }
        val menuView = presenter.menuView
        // The bottom inset is applied on every pass and keeps the current top padding; for example
        // a bottom inset of 48 gives the menu 48 bottom padding.
        menuView.setPadding(0, menuView.paddingTop, 0, insets.bottomInset())
        // The header receives the same insets to apply itself.
        ViewInsets.dispatchApplyInsets(presenter.headerLayout, insets)
        val impl = insets.impl
        // Drawing is skipped when there are no system insets or c is null; the post then schedules
        // a redraw on the next animation frame.
        navView.setWillNotDraw(impl.systemInsets() == InsetValues.EMPTY || navView.c == null)
        navView.postInvalidateOnAnimation()
        // Returns the consumed form from impl rather than the incoming insets.
        return impl.consumed()
    }
}
