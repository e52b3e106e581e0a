// Stand-in for Koin's Android view-model factory (a dispatching lambda class in shrunk code, kind 28):
// creates a view model by asking the Koin scope for the class, qualifier and parameters that the
// request data (app.view.ViewHolder's six-value form) carries.
package dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y_2
import app.view.ViewHolder
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class DispatchFactory(val scope: Scope, val kind: Int, val request: ViewHolder) : Y_2 {
    override fun c(modelClass: Class<*>): ViewModel =
        scope.get(request.first as KClass<*>, request.second as Qualifier?, request.third as (() -> ParametersHolder)?)

    override fun g(modelClass: Class<*>, extras: CreationExtras): ViewModel = c(modelClass)

    override fun f(modelClass: KClass<*>, extras: CreationExtras): ViewModel = F.e.a(this, modelClass, extras)
}
