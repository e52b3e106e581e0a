package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonClass

/**
 * One score per player, in the order of the game's players; "{}" reads as no scores.
 */
@JsonClass(generateAdapter = true)
data class UniversalLap(
    val points: List<Int> = emptyList()
) : Lap()
