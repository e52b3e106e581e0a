// Stand-in for androidx.core's ViewCompat insets calls: hands on to the framework's
// View.setOnApplyWindowInsetsListener and View.dispatchApplyWindowInsets.
package insets

import android.view.View

object ViewInsets {

    @JvmStatic
    fun setOnApplyInsetsListener(view: View, listener: InsetsListener) {
        view.setOnApplyWindowInsetsListener { v, insets ->
            listener.onApplyInsets(v, WindowInsetsState(insets)).windowInsets
        }
    }

    @JvmStatic
    fun dispatchApplyInsets(view: View, insets: WindowInsetsState) =
        WindowInsetsState(view.dispatchApplyWindowInsets(insets.windowInsets))
}
