// Stand-in for material's PasswordToggleEndIconDelegate: the show/hide password end icon of a
// text field.
package ui.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

class PasswordFragment(val field: EditText?, val endIcon: View) {

    /** The icon is selected while the password shows in clear. */
    fun refreshState() {
        endIcon.isSelected = field?.transformationMethod !is PasswordTransformationMethod
    }
}
