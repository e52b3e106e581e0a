/*
 * Seeds the state at construction, so an observer registered later gets the empty bonus list at
 * once.
 */
package belote

import base.StateViewModel
import core.EditionContent

/**
 * Shared by the Belote edition screen, its fragment and its bonus dialog.
 */
class BeloteEditionViewModel : StateViewModel() {
    init {
        // A lap starts with no bonuses.
        setState(EditionContent(emptyList()))
    }
}
