package tarot

import base.ViewState
import core.PositionBonus

/**
 * The lap being edited: the bonuses saved for it so far, in the order they were saved.
 */
data class TarotEditionContent(
    val bonuses: List<PositionBonus<TarotBonus>>
) : ViewState
