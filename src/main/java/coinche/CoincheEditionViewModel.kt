/*
 * Seeds the state at construction, so an observer registered later gets the empty bonus list at
 * once.
 */
package coinche

import base.StateViewModel
import core.EditionContent

/**
 * Shared by the Coinche edition screen, its fragment and its bonus dialog.
 */
class CoincheEditionViewModel : StateViewModel() {
    init {
        // A lap starts with no bonuses.
        setState(EditionContent(emptyList()))
    }
}
