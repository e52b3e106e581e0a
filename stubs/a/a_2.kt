// Stand-in for androidx.core's KeyEventDispatcher (shrunk name): the key-event hooks an activity runs
// before and instead of the platform's dispatch. On API 28 and later nothing is dispatched before the
// hierarchy and the component's own super dispatch handles the event, which is all this keeps.
package a

import android.view.KeyEvent
import android.view.View
import android.view.Window
import N.k_2

object a_2 {
    /** dispatchBeforeHierarchy: no unhandled-key listeners run first on API 28+, so never handled. */
    @JvmStatic
    fun B(root: View?, event: KeyEvent): Boolean = false

    /** dispatchKeyEvent: hands the event to the component's super dispatch. */
    @JvmStatic
    fun C(component: k_2?, root: View?, callback: Window.Callback?, event: KeyEvent): Boolean =
        component?.c(event) ?: false
}
