// Stand-in for material's Chip: a checkable view whose own checked-change listener forwards every
// change to the listener set on it (o).
package com.google.android.material.chip

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import prefs.CheckedChangeListener

class Chip(context: Context, attrs: AttributeSet?) : CheckBox(context, attrs) {

    /** The listener set through setOnCheckedChangeListener. */
    var o: OnCheckedChangeListener? = null

    init {
        super.setOnCheckedChangeListener(CheckedChangeListener(this, FORWARD_TO_LISTENER))
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        o = listener
    }

    private companion object {
        /** Any id past CheckedChangeListener's three preference actions forwards to o. */
        const val FORWARD_TO_LISTENER = 3
    }
}
