package coinche

import base.ViewState
import com.drarizo.scoreit.data.model.BeloteBonus
import core.PositionBonus

/**
 * The lap being edited: the bonuses saved for it so far, in the order they were saved.
 */
data class CoincheEditionContent(
    val bonuses: List<PositionBonus<BeloteBonus>>
) : ViewState
