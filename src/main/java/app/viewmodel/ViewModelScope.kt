package app.viewmodel

import app.error.AppException
import org.koin.core.parameter.ParametersHolder
import androidx.lifecycle.Q_2
import kotlin.reflect.KClass

internal class ViewModelScope(
    private val owner: Q_2,
    values: List<Any>
) : ParametersHolder(values.toMutableList<Any?>()) {
    // The stored instance answers requests for its own type
    @Throws(AppException::class)
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        // Only an exact Q_2 class matches; anything else goes to the superclass.
        return if (clazz == Q_2::class) owner as T
        else super.getOrNull(clazz)
    }
}
