// Stand-in for androidx.core's ViewGroupKt: `children`, the group's child views in order.
package androidx.core.view

import android.view.View
import android.view.ViewGroup

/**
 * Unlike androidx, the child count here is fixed when the getter runs, not checked again at each
 * step of iteration.
 */
val ViewGroup.children: Sequence<View>
    get() = (0 until childCount).asSequence().map { getChildAt(it) }
