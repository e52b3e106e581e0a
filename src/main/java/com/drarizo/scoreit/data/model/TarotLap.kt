package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonClass

/**
 * The taker and the points they scored; "{}" reads as taker ONE and 0 points.
 */
@JsonClass(generateAdapter = true)
data class TarotLap(
    val taker: PlayerPosition = PlayerPosition.ONE,
    val points: Int = 0
) : Lap()
