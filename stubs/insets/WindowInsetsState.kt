// Stand-in for androidx.core's WindowInsetsCompat (and its impl): hands on to the framework's
// android.view.WindowInsets.
package insets

import android.view.WindowInsets
import graphics.InsetValues

class WindowInsetsState(val windowInsets: WindowInsets) {

    val impl = Impl(windowInsets)

    fun leftInset() = windowInsets.systemWindowInsetLeft

    fun topInset() = windowInsets.systemWindowInsetTop

    fun rightInset() = windowInsets.systemWindowInsetRight

    fun bottomInset() = windowInsets.systemWindowInsetBottom

    class Impl(private val windowInsets: WindowInsets) {

        fun systemInsets() = InsetValues(windowInsets.systemWindowInsets)

        /** The same insets with the system window insets consumed. */
        fun consumed() = WindowInsetsState(windowInsets.consumeSystemWindowInsets())
    }
}
