/*
 * A player's name, with a color stored as an Int; Moshi generates its JSON adapter.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Player(
    val name: String,
    val color: Int
)
