/*
 * Robolectric tests of the game persistence stack: GameState over a CacheRepository (FileStorage
 * plus Moshi) and a PreferencesStore over the package-named SharedPreferences. Each call builds a
 * new GameState, so a game read back must have passed through storage and not memory. The tests
 * also check that FileStorage writes only into directories already created, and that
 * PreferencesStore accepts the show-total flag only for some game types.
 */
package v1

import android.content.Context
import app.game.GameState
import app.preferences.PreferencesStore
import app.storage.FileStorage
import com.drarizo.scoreit.data.model.CoincheGame
import com.drarizo.scoreit.data.model.CoincheLap
import com.drarizo.scoreit.data.model.CoincheValue
import com.drarizo.scoreit.data.model.GameType
import com.drarizo.scoreit.data.model.Player
import com.drarizo.scoreit.data.model.UniversalGame
import com.squareup.moshi.Moshi
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * GameState and the direct reads below share this one preferences file, named after the
     * package and opened with MODE_PRIVATE.
     */
    private val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /** Built the way the app's Koin module builds it. */
    private fun gameState() =
        GameState(
            CacheRepository(FileStorage(context), Moshi.Builder().build()),
            PreferencesStore(prefs),
            null
        )

    @Test
    fun gameSetThroughGameStateIsReadBackByANewOne() {
        // With nothing stored, getGame falls back to a UniversalGame.
        assertTrue(gameState().getGame() is UniversalGame)
        val game = CoincheGame(
            listOf(Player("Ann", 1), Player("Bob", 2)),
            listOf(CoincheLap(bid = 120, coinche = CoincheValue.COINCHE))
        )
        gameState().setGame(game)
        assertEquals(game, gameState().getGame())
        // Setting null clears the stored game, so the next read falls back again.
        gameState().setGame(null)
        assertTrue(gameState().getGame() is UniversalGame)
    }

    @Test
    fun fileStorageWritesOnlyIntoExistingDirectories() {
        val storage = FileStorage(context)
        storage.writeFile("missing", "f", "x")
        // No directory named missing was created, so the write must leave no file behind.
        assertFalse(File(storage.rootPath, "missing/f").exists())
        storage.createDirectory("dir")
        // The non-ASCII text checks that the write and read keep every character.
        storage.writeFile("dir", "f", "déjà")
        assertEquals("déjà", storage.readFile("dir", "f"))
    }

    @Test
    fun onlyGamesWithATotalStoreIt() {
        val store = PreferencesStore(prefs)
        store.setShowTotal(GameType.BELOTE, true)
        // The flag is stored under the key belote_show_total.
        assertTrue(prefs.getBoolean("belote_show_total", false))
        val error = assertThrows(IllegalStateException::class.java) {
            store.setShowTotal(GameType.TAROT, true)
        }
        // TAROT is refused with exactly this message.
        assertEquals("Cannot display total for this game", error.message)
    }
}
