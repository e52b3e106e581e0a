package app.context

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.content.Context

/**
 * Supplies the given context to a single definition.
 */
class ContextSupplier(val context: Context): Function2<Scope, ParametersHolder, Context> {

    /**
     * Both arguments are ignored, and every call returns the same context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Context {
        return context
    }
}
