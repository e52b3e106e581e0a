/*
 * Declares an empty class; AppDatabase.playerDao builds a new one on each call.
 */
package app.database

class PlayerDao
