package owners

import androidx.lifecycle.ViewModelStore
import state.StateOwner

/**
 * The owner of a view model: the store that keeps it and, when there is one, the owner of the
 * saved-state registry it may restore from.
 */
class OwnerInfo(val store: ViewModelStore, val stateOwner: StateOwner?)
