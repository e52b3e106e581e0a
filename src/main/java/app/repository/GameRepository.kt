/*
 * Takes a GameDao and a PreferencesStore but keeps neither; the class has no members.
 */
package app.repository

import app.database.GameDao
import app.preferences.PreferencesStore

class GameRepository(localSource: GameDao, preferencesStore: PreferencesStore)
