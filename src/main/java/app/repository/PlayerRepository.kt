/*
 * Takes a PlayerDao and a PreferencesStore but keeps neither; the class has no members.
 */
package app.repository

import app.database.PlayerDao
import app.preferences.PreferencesStore

class PlayerRepository(localSource: PlayerDao, preferencesStore: PreferencesStore)
