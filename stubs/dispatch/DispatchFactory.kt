// Stand-in for Koin's Android view-model factory (a dispatching lambda class in shrunk code, kind 28):
// creates a view model by asking the Koin scope for the class, qualifier and parameters that the
// request data (app.view.ViewHolder's six-value form) carries.
package dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelFactory
import app.view.ViewHolder
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class DispatchFactory(val scope: Scope, val kind: Int, val request: ViewHolder) : ViewModelFactory {
    override fun create(modelClass: Class<*>): ViewModel =
        scope.get(request.first as KClass<*>, request.second as Qualifier?, request.third as (() -> ParametersHolder)?)

    /**
     * Ignores extras, which Koin's factory hands to the parameters for a SavedStateHandle.
     */
    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel = create(modelClass)
}
