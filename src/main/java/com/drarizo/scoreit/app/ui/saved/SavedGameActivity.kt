/*
 * Fills three text views once on create from the game held by GameViewModel's GameState; nothing
 * redraws them afterwards.
 */
package com.drarizo.scoreit.app.ui.saved

import android.os.Bundle
import android.widget.TextView
import app.base.BaseActivity
import app.gameplay.GameViewModel
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.R
import viewmodel.ViewModelSupport

/**
 * Shows the saved game, the one GameState keeps: its type, its players and its laps.
 */
class SavedGameActivity : BaseActivity() {

    val viewModel by lazy {
        // Passes null for the optional arguments; the cast throws ClassCastException if another
        // view model type comes back.
        ViewModelSupport.viewModelForOwnerWithParams(
            this, null, null, ViewModelOwnerFactory(this, 18), GameViewModel::class, null
        ) as GameViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_game)
        val game = viewModel.gameState.getGame()
        findViewById<TextView>(R.id.saved_type)!!.text = game.type.name
        findViewById<TextView>(R.id.saved_players)!!.text = game.players.joinToString("\n") { it.name }
        // Laps are numbered from 1, one per line: the first lap reads "1. " followed by its
        // toString.
        findViewById<TextView>(R.id.saved_laps)!!.text =
            game.laps.mapIndexed { index, lap -> "${index + 1}. $lap" }.joinToString("\n")
    }
}
