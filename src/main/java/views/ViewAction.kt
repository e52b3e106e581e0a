/*
 * A single-method callback run with the view that was clicked.
 */
package views

import android.view.View

/** Something to do with a clicked view. */
fun interface ViewAction {
    operator fun invoke(view: View)
}
