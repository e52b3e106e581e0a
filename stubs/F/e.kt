// Stand-in for androidx.lifecycle's ViewModelProvider.Factory default (shrunk name): the KClass
// overload of create hands on to the Class overload.
package F

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object e {
    @JvmStatic
    fun a(factory: Y_2, modelClass: KClass<*>, extras: CreationExtras): ViewModel = factory.g(modelClass.java, extras)
}
