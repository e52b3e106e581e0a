package drawer

import com.google.android.material.navigation.NavigationView
import home.GameMenuFragment

/**
 * The game menu's item-selected listener: it only carries the fragment, which the drawer listener
 * reads to act on the selection.
 */
class ItemSelectedHandler(val fragment: GameMenuFragment) : NavigationView.OnNavigationItemSelectedListener
