/*
 * Resolves its view model lazily and only once, on first access, through a Koin factory wrapped
 * around an owner factory.
 */
package coinche

import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import core.BonusListFragment

/**
 * The bonuses of the Coinche lap being edited.
 */
class CoincheEditionFragment : BonusListFragment() {

    override val viewModel by lazy {
        ViewModelKoinFactory(this, 7, ViewModelOwnerFactory(this, 12)).invoke() as CoincheEditionViewModel
    }
}
