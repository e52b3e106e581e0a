/*
 * Inflates its layout on create and does nothing more: it sets up no view model, listeners or
 * theme step.
 */
package com.drarizo.scoreit.app.ui

import android.os.Bundle
import app.base.BaseActivity
import com.drarizo.scoreit.app.R

/** Shows the app's name. */
class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
    }
}
