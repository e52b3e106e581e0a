/*
 * One coinche lap with taker, bid, coinche level, points and bonuses; each has a default, so any
 * JSON key may be missing.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoincheLap(
    val taker: PlayerPosition = PlayerPosition.ONE,
    val bid: Int = 110,
    val coinche: CoincheValue = CoincheValue.NONE,
    val points: Int = 110,
    val bonuses: List<BeloteBonus> = emptyList()
) : Lap()
