package app.savedstate

import app.view.ViewHolder

import app.viewmodel2.ViewModelKoinFactory

import org.koin.core.parameter.ParametersHolder

import org.koin.core.qualifier.Qualifier

import org.koin.core.scope.Scope

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.RecreatorObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandleController
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import androidx.savedstate.SavedStateRegistry
import state.StateOwner

import kotlin.reflect.KClass

/**
 * Builds view models through creator, each with a SavedStateHandle. The registry comes from
 * the context owner when it is present. Otherwise each call reads its owners from the creation
 * extras.
 */
class SavedStateViewModelFactory(
    val creator: Scope,
    val context: ViewHolder
) : ViewModelFactory {

    val savedStateRegistry: SavedStateRegistry?
    val lifecycle: Lifecycle?
    val defaultArgs: Bundle?

    init {
        // A null context.fifth fails construction here, so every factory starts with an owner.
        val owner = context.fifth as StateOwner?
            ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner")
        savedStateRegistry = owner.savedStateRegistry
        lifecycle = owner.lifecycle
        defaultArgs = context.fourth as Bundle?
    }

    fun createSavedStateViewModel(modelClass: Class<*>, key: String): ViewModel {
        // These are non-null only if the owner returned them. create(Class) checks lifecycle first,
        // but the extras overload reaches here whenever the registry is set.
        val registry = savedStateRegistry!!
        val lifecycle = this.lifecycle!!
        // Any bundle saved under this key seeds the handle together with defaultArgs.
        val canBeRestored = registry.consumeRestoredStateForKey(key)
        val handle = SavedStateHandleSupport.createHandle(
            canBeRestored,
            defaultArgs
        )
        val controller = SavedStateHandleController(key, handle)
        controller.attachToLifecycle(registry, lifecycle)

        // Runs right away when INITIALIZED or at least STARTED; otherwise waits for the lifecycle through an observer.
        val state = lifecycle.currentState
        if (state != Lifecycle.State.INITIALIZED && state < Lifecycle.State.STARTED) {
            lifecycle.addObserver(RecreatorObserver(lifecycle, 1, registry))
        } else {
            registry.runOnNextRecreation()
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
        handle: SavedStateHandle
    ): ViewModel {
        val kc = context.first as KClass<*>
        val parameters = ViewModelKoinFactory(this, 17, handle) as () -> ParametersHolder
        return creator.get(kc, context.second as Qualifier?, parameters) as ViewModel
    }

    override fun create(modelClass: Class<*>): ViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Without a lifecycle, only the extras-based create overload can work.
        lifecycle ?: throw UnsupportedOperationException(
            "AbstractSavedStateViewModelFactory constructed with empty constructor supports only calls to create(modelClass: Class<T>, extras: CreationExtras)."
        )
        return createSavedStateViewModel(modelClass, canonicalName)
    }

    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        // The key is required on both paths, even when the registry is already known.
        val key = extras[ViewModelProvider.VIEW_MODEL_KEY]
            ?: throw IllegalStateException(
                "VIEW_MODEL_KEY must always be provided by ViewModelProvider"
            )

        return if (savedStateRegistry != null) {
            createSavedStateViewModel(modelClass, key)
        } else {
            val savedStateRegistryOwner = extras[SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY]
                ?: throw IllegalArgumentException(
                    "CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`"
                )

            val viewModelStoreOwner = extras[SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY]
                ?: throw IllegalArgumentException(
                    "CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`"
                )

            val defaultArgs = extras[SavedStateHandleSupport.DEFAULT_ARGS_KEY]
            val key2 = extras[ViewModelProvider.VIEW_MODEL_KEY]
                ?: throw IllegalArgumentException(
                    "CreationExtras must have a value by `VIEW_MODEL_KEY`"
                )

            val registry = savedStateRegistryOwner.savedStateRegistry
            val savedStateProvider =
                registry.getSavedStateProvider(SavedStateRegistry.SAVED_STATE_KEY) as? SavedStateHandlesProvider
            // Without a handles provider from the owner, the call fails with the error below instead of
            // creating a handle.
            savedStateProvider?.let { provider ->
                val viewModelStore = SavedStateHandleSupport.savedStateHandlesVM(viewModelStoreOwner)
                // An existing handle for this key is reused, so the saved bundle is read only the
                // first time.
                var viewModel = viewModelStore.handles[key2]
                if (viewModel == null) {
                    // Takes the saved bundle for this key out of the provider's state.
                    provider.performRestore()
                    // The bundle is removed after reading so it seeds only one handle. For
                    // example, with saved keys {a}, taking a leaves an empty bundle and
                    // restoredState becomes
                    // null.
                    val restored = provider.restoredState?.getBundle(key2)
                    provider.restoredState?.remove(key2)
                    val remaining = provider.restoredState
                    if (remaining != null && remaining.isEmpty) {
                        provider.restoredState = null
                    }
                    viewModel =
                        SavedStateHandleSupport.createHandle(
                            restored, defaultArgs
                        )
                    viewModelStore.handles.put(key2, viewModel)
                }
                createViewModelWithHandle(
                    key = key,
                    modelClass = modelClass,
                    handle = viewModel
                )
            } ?: error("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
        }
    }

    override fun create(
        modelClass: KClass<*>,
        extras: CreationExtras
    ): ViewModel {
        // The KClass overload adds nothing here and defers to the Class overload.
        return super.create(
            modelClass,
            extras
        )
    }
}
