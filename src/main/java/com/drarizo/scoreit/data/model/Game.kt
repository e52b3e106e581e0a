/*
 * Sealed base shared by every game: a fixed type tag, plus the players and the laps.
 */
package com.drarizo.scoreit.data.model

sealed class Game(
    val type: GameType,
    open val players: List<Player>,
    open val laps: List<Lap>
)
