/*
 * A game of type COINCHE whose laps are CoincheLap values, starting with no laps unless given.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoincheGame(
    override val players: List<Player>,
    override val laps: List<CoincheLap> = emptyList()
) : Game(
    type = GameType.COINCHE,
    players = players,
    laps = laps
)
