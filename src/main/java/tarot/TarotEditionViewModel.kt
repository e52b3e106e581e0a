package tarot

import base.StateViewModel

/**
 * Shared by the Tarot edition screen, its fragment and its bonus dialog.
 */
class TarotEditionViewModel : StateViewModel() {
    init {
        // A lap starts with no bonuses.
        setState(TarotEditionContent(emptyList()))
    }
}
