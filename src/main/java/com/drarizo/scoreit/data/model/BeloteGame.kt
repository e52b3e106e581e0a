package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonClass

/**
 * The adapter never writes "type"; reading this class restores GameType.BELOTE.
 */
@JsonClass(generateAdapter = true)
data class BeloteGame(
    override val players: List<Player>,
    override val laps: List<BeloteLap> = emptyList()
) : Game(
    type = GameType.BELOTE,
    players = players,
    laps = laps
)
