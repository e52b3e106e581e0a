// Stand-in for material's MaterialButton: a plain button, here only as a member of a
// MaterialButtonToggleGroup.
package com.google.android.material.button

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class MaterialButton(context: Context, attrs: AttributeSet?) : Button(context, attrs)
