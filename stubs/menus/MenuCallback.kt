// Stand-in for androidx.appcompat's MenuBuilder.Callback.
package menus

import android.view.MenuItem

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuModel?, item: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuModel?)
}
