// Stand-in for androidx.appcompat's MenuBuilder: the framework's own MenuBuilder does the work
// (items, inflation, performItemAction); the callback is handed to it.
package menus

import android.content.Context
import android.view.MenuItem
import com.android.internal.view.menu.MenuBuilder

class MenuModel(context: Context) : MenuBuilder(context) {

    fun setCallback(callback: MenuCallback) {
        setCallback(object : Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) =
                callback.onMenuItemSelected(this@MenuModel, item)

            override fun onMenuModeChange(menu: MenuBuilder) = callback.onMenuModeChange(this@MenuModel)
        })
    }
}
