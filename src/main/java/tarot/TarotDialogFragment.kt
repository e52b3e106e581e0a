package tarot

import core.BonusDialog

/**
 * The Tarot bonus dialog.
 */
class TarotDialogFragment : BonusDialog(10, TarotEditionViewModel::class, TarotBonus.values())
