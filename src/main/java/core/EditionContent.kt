package core

import base.ViewState

/**
 * The lap being edited (Belote, Coinche or Tarot): the bonuses saved for it so far, in the order
 * they were saved.
 */
data class EditionContent(
    val bonuses: List<PositionBonus<Enum<*>>>
) : ViewState
