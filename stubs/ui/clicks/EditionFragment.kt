// Stand-in for material's ClearTextEndIconDelegate: the clear-text end icon of a text field.
package ui.clicks

import android.view.View
import android.widget.EditText

class EditionFragment(val input: EditText?, val endIcon: View) {

    /** Shows the clear icon only while the field holds text. */
    fun refreshState() {
        // Ignores focus; material shows it only while focused.
        endIcon.visibility = if (input?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
