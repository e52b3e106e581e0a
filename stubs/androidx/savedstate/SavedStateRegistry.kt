// Stand-in for androidx.savedstate's SavedStateRegistry: keyed providers of saved state and the state
// restored for each key.
package androidx.savedstate

import android.os.Bundle

class SavedStateRegistry {
    private val providers = LinkedHashMap<String, Any>()
    private val recreated = LinkedHashSet<String>()

    /** State handed back by a restore, read once per key by [consumeRestoredStateForKey]. */
    var restored: Bundle? = null

    /** Takes the bundle restored for [key] out of the restored state. */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        // No check that the owner has restored yet, unlike androidx, which throws when called too
        // early.
        val state = restored ?: return null
        val bundle = state.getBundle(key)
        state.remove(key)
        if (state.isEmpty) restored = null
        return bundle
    }

    fun getSavedStateProvider(key: String): Any? = providers[key]

    /** Asks for the saved-state handles to be recreated with the owner. */
    fun runOnNextRecreation() {
        // Takes no class and only records a fixed key, unlike androidx, which takes the class to
        // recreate.
        recreated.add(SAVED_STATE_KEY)
    }

    fun register(key: String, provider: Any) {
        require(key !in providers) { "SavedStateProvider with the given key is already registered" }
        providers[key] = provider
    }

    fun unregister(key: String) {
        providers.remove(key)
    }

    companion object {
        const val SAVED_STATE_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"
    }
}
