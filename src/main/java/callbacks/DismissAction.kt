/*
 * Wraps a dialog so that dismissing it can be called like a function.
 */
package callbacks

import android.content.DialogInterface

/** Dismisses [dialog]. */
class DismissAction(val dialog: DialogInterface) {
    operator fun invoke() {
        dialog.dismiss()
    }
}
