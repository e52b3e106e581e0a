/*
 * Applies the theme before inflating, then wires the screen: the + and - buttons send +1 or -1 for
 * a position through ScoreButtonListener, reset and rename run actions on the view model, and each
 * ScoreBoardContent state it publishes redraws both names and scores.
 */
package com.drarizo.scoreit.app.ui.scoreboard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import app.scoreboard.state.RenamePlayer
import app.scoreboard.state.ResetScores
import app.scoreboard.state.ScoreBoardContent
import app.scoreboard.state.ScoreBoardViewModel
import app.scoreboard.state.ScoreButtonListener
import app.scoreboard.state.ViewModelFactoryLambda
import app.viewmodel2.ViewModelKoinFactory
import com.drarizo.scoreit.app.R
import com.drarizo.scoreit.data.model.PlayerPosition
import com.drarizo.scoreit.data.model.ScoreBoard
import com.google.android.material.textfield.TextInputEditText
import prefs.ThemeViewModel
import prefs.applyThemeMode
import viewmodel.ViewModelSupport

/**
 * Two players' names and scores, with a + and a - button per player and a reset of both scores.
 * A name is renamed on the keyboard's action.
 */
class ScoreboardActivity : BaseActivity() {

    /**
     * A Lazy object rather than a delegate, hence .value at each use; it resolves no later than
     * the observe call in onCreate.
     */
    val viewModel = lazy {
        ViewModelKoinFactory(this, 15, ViewModelFactoryLambda(this, 0)).invoke() as ScoreBoardViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeMode(ViewModelKoinFactory(this, 16, ViewModelFactoryLambda(this, 0)).invoke() as ThemeViewModel)
        setContentView(R.layout.activity_scoreboard)
        findViewById<View>(R.id.plus_one)!!.setOnClickListener(ScoreButtonListener(this, 1, PlayerPosition.ONE))
        findViewById<View>(R.id.minus_one)!!.setOnClickListener(ScoreButtonListener(this, -1, PlayerPosition.ONE))
        findViewById<View>(R.id.plus_two)!!.setOnClickListener(ScoreButtonListener(this, 1, PlayerPosition.TWO))
        findViewById<View>(R.id.minus_two)!!.setOnClickListener(ScoreButtonListener(this, -1, PlayerPosition.TWO))
        renameOnAction(R.id.name_one, PlayerPosition.ONE)
        renameOnAction(R.id.name_two, PlayerPosition.TWO)
        findViewById<View>(R.id.reset)!!.setOnClickListener {
            // Each click builds a fresh ResetScores bound to the view model and passes its invoke
            // to runAction.
            viewModel.value.runAction(ResetScores(viewModel.value)::invoke)
        }
        // Registered last, so the replay of the current state lands on views that are already
        // wired; other state kinds are ignored.
        viewModel.value.observe { state ->
            if (state is ScoreBoardContent) show(state.scoreBoard)
        }
    }

    private fun renameOnAction(fieldId: Int, position: PlayerPosition) {
        val field = findViewById<TextInputEditText>(fieldId)!!
        ViewModelSupport.set_editor_action_handler(field) {
            // The field text is read when the action fires, so the rename uses whatever was typed
            // by then.
            viewModel.value.runAction(RenamePlayer(position, field.text.toString(), viewModel.value)::invoke)
        }
    }

    private fun show(scoreBoard: ScoreBoard) {
        // The name fields double as rename inputs, so each redraw overwrites any text still being
        // typed there.
        findViewById<TextView>(R.id.name_one)!!.text = scoreBoard.nameOne
        findViewById<TextView>(R.id.name_two)!!.text = scoreBoard.nameTwo
        findViewById<TextView>(R.id.score_one)!!.text = scoreBoard.scoreOne.toString()
        findViewById<TextView>(R.id.score_two)!!.text = scoreBoard.scoreTwo.toString()
    }
}
