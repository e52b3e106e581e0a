package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonClass

/**
 * The adapter never writes "type"; reading this class restores GameType.TAROT.
 */
@JsonClass(generateAdapter = true)
data class TarotGame(
    override val players: List<Player>,
    override val laps: List<TarotLap> = emptyList()
) : Game(
    type = GameType.TAROT,
    players = players,
    laps = laps
)
