package app.context

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2

import android.content.Context

/**
 * Supplies the given context to a single definition.
 */
class ContextSupplier(val context: Context): Function2<b_2, a_2, Context> {

    /**
     * Both arguments are ignored, and every call returns the same context.
     */
    override fun invoke(scopeScope: b_2, paramsParams: a_2): Context {
        return context
    }
}
