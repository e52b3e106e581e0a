// Stand-in for androidx.core's KeyEventDispatcher.Component (shrunk name).
package N

import android.view.KeyEvent

interface k_2 {
    /** superDispatchKeyEvent: the platform's own key dispatch of the component. */
    fun c(event: KeyEvent): Boolean
}
