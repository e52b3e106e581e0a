/*
 * Keeps BonusListFragment's list and supplies a UniversalEditionViewModel, built on first access
 * and cast to that type.
 */
package universal

import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import core.BonusListFragment

/**
 * The lap being edited in a universal game: its view model publishes no state yet, so the list
 * stays empty.
 */
class UniversalEditionFragment : BonusListFragment() {

    override val viewModel by lazy {
        ViewModelKoinFactory(this, 11, ViewModelOwnerFactory(this, 16)).invoke() as UniversalEditionViewModel
    }
}
