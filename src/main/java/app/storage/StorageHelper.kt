/*
 * Takes a Context but keeps no reference to it; the class has no members.
 */
package app.storage

import android.content.Context

class StorageHelper(context: Context)
