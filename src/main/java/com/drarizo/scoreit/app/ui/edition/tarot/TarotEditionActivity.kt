/*
 * Passes add kind 9 and the Tarot list factory to the base; the view model resolves lazily and is
 * first forced in the base's onCreate, so the fragment and the dialog find it.
 */
package com.drarizo.scoreit.app.ui.edition.tarot

import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.ui.edition.BonusEditionActivity
import tarot.TarotEditionFragment
import tarot.TarotEditionViewModel

/**
 * Edits a lap of Tarot: hosts the bonus list and opens the bonus dialog.
 */
class TarotEditionActivity : BonusEditionActivity(9, ::TarotEditionFragment) {

    override val viewModel by lazy {
        ViewModelKoinFactory(this, 8, ViewModelOwnerFactory(this, 13)).invoke() as TarotEditionViewModel
    }
}
