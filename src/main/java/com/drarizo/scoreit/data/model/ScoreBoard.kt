package com.drarizo.scoreit.data.model

/**
 * The two names and scores the scoreboard shows.
 */
data class ScoreBoard(
    val nameOne: String,
    val nameTwo: String,
    val scoreOne: Int,
    val scoreTwo: Int
)
