/*
 * Holds the current game for a session. It loads the game lazily from the cache repository on the
 * first read and writes it back to storage whenever it is replaced. It also reads whether the
 * universal game's total is shown.
 */
package app.game

import com.drarizo.scoreit.data.model.Game
import com.drarizo.scoreit.data.model.GameType
import com.drarizo.scoreit.data.model.Player
import v1.CacheRepository
import app.preferences.PreferencesStore

class GameState(
    private val cacheRepo: CacheRepository,
    val settings: PreferencesStore,
    val player: Player?
) {

    private var game: Game? = null

    /**
     * The first call fetches from the cache with a null argument and keeps the result, so later
     * calls return that object until setGame replaces it.
     */
    fun getGame(): Game = game ?: cacheRepo.getGame(null).also { game = it }

    fun isTotalShown(): Boolean {
        val gameType = GameType.UNIVERSAL
        return when (gameType) {
            // A missing preference reads as false.
            GameType.UNIVERSAL -> settings.sharedPreferences.getBoolean("universal_show_total", false)
            else -> throw IllegalStateException("Cannot display total for this game")
        }
    }

    fun setGame(game: Game?) {
        this.game = game
        // A null game is also passed to storage under the repository's game key.
        cacheRepo.storage.save(game, cacheRepo.gameKey())
    }
}
