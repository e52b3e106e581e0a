/*
 * Passes add kind 5 and the Belote list factory to the base; the view model resolves lazily and is
 * first forced in the base's onCreate, so the fragment and the dialog find it.
 */
package com.drarizo.scoreit.app.ui.edition.belote

import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.ui.edition.BonusEditionActivity
import belote.BeloteEditionFragment
import belote.BeloteEditionViewModel

/**
 * Edits a lap of Belote: hosts the bonus list and opens the bonus dialog.
 */
class BeloteEditionActivity : BonusEditionActivity(5, ::BeloteEditionFragment) {

    override val viewModel by lazy {
        ViewModelKoinFactory(this, 4, ViewModelOwnerFactory(this, 9)).invoke() as BeloteEditionViewModel
    }
}
