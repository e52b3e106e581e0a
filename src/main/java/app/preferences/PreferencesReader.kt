/*
 * Takes SharedPreferences but keeps no reference to it; the class has no members.
 */
package app.preferences

import android.content.SharedPreferences

class PreferencesReader(sharedPreferences: SharedPreferences)
