package belote

import com.drarizo.scoreit.data.model.BeloteBonus
import core.BonusDialog

/**
 * The Belote bonus dialog.
 */
class BeloteDialogFragment : BonusDialog(6, BeloteEditionViewModel::class, BeloteBonus.values())
