package com.drarizo.scoreit.app.ui.edition.tarot

import android.app.FragmentManager
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.R
import tarot.TarotEditionFragment
import tarot.TarotEditionViewModel
import ui.clicks.ClickHandler

/**
 * Edits a lap of Tarot: hosts the bonus list and opens the bonus dialog.
 */
class TarotEditionActivity : BaseActivity() {

    val viewModel by lazy {
        ViewModelKoinFactory(this, 8, ViewModelOwnerFactory(this, 13)).invoke() as TarotEditionViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition)
        // Made in this activity's store, where the fragment and the dialog find the same one.
        viewModel
        findViewById<View>(R.id.add_bonus)!!.setOnClickListener(ClickHandler(this, 9))
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.container, TarotEditionFragment()).commitNow()
        }
    }

    /** The manager the bonus dialog is shown with. */
    fun dialogManager(): FragmentManager = fragmentManager
}
