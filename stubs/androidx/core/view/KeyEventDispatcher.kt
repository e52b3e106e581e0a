// Stand-in for androidx.core's KeyEventDispatcher: the key-event hooks an activity runs before and
// instead of the platform's dispatch. On API 28 and later nothing is dispatched before the hierarchy
// and the component's own super dispatch handles the event, which is all this keeps.
package androidx.core.view

import android.view.KeyEvent
import android.view.View
import android.view.Window

object KeyEventDispatcher {
    /** The platform's own key dispatch of a component. */
    interface Component {
        fun superDispatchKeyEvent(event: KeyEvent): Boolean
    }

    /** No unhandled-key listeners run first on API 28+, so never handled. */
    @JvmStatic
    fun dispatchBeforeHierarchy(root: View?, event: KeyEvent): Boolean = false

    /** Hands the event to the component's super dispatch. */
    @JvmStatic
    fun dispatchKeyEvent(component: Component?, root: View?, callback: Window.Callback?, event: KeyEvent): Boolean =
        component?.superDispatchKeyEvent(event) ?: false
}
