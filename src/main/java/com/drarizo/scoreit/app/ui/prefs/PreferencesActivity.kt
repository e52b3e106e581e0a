/*
 * Applies the saved theme before inflating, then binds the theme button and three total switches;
 * each switch starts from the stored value and reports changes to a CheckedChangeListener with its
 * own index, 0 to 2.
 */
package com.drarizo.scoreit.app.ui.prefs

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.base.BaseActivity
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.R
import prefs.CheckedChangeListener
import prefs.ThemeViewModel
import prefs.applyThemeMode
import ui.clicks.ClickHandler

/** The theme choice and the three show-total switches. */
class PreferencesActivity : BaseActivity() {

    /**
     * Lazy, so applyThemeMode in onCreate forces it first; DialogClickHandler reaches this same
     * property to save a theme.
     */
    val viewModel by lazy { ViewModelKoinFactory(this, 14, ViewModelOwnerFactory(this, 17)).invoke() as ThemeViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeMode(viewModel)
        setContentView(R.layout.activity_preferences)
        findViewById<View>(R.id.theme)!!.setOnClickListener(ClickHandler(this, 14))
        val preferences = viewModel.dataStore.settings.sharedPreferences
        findViewById<CompoundButton>(R.id.universal_total)!!.run {
            // The Universal switch reads through the data store, while Belote and Coinche read
            // their keys directly and are off by default.
            isChecked = viewModel.dataStore.isTotalShown()
            // Set after isChecked, so the initial value does not fire the listener.
            setOnCheckedChangeListener(CheckedChangeListener(this@PreferencesActivity, 0))
        }
        findViewById<CompoundButton>(R.id.belote_total)!!.run {
            isChecked = preferences.getBoolean("belote_show_total", false)
            setOnCheckedChangeListener(CheckedChangeListener(this@PreferencesActivity, 1))
        }
        findViewById<CompoundButton>(R.id.coinche_total)!!.run {
            isChecked = preferences.getBoolean("coinche_show_total", false)
            setOnCheckedChangeListener(CheckedChangeListener(this@PreferencesActivity, 2))
        }
    }
}
