package com.drarizo.scoreit.app.ui.edition.coinche

import android.app.FragmentManager
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import coinche.CoincheEditionFragment
import coinche.CoincheEditionViewModel
import com.drarizo.scoreit.app.R
import ui.clicks.ClickHandler

/**
 * Edits a lap of Coinche: hosts the bonus list and opens the bonus dialog.
 */
class CoincheEditionActivity : BaseActivity() {

    val viewModel by lazy {
        ViewModelKoinFactory(this, 6, ViewModelOwnerFactory(this, 11)).invoke() as CoincheEditionViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition)
        // Made in this activity's store, where the fragment and the dialog find the same one.
        viewModel
        findViewById<View>(R.id.add_bonus)!!.setOnClickListener(ClickHandler(this, 7))
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.container, CoincheEditionFragment()).commitNow()
        }
    }

    /** The manager the bonus dialog is shown with. */
    fun dialogManager(): FragmentManager = fragmentManager
}
