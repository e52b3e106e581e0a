/*
 * Ordinals run from 0 to 2 in declared order, with NONE first.
 */
package com.drarizo.scoreit.data.model

/**
 * How far a Coinche bid was doubled; NONE when nobody doubled it.
 */
enum class CoincheValue {
    NONE,
    COINCHE,
    SURCOINCHE
}
