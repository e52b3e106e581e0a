// Stand-in for material's date picker (shrunk name l_2): O() is its header toggle, which switches
// the input mode between calendar and text.
package com.google.android.material.datepicker

open class l_2 {

    var textInputMode = false
        private set

    fun O() {
        textInputMode = !textInputMode
    }
}
