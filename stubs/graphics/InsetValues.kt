// Stand-in for androidx.core's graphics Insets: hands on to the framework's android.graphics.Insets,
// whose equality it keeps.
package graphics

import android.graphics.Insets

data class InsetValues(val insets: Insets) {
    companion object {
        /** No inset on any side. */
        @JvmField
        val EMPTY = InsetValues(Insets.NONE)
    }
}
