package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so "{}" reads as taker ONE, 81 points (half of the 162 of a deal)
 * and no bonuses.
 */
@JsonClass(generateAdapter = true)
data class BeloteLap(
    val taker: PlayerPosition = PlayerPosition.ONE,
    val points: Int = 81,
    val bonuses: List<BeloteBonus> = emptyList()
) : Lap()
