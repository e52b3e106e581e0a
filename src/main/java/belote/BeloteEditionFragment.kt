/*
 * Resolves its view model lazily and only once, on first access, through a Koin factory wrapped
 * around an owner factory.
 */
package belote

import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import core.BonusListFragment

/**
 * The bonuses of the Belote lap being edited.
 */
class BeloteEditionFragment : BonusListFragment() {

    override val viewModel by lazy {
        ViewModelKoinFactory(this, 5, ViewModelOwnerFactory(this, 10)).invoke() as BeloteEditionViewModel
    }
}
