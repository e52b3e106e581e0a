// Stand-in for androidx.savedstate's SavedStateRegistryOwner: a lifecycle owner with a saved-state
// registry.
package state

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

interface StateOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}
