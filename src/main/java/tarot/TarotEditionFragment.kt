/*
 * Keeps BonusListFragment's list and supplies a TarotEditionViewModel built on first access; the
 * cast fails if the factory returns another type.
 */
package tarot

import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import core.BonusListFragment

/**
 * The bonuses of the Tarot lap being edited.
 */
class TarotEditionFragment : BonusListFragment() {

    override val viewModel by lazy {
        ViewModelKoinFactory(this, 9, ViewModelOwnerFactory(this, 14)).invoke() as TarotEditionViewModel
    }
}
