/*
 * Passes add kind 7 and the Coinche list factory to the base; the view model resolves lazily and
 * is first forced in the base's onCreate, so the fragment and the dialog find it.
 */
package com.drarizo.scoreit.app.ui.edition.coinche

import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.ui.edition.BonusEditionActivity
import coinche.CoincheEditionFragment
import coinche.CoincheEditionViewModel

/**
 * Edits a lap of Coinche: hosts the bonus list and opens the bonus dialog.
 */
class CoincheEditionActivity : BonusEditionActivity(7, ::CoincheEditionFragment) {

    override val viewModel by lazy {
        ViewModelKoinFactory(this, 6, ViewModelOwnerFactory(this, 11)).invoke() as CoincheEditionViewModel
    }
}
