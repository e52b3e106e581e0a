package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonClass

/**
 * The adapter never writes "type"; reading this class restores GameType.UNIVERSAL.
 */
@JsonClass(generateAdapter = true)
data class UniversalGame(
    override val players: List<Player>,
    override val laps: List<UniversalLap> = emptyList()
) : Game(
    type = GameType.UNIVERSAL,
    players = players,
    laps = laps
)
