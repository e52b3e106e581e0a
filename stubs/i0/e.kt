// Stand-in for androidx.savedstate's SavedStateRegistry (shrunk name): keyed providers of saved state
// and the state restored for each key.
package i0

import android.os.Bundle

class e {
    private val providers = LinkedHashMap<String, Any>()
    private val recreated = LinkedHashSet<String>()

    /** State handed back by a restore, read once per key by [c]. */
    var restored: Bundle? = null

    /** consumeRestoredStateForKey: takes the bundle restored for [key] out of the restored state. */
    fun c(key: String): Bundle? {
        val state = restored ?: return null
        val bundle = state.getBundle(key)
        state.remove(key)
        if (state.isEmpty) restored = null
        return bundle
    }

    /** getSavedStateProvider for the saved-state-handles key. */
    fun d(): Any? = providers[SAVED_STATE_KEY]

    /** runOnNextRecreation: asks for the saved-state handles to be recreated with the owner. */
    fun g() {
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
