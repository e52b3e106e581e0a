/*
 * Kinds of game; Moshi handles this enum with its built-in enum adapter, not generated code.
 */
package com.drarizo.scoreit.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GameType {
    UNIVERSAL,
    TAROT,
    BELOTE,
    COINCHE
}
