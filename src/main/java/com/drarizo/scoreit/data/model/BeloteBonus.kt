/*
 * Both bonus dialogs are constructed with values(), so they receive every constant.
 */
package com.drarizo.scoreit.data.model

/**
 * Bonuses a lap of Belote or Coinche can carry. Stored by constant name through Moshi's enum
 * adapter.
 */
enum class BeloteBonus {
    BELOTE,
    CAPOT
}
