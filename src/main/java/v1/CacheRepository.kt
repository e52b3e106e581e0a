/*
 * Stores and loads games as text files under "cache" through FileStorage and converts them with
 * Moshi adapters chosen by game class. getGame reads the type line to pick the concrete class,
 * then parses the rest. Storage.save writes the same two-part format, so a saved game reads back
 * as the same type.
 */
package v1

import android.graphics.Color
import app.storage.FileStorage
import com.drarizo.scoreit.data.model.BeloteGame
import com.drarizo.scoreit.data.model.CoincheGame
import com.drarizo.scoreit.data.model.Game
import com.drarizo.scoreit.data.model.GameType
import com.drarizo.scoreit.data.model.Player
import com.drarizo.scoreit.data.model.TarotGame
import com.drarizo.scoreit.data.model.UniversalGame
import com.squareup.moshi.Moshi
import java.io.File

/**
 * Keeps games as files in the "cache" directory of the app's storage. The adapters don't write
 * "type", so a file holds the GameType name on its first line and the game's JSON after it.
 */
class CacheRepository(
    private val fileStorage: FileStorage,
    private val moshi: Moshi
) {

    val storage = Storage()

    /**
     * The file name of the current game.
     */
    fun gameKey(): String = "current_game"

    /**
     * key names the file to read; null reads the current game (gameKey()). A missing or emptied
     * file gives a new UniversalGame with two players, as on a first start.
     */
    fun getGame(key: String?): Game {
        val fileName = key ?: gameKey()
        // Checked first so that a missing file reads as empty content instead of reaching
        // readFile.
        val content = if (File(fileStorage.rootPath, "$DIRECTORY/$fileName").exists()) {
            fileStorage.readFile(DIRECTORY, fileName)
        } else {
            ""
        }
        if (content.isEmpty()) {
            return UniversalGame(FIRST_PLAYERS)
        }
        // GameType.valueOf throws IllegalArgumentException for an unknown first line. Example:
        // "TAROT\n{...}" picks TarotGame and parses "{...}".
        val gameClass = when (GameType.valueOf(content.substringBefore('\n'))) {
            GameType.UNIVERSAL -> UniversalGame::class.java
            GameType.TAROT -> TarotGame::class.java
            GameType.BELOTE -> BeloteGame::class.java
            GameType.COINCHE -> CoincheGame::class.java
        }
        // The JSON text "null" parses to null, which the !! turns into an exception.
        return moshi.adapter<Game>(gameClass).fromJson(content.substringAfter('\n'))!!
    }

    inner class Storage {

        /**
         * Writes game under key, replacing what was there. A null game empties the file, so the
         * next read gives the first-start game.
         */
        fun save(game: Game?, key: String) {
            fileStorage.createDirectory(DIRECTORY)
            // game.type prints its enum name, which valueOf reads back. The runtime class picks
            // the subclass's adapter, whose compact output holds no newline, so the first newline
            // ends the type.
            val content = if (game == null) {
                ""
            } else {
                "${game.type}\n${moshi.adapter(game.javaClass).toJson(game)}"
            }
            fileStorage.writeFile(DIRECTORY, key, content)
        }
    }

    companion object {
        private const val DIRECTORY = "cache"

        /** The two players a new game starts with. */
        val FIRST_PLAYERS = listOf(Player("Player 1", Color.BLUE), Player("Player 2", Color.RED))
    }
}
