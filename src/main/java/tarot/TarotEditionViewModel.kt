/*
 * Publishes an empty EditionContent at creation, so observers and BonusSave's cast find one before
 * any save.
 */
package tarot

import base.StateViewModel
import core.EditionContent

/**
 * Shared by the Tarot edition screen, its fragment and its bonus dialog.
 */
class TarotEditionViewModel : StateViewModel() {
    init {
        // A lap starts with no bonuses.
        setState(EditionContent(emptyList()))
    }
}
