/*
 * Returns true for every action id, so the action's default handling is consumed; the producer's
 * result is dropped.
 */
package listeners

import android.view.KeyEvent
import android.widget.TextView

/** Runs [producer] on the keyboard's editor action and reports the action handled. */
class EditorActionHandler(val producer: () -> Any?) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        producer()
        return true
    }
}
