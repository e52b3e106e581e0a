package app.savedstate

import app.view.ViewHolder

import app.viewmodel2.ViewModelKoinFactory

import org.koin.core.parameter.ParametersHolder

import org.koin.core.qualifier.Qualifier

import org.koin.core.scope.Scope

import android.os.Bundle

import androidx.lifecycle.A_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Q_2
import androidx.lifecycle.S_2
import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.j_2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import i0.e
import state.StateOwner

import kotlin.reflect.KClass

/**
 * Builds ViewModel instances through creator and gives each one a Q_2 handle. The registry comes from
 * the context owner when it is present. Otherwise each call reads its owners from the creation
 * extras.
 */
class SavedStateViewModelFactory(
    val creator: Scope,
    val context: ViewHolder
) : Y_2 {

    val savedStateRegistry: e?
    val lifecycle: A_2?
    val defaultArgs: Bundle?

    init {
        // A null context.e fails construction here, so every factory starts with an owner.
        val owner = context.fifth as StateOwner?
            ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner")
        savedStateRegistry = owner.b()
        lifecycle = owner.e()
        defaultArgs = context.fourth as Bundle?
    }

    fun createSavedStateViewModel(modelClass: Class<*>, key: String): ViewModel {
        // These are non-null only if the owner returned them. c() checks lifecycle first, but g()
        // reaches here whenever the registry is set.
        val registry = savedStateRegistry!!
        val lifecycle = this.lifecycle!!
        // Any bundle saved under this key seeds the handle together with defaultArgs.
        val canBeRestored = registry.c(key)
        val restoredViewModel = Q_2.f
        val handle = U_2.d(
            canBeRestored,
            defaultArgs
        )
        val controller = S_2(key, handle)
        controller.b(registry, lifecycle)

        // Runs right away when INITIALIZED or at least STARTED; otherwise waits for the lifecycle through an observer.
        val state = lifecycle.c
        if (state != Lifecycle.State.INITIALIZED && state < Lifecycle.State.STARTED) {
            lifecycle.a(j_2(lifecycle, 1, registry))
        } else {
            registry.g()
        }

        val vm = createViewModelWithHandle(
            key = key,
            modelClass = modelClass,
            handle = handle
        )
        vm.addCloseable("androidx.lifecycle.savedstate.vm.tag", controller)
        return vm
    }

    fun createViewModelWithHandle(
        key: String,
        modelClass: Class<*>,
        handle: Q_2
    ): ViewModel {
        val kc = context.first as KClass<*>
        val parameters = ViewModelKoinFactory(this, 17, handle) as () -> ParametersHolder
        return creator.get(kc, context.second as Qualifier?, parameters) as ViewModel
    }

    override fun c(modelClass: Class<*>): ViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Without a lifecycle, only the extras-based g() overload can work.
        lifecycle ?: throw UnsupportedOperationException(
            "AbstractSavedStateViewModelFactory constructed with empty constructor supports only calls to create(modelClass: Class<T>, extras: CreationExtras)."
        )
        return createSavedStateViewModel(modelClass, canonicalName)
    }

    override fun g(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        // The key is required on both paths, even when the registry is already known.
        val key = extras[ViewModelProvider.VIEW_MODEL_KEY]
            ?: throw IllegalStateException(
                "VIEW_MODEL_KEY must always be provided by ViewModelProvider"
            )

        return if (savedStateRegistry != null) {
            createSavedStateViewModel(modelClass, key)
        } else {
            val savedStateRegistryOwner = extras[U_2.c]
                ?: throw IllegalArgumentException(
                    "CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`"
                )

            val viewModelStoreOwner = extras[U_2.h]
                ?: throw IllegalArgumentException(
                    "CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`"
                )

            val defaultArgs = extras[U_2.i]
            val key2 = extras[ViewModelProvider.VIEW_MODEL_KEY]
                ?: throw IllegalArgumentException(
                    "CreationExtras must have a value by `VIEW_MODEL_KEY`"
                )

            val controller = savedStateRegistryOwner.b()
            val savedStateProvider = controller.d() as? V_2
            // If the owner's d() is not a V_2, the call fails with the error below instead of
            // creating a handle.
            savedStateProvider?.let { provider ->
                val viewModelStore = U_2.h(viewModelStoreOwner)
                // An existing handle for this key is reused, so the saved bundle is read only the
                // first time.
                var viewModel = viewModelStore.b[key2] as Q_2?
                if (viewModel == null) {
                    val restoredViewModel = Q_2.f
                    // Takes the saved bundle for this key out of the provider's state.
                    provider.b()
                    // The bundle is removed after reading so it seeds only one handle. For
                    // example, with saved keys {a}, taking a leaves an empty bundle and c becomes
                    // null.
                    val restored = provider.c?.getBundle(key2)
                    provider.c?.remove(key2)
                    val remaining = provider.c
                    if (remaining != null && remaining.isEmpty) {
                        provider.c = null
                    }
                    viewModel =
                        U_2.d(
                            restored, defaultArgs
                        )
                    viewModelStore.b.put(key2, viewModel)
                }
                createViewModelWithHandle(
                    key = key,
                    modelClass = modelClass,
                    handle = viewModel
                )
            } ?: error("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
        }
    }

    override fun f(
        modelClass: KClass<*>,
        extras: CreationExtras
    ): ViewModel {
        // The KClass overload adds nothing here and defers to F.e.a.
        return F.e.a(
            this,
            modelClass,
            extras
        )
    }
}
