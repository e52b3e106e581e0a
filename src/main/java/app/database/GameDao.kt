/*
 * Declares an empty class; AppDatabase.gameDao builds a new one on each call.
 */
package app.database

class GameDao
