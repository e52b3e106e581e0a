// Stand-in for material's MaterialDatePicker: its header toggle switches the input mode between
// calendar and text.
package com.google.android.material.datepicker

open class MaterialDatePicker {

    var textInputMode = false
        private set

    fun toggleInputMode() {
        textInputMode = !textInputMode
    }
}
