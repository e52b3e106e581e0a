// Stand-in for androidx.constraintlayout's ConstraintLayout: a layout whose children, with no
// constraints to solve, sit at its top-left corner as in a FrameLayout.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ConstraintLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
