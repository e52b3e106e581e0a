// Stand-in for material's MaterialButtonToggleGroup with single selection: a row of buttons of
// which exactly one is checked, the first one until another is clicked.
package com.google.android.material.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class MaterialButtonToggleGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** The id of the checked button, View.NO_ID while the group is empty. */
    var checkedButtonId = View.NO_ID
        private set

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { check(it.id) }
        // The first button added is checked at once, unlike material, where buttons start
        // unchecked unless a checked button is set.
        if (checkedButtonId == View.NO_ID) check(child.id) else child.isSelected = false
    }

    /** Checks the button with [id] and unchecks the others. */
    fun check(id: Int) {
        checkedButtonId = id
        for (index in 0 until childCount) {
            val button = getChildAt(index)
            button.isSelected = button.id == id
        }
    }
}
