/*
 * Resolves the view model before adding the fragment, so the fragment finds it already in place;
 * this screen has no add button and no dialog.
 */
package com.drarizo.scoreit.app.ui.edition.universal

import android.os.Bundle
import app.base.BaseActivity
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.R
import universal.UniversalEditionFragment
import universal.UniversalEditionViewModel

/**
 * Edits a lap of a universal game: hosts the lap's fragment.
 */
class UniversalEditionActivity : BaseActivity() {

    /**
     * Resolved only once, on first access.
     */
    val viewModel by lazy {
        ViewModelKoinFactory(this, 10, ViewModelOwnerFactory(this, 15)).invoke() as UniversalEditionViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_universal_edition)
        // Made in this activity's store, where the fragment finds the same one.
        viewModel
        // Skipped after recreation, when the fragment manager restores the fragment itself;
        // commitNow adds it before onCreate returns.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.container, UniversalEditionFragment()).commitNow()
        }
    }
}
