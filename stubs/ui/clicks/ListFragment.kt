// Stand-in for material's DropdownMenuEndIconDelegate: the end icon that opens or closes the
// dropdown of an AutoCompleteTextView.
package ui.clicks

import android.widget.AutoCompleteTextView

class ListFragment(val autoComplete: AutoCompleteTextView) {

    fun handleClick() {
        if (autoComplete.isPopupShowing) autoComplete.dismissDropDown() else autoComplete.showDropDown()
    }
}
