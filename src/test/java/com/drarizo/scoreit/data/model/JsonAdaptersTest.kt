/*
 * Round-trips the game and lap models through Moshi adapters. It checks that absent fields take
 * their declared defaults. It also checks that absent or null required values fail with the
 * field's name and its JSON path.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonAdaptersTest {

    private val moshi = Moshi.Builder().build()

    @Test
    fun adaptersRoundTrip() {
        val game = CoincheGame(
            listOf(Player("Ann", 7), Player("Bob", -1)),
            listOf(
                CoincheLap(PlayerPosition.TWO, 130, CoincheValue.SURCOINCHE, 90, listOf(BeloteBonus.BELOTE))
            )
        )
        val gameAdapter = moshi.adapter(CoincheGame::class.java)
        // Equality after toJson and fromJson shows that nested players, laps, enum values and
        // bonus lists all survive.
        assertEquals(game, gameAdapter.fromJson(gameAdapter.toJson(game)))
        val lap = BeloteLap(PlayerPosition.TWO, 100, listOf(BeloteBonus.CAPOT))
        val lapAdapter = moshi.adapter(BeloteLap::class.java)
        assertEquals(lap, lapAdapter.fromJson(lapAdapter.toJson(lap)))
        val others = listOf(
            BeloteGame(game.players, listOf(lap)),
            TarotGame(game.players, listOf(TarotLap(PlayerPosition.TWO, 40))),
            UniversalGame(game.players, listOf(UniversalLap(listOf(3, 5))))
        )
        for (other in others) {
            // The adapter is typed as Game so that one loop can handle every game class.
            val adapter = moshi.adapter<Game>(other.javaClass)
            assertEquals(other, adapter.fromJson(adapter.toJson(other)))
        }
    }

    @Test
    fun missingFieldsTakeTheirDefaults() {
        val coincheLap = moshi.adapter(CoincheLap::class.java).fromJson("""{"bid":120}""")
        // Only bid is given, and every other lap field takes its default.
        assertEquals(CoincheLap(bid = 120), coincheLap)
        assertEquals(BeloteLap(), moshi.adapter(BeloteLap::class.java).fromJson("{}"))
        val game = moshi.adapter(CoincheGame::class.java).fromJson("""{"players":[]}""")
        // Players are required but laps are not: an empty players list with no laps gives a game
        // with the default laps.
        assertEquals(CoincheGame(emptyList()), game)
    }

    @Test
    fun missingOrNullRequiredValuesFail() {
        val noPlayers = assertThrows(JsonDataException::class.java) {
            moshi.adapter(CoincheGame::class.java).fromJson("""{"laps":[]}""")
        }
        assertEquals("Required value 'players' missing at \$", noPlayers.message)
        val noColor = assertThrows(JsonDataException::class.java) {
            moshi.adapter(Player::class.java).fromJson("""{"name":"Ann"}""")
        }
        assertEquals("Required value 'color' missing at \$", noColor.message)
        val nullTaker = assertThrows(JsonDataException::class.java) {
            moshi.adapter(BeloteLap::class.java).fromJson("""{"taker":null}""")
        }
        // A field that is present but null fails at the field's own path, $.taker, while an absent
        // field is reported at the root.
        assertEquals("Non-null value 'taker' was null at \$.taker", nullTaker.message)
    }
}
