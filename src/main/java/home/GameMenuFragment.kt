/*
 * Inflates fragment_game_menu and hands item selections to an ItemSelectedHandler that carries
 * this fragment. It then fills the navigation view from game_menu. When the dialog closes, a
 * PrefsAwareActivity host refreshes its current-game text.
 */
package home

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.R
import com.google.android.material.navigation.NavigationView
import drawer.ItemSelectedHandler
import prefsaware.PrefsAwareActivity
import screens.Screen

/**
 * The game menu: a dialog holding the navigation view with the menu's items. Closing it makes the
 * home show the current game.
 */
class GameMenuFragment : Screen() {

    /**
     * A Lazy held as a value, not used as a delegate: the view model is built on the first read of
     * viewModel.value.
     */
    val viewModel = lazy { ViewModelKoinFactory(this, 2, ViewModelOwnerFactory(this, 6)).invoke() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_game_menu, container, false)
        val navigationView = view.findViewById<NavigationView>(R.id.navigation_view)!!
        navigationView.setNavigationItemSelectedListener(ItemSelectedHandler(this))
        navigationView.inflateMenu(R.menu.game_menu)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // After the platform's own dismiss handling runs, a host that is not a PrefsAwareActivity,
        // or no host at all, is skipped.
        super.onDismiss(dialog)
        (activity as? PrefsAwareActivity)?.showCurrentGame()
    }
}
