package app.viewmodel

import app.error.AppException
import org.koin.core.parameter.ParametersHolder
import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KClass

internal class ViewModelScope(
    private val owner: SavedStateHandle,
    values: List<Any>
) : ParametersHolder(values.toMutableList<Any?>()) {
    // The stored instance answers requests for its own type
    @Throws(AppException::class)
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        // Only an exact SavedStateHandle class matches; anything else goes to the superclass.
        return if (clazz == SavedStateHandle::class) owner as T
        else super.getOrNull(clazz)
    }
}
