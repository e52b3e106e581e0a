// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package insets

import android.view.View

interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState
}
