// Stand-in for androidx.savedstate's SavedStateRegistryOwner (i0.f_2 in shrunk code): the owner of a
// saved-state registry (b) and of the lifecycle that registry follows (e).
package state

import androidx.lifecycle.A_2
import i0.e

interface StateOwner {
    fun b(): e

    fun e(): A_2?
}
