/*
 * Checks the scoreboard's buttons and name field, and the view model lookup behind it. The lookup
 * should reuse the activity's store and feed a saved state handle from arguments. It should also
 * fail for local classes and when Koin is stopped.
 */
package com.drarizo.scoreit.app.ui.scoreboard

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.scoreboard.state.ViewModelFactoryLambda
import app.viewmodel2.ViewModelKoinFactory
import com.drarizo.scoreit.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import owners.OwnerInfo
import prefsaware.PrefsAwareActivity
import viewmodel.ViewModelSupport

/**
 * A model whose only job is to expose the SavedStateHandle it was built with.
 */
class HandleViewModel(val handle: SavedStateHandle) : ViewModel()

@RunWith(RobolectricTestRunner::class)
class ScoreboardTest {

    @Test
    fun buttonsRenameAndResetRedrawTheBoard() {
        val home = Robolectric.buildActivity(PrefsAwareActivity::class.java).setup().get()
        // Each call goes through the home's game menu and builds a new scoreboard activity from
        // the started intent.
        fun open(): ScoreboardActivity {
            home.findViewById<View>(R.id.game_menu)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.menu_score)!!.performClick()
            val intent = shadowOf(home).nextStartedActivity
            return Robolectric.buildActivity(ScoreboardActivity::class.java, intent).setup().get()
        }
        var board = open()
        // Reads both names and scores on one line from the current value of board, so the reading
        // follows a reopened scoreboard.
        fun shown() = listOf(R.id.name_one, R.id.score_one, R.id.name_two, R.id.score_two)
            .joinToString(" ") { board.findViewById<TextView>(it)!!.text.toString() }
        fun click(vararg ids: Int) = ids.forEach { board.findViewById<View>(it)!!.performClick() }

        assertEquals("Player 1 0 Player 2 0", shown())
        // Player one goes +1, +1, -1 for a score of 1; player two goes -2, -2, +2 for a score of
        // -1.
        click(R.id.plus_one, R.id.plus_one, R.id.minus_one, R.id.minus_two, R.id.minus_two, R.id.plus_two)
        assertEquals("Player 1 1 Player 2 -1", shown())
        board.findViewById<TextView>(R.id.name_two)!!.apply {
            text = "Bob"
            // The done action commits the typed name to the scoreboard.
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        assertEquals("Player 1 1 Bob -1", shown())
        click(R.id.reset)
        // Reset sets both scores to zero but keeps the names.
        assertEquals("Player 1 0 Bob 0", shown())

        // The reset is kept: the scoreboard opened again shows it.
        board = open()
        assertEquals("Player 1 0 Bob 0", shown())
    }

    @Test
    fun lookupReusesTheStoreFeedsSavedStateAndRejectsBadRequests() {
        val board = Robolectric.buildActivity(ScoreboardActivity::class.java).setup().get()
        // The activity's model and the model built by the Koin factory for the same activity are
        // one instance, so the factory reuses the activity's store.
        assertSame(board.viewModel.value, ViewModelKoinFactory(board, 15, ViewModelFactoryLambda(board, 0)).invoke())

        // With a state bundle and a registry owner, the handle comes from SavedStateViewModelFactory.
        loadKoinModules(module { viewModel { HandleViewModel(get()) } })
        // A fresh ViewModelStore on every call means each lookup below must build its model
        // instead of finding a cached one.
        val owner = { OwnerInfo(ViewModelStore(), board) }
        val args = { Bundle().apply { putString("game", "coinche") } }
        val viewModel = ViewModelSupport.viewModelForOwnerWithParams(board, null, args, owner, HandleViewModel::class, null)
        assertEquals("coinche", (viewModel as HandleViewModel).handle.get<String>("game"))

        class Local : ViewModel()
        val local = assertThrows(IllegalArgumentException::class.java) {
            ViewModelSupport.viewModelForOwnerWithParams(board, null, null, owner, Local::class, null)
        }
        assertEquals("Local and anonymous classes can not be ViewModels", local.message)
        // Koin is stopped last, because every earlier lookup needs it.
        stopKoin()
        val stopped = assertThrows(IllegalStateException::class.java) {
            ViewModelSupport.viewModelForOwnerWithParams(board, null, null, owner, HandleViewModel::class, null)
        }
        assertEquals("KoinApplication has not been started", stopped.message)
    }
}
