package com.drarizo.scoreit.app.ui.edition.belote

import android.app.FragmentManager
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import belote.BeloteEditionFragment
import belote.BeloteEditionViewModel
import com.drarizo.scoreit.app.R
import ui.clicks.ClickHandler

/**
 * Edits a lap of Belote: hosts the bonus list and opens the bonus dialog.
 */
class BeloteEditionActivity : BaseActivity() {

    val viewModel by lazy {
        ViewModelKoinFactory(this, 4, ViewModelOwnerFactory(this, 9)).invoke() as BeloteEditionViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition)
        // Made in this activity's store, where the fragment and the dialog find the same one.
        viewModel
        findViewById<View>(R.id.add_bonus)!!.setOnClickListener(ClickHandler(this, 5))
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.container, BeloteEditionFragment()).commitNow()
        }
    }

    /** The manager the bonus dialog is shown with. */
    fun dialogManager(): FragmentManager = fragmentManager
}
