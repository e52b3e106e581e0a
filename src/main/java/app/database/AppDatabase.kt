/*
 * Each DAO getter builds a new, memberless DAO on every call; NAME holds the database name.
 */
package app.database

/**
 * Built by Room.databaseBuilder(...).build(); hands out the DAOs the repositories read.
 */
open class AppDatabase {

    fun playerDao(): PlayerDao = PlayerDao()

    fun gameDao(): GameDao = GameDao()

    companion object {
        const val NAME = "scoreit.db"
    }
}
