package coinche

import com.drarizo.scoreit.data.model.BeloteBonus
import core.BonusDialog

/**
 * The Coinche bonus dialog.
 */
class CoincheDialogFragment : BonusDialog(8, CoincheEditionViewModel::class, BeloteBonus.values())
