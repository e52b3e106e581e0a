// Stand-in for androidx.room's Room: databaseBuilder(...).build() creates the given database class
// through its no-argument constructor. No SQLite sits behind it; the app's DAOs have no members.
package androidx.room

import android.content.Context

object Room {

    @JvmStatic
    fun <T> databaseBuilder(context: Context, klass: Class<T>, name: String): Builder<T> =
        Builder(klass)

    class Builder<T>(private val klass: Class<T>) {

        // Creates klass itself through its no-argument constructor, whereas Room creates the
        // generated _Impl subclass.
        fun build(): T = klass.getDeclaredConstructor().newInstance()
    }
}
