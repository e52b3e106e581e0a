// Stand-in for androidx.lifecycle's ViewModelProvider: one view model per key in the owner's store,
// created through the factory with the key added to the creation extras.
package container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.Y_2
import b0.b_2
import c0.c_2
import kotlin.reflect.KClass

class AppContainer(val store: ViewModelStore, val factory: Y_2, val extras: b_2) {
    fun get(modelClass: KClass<*>, key: String): ViewModel {
        val existing = store.get(key)
        if (modelClass.isInstance(existing)) return existing!!
        return factory.g(modelClass.java, b_2(extras.a + (c_2.a to key))).also { store.put(key, it) }
    }
}
