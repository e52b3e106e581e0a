/*
 * ScoreboardActivity uses ONE and TWO to route each score button and name field.
 */
package com.drarizo.scoreit.data.model

/**
 * The side of a two-player (or two-team) game. Stored by constant name through Moshi's enum
 * adapter.
 */
enum class PlayerPosition {
    ONE,
    TWO
}
