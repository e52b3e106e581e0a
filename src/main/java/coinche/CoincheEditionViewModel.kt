package coinche

import base.StateViewModel

/**
 * Shared by the Coinche edition screen, its fragment and its bonus dialog.
 */
class CoincheEditionViewModel : StateViewModel() {
    init {
        // A lap starts with no bonuses.
        setState(CoincheEditionContent(emptyList()))
    }
}
