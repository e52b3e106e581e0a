// Stand-in for androidx.lifecycle's ViewModelProvider: one view model per key in the owner's store,
// created through the factory with the key added to the creation extras.
package container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class AppContainer(val store: ViewModelStore, val factory: ViewModelFactory, val extras: CreationExtras) {
    fun get(modelClass: KClass<*>, key: String): ViewModel {
        val existing = store.get(key)
        if (modelClass.isInstance(existing)) return existing!!
        return factory.create(modelClass.java, MutableCreationExtras(extras).apply { set(ViewModelProvider.VIEW_MODEL_KEY, key) }).also { store.put(key, it) }
    }
}
