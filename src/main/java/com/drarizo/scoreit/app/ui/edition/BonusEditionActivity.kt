/*
 * Base for the bonus-editing screens: subclasses supply the view model, the add kind and the list
 * factory, and onCreate inflates the layout, wires the add button and adds the first list.
 */
package com.drarizo.scoreit.app.ui.edition

import android.app.FragmentManager
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import base.StateViewModel
import com.drarizo.scoreit.app.R
import screens.Screen
import ui.clicks.ClickHandler

/**
 * Edits a lap with bonuses: hosts the bonus list made by [newList] and opens the bonus dialog
 * (ClickHandler kind [addKind]).
 */
abstract class BonusEditionActivity(
    private val addKind: Int,
    private val newList: () -> Screen
) : BaseActivity() {

    abstract val viewModel: StateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition)
        // Made in this activity's store, where the fragment and the dialog find the same one.
        viewModel
        findViewById<View>(R.id.add_bonus)!!.setOnClickListener(ClickHandler(this, addKind))
        // Runs on a fresh start only: after recreation the fragment manager restores the list, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.container, newList()).commitNow()
        }
    }

    /** The manager the bonus dialog is shown with. */
    fun dialogManager(): FragmentManager = fragmentManager
}
