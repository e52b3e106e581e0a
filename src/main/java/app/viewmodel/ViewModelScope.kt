package app.viewmodel

import E2.b_2
import I2.a_2
import androidx.lifecycle.Q_2
import kotlin.reflect.KClass

internal class ViewModelScope(
    private val owner: Q_2,
    values: List<Any>
) : a_2(values) {
    // The stored instance answers requests for its own type
    @Throws(b_2::class)
    override fun <T : Any> a(clazz: KClass<*>): T {
        // Only an exact Q_2 class matches; anything else goes to the superclass.
        return if (clazz == Q_2::class) owner as T
        else super.a(clazz)
    }
}
