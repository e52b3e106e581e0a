// Stand-in for material's TextInputEditText: the platform EditText a text field layout hosts.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class TextInputEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)
