/*
 * Applies the theme from a ThemeViewModel, inflates the layout, sends load clicks to ClickHandler
 * kind 12 with this activity as target, and adds the history fragment on every create.
 */
package com.drarizo.scoreit.app.ui.history

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.viewmodel2.ViewModelKoinFactory
import com.drarizo.scoreit.app.R
import history.HistoryFragment
import history.HistoryViewModel
import historyowner.HistoryOwnerFactory
import prefs.ThemeViewModel
import prefs.applyThemeMode
import ui.clicks.ClickHandler

/**
 * Hosts the history list and the button that loads it.
 */
class HistoryActivity : BaseActivity() {

    /**
     * A function, not a lazy property: every call goes through the factory again with a new
     * HistoryOwnerFactory.
     */
    fun viewModel() = ViewModelKoinFactory(this, 12, HistoryOwnerFactory(this)).invoke() as HistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeMode(ViewModelKoinFactory(this, 13, HistoryOwnerFactory(this)).invoke() as ThemeViewModel)
        setContentView(R.layout.activity_history)
        findViewById<View>(R.id.load_history)!!.setOnClickListener(ClickHandler(this, 12))
        fragmentManager.beginTransaction().add(R.id.container, HistoryFragment()).commitNow()
    }
}
