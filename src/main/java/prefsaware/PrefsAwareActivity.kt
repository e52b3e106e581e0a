/*
 * Wires the home layout's four buttons to the game menu dialog, the edition screen for the current
 * game's type, the history and the saved game. The current game is read from the view model's
 * dataStore at each use: when the activity starts, when the menu closes and on each edition click.
 * The name shown and the screen opened therefore follow the latest choice.
 */
package prefsaware

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.R
import com.drarizo.scoreit.app.ui.edition.belote.BeloteEditionActivity
import com.drarizo.scoreit.app.ui.edition.coinche.CoincheEditionActivity
import com.drarizo.scoreit.app.ui.edition.tarot.TarotEditionActivity
import com.drarizo.scoreit.app.ui.edition.universal.UniversalEditionActivity
import com.drarizo.scoreit.app.ui.history.HistoryActivity
import com.drarizo.scoreit.app.ui.saved.SavedGameActivity
import com.drarizo.scoreit.data.model.GameType
import home.GameMenuFragment
import prefs.ThemeViewModel
import prefs.applyThemeMode

/**
 * The home screen: opens the game menu, shows the current game and opens the screens that nothing
 * else opens.
 */
class PrefsAwareActivity : BaseActivity() {

    val viewModel by lazy {
        ViewModelKoinFactory(this, 3, ViewModelOwnerFactory(this, 8)).invoke() as ThemeViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeMode(viewModel)
        setContentView(R.layout.activity_home)
        findViewById<View>(R.id.game_menu)!!.setOnClickListener { GameMenuFragment().showOn(fragmentManager) }
        // editionScreen runs at click time, not once in onCreate, so a game picked since then
        // opens its own screen.
        findViewById<View>(R.id.edition)!!.setOnClickListener { open(editionScreen()) }
        findViewById<View>(R.id.history)!!.setOnClickListener { open(HistoryActivity::class.java) }
        findViewById<View>(R.id.saved_game)!!.setOnClickListener { open(SavedGameActivity::class.java) }
        showCurrentGame()
    }

    fun showCurrentGame() {
        findViewById<TextView>(R.id.current_game)!!.text = viewModel.dataStore.getGame().type.name
    }

    /**
     * The when covers every GameType, so a new type needs an edition screen here before this
     * compiles.
     */
    private fun editionScreen() = when (viewModel.dataStore.getGame().type) {
        GameType.BELOTE -> BeloteEditionActivity::class.java
        GameType.COINCHE -> CoincheEditionActivity::class.java
        GameType.TAROT -> TarotEditionActivity::class.java
        GameType.UNIVERSAL -> UniversalEditionActivity::class.java
    }

    /**
     * Each click builds an explicit intent for the chosen class.
     */
    private fun open(screen: Class<*>) = startActivity(Intent(this, screen))
}
