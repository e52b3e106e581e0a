// Stand-ins for androidx.lifecycle internals: the lifecycle registry, the activity hook that drives it,
// the saved-state handle pieces and the view-model factory as Android has it. Where lifecycle-common
// and lifecycle-viewmodel serve the real class (Lifecycle.State, LifecycleOwner, ViewModelStore,
// ViewModelStoreOwner, CreationExtras), they are used.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import state.StateOwner
import androidx.savedstate.SavedStateRegistry
import kotlin.reflect.KClass

/** Holds the state of its owner and tells its observers of each event. */
class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    override var currentState: State = State.INITIALIZED
    private val observers = ArrayList<LifecycleObserver>()

    /**
     * A late observer gets no events to catch up here, while androidx replays the events up to the
     * current state.
     */
    override fun addObserver(observer: LifecycleObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun handleLifecycleEvent(event: Event) {
        currentState = event.targetState
        // Only LifecycleEventObserver is told of events here; androidx also adapts
        // DefaultLifecycleObserver.
        for (observer in observers.toList()) {
            (observer as? LifecycleEventObserver)?.onStateChanged(owner, event)
        }
    }
}

/** ReportFragment: moves an activity's registry through the platform's callbacks. */
object ReportFragment {
    @JvmStatic
    fun injectIfNeededIn(activity: Activity) {
        activity.registerActivityLifecycleCallbacks(Callbacks)
    }

    private object Callbacks : Application.ActivityLifecycleCallbacks {
        private fun dispatch(activity: Activity, event: Lifecycle.Event) {
            ((activity as? LifecycleOwner)?.lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(event)
        }

        override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) =
            dispatch(activity, Lifecycle.Event.ON_CREATE)

        override fun onActivityPostStarted(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_START)

        override fun onActivityPostResumed(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_RESUME)

        override fun onActivityPrePaused(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_PAUSE)

        override fun onActivityPreStopped(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_STOP)

        override fun onActivityPreDestroyed(activity: Activity) = dispatch(activity, Lifecycle.Event.ON_DESTROY)

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}

/** A key-value map seeded from the restored state and the default arguments. */
class SavedStateHandle(initial: Map<String, Any?> = emptyMap()) {
    private val values = LinkedHashMap(initial)

    operator fun <T> get(key: String): T? = values[key] as T?

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    fun keys(): Set<String> = values.keys

    fun toBundle(): Bundle = Bundle().apply {
        // Each value is stored as a string, while androidx keeps each value's own type.
        for ((key, value) in values) putString(key, value?.toString())
    }
}

/** Keeps a handle's state in the registry under its key while attached. */
class SavedStateHandleController(private val key: String, private val handle: SavedStateHandle) : AutoCloseable {
    private var registry: SavedStateRegistry? = null

    fun attachToLifecycle(registry: SavedStateRegistry, lifecycle: Lifecycle) {
        check(this.registry == null) { "Already attached to lifecycleOwner" }
        this.registry = registry
        // The lifecycle argument is unused; androidx adds the controller as an observer of it.
        registry.register(key, handle::toBundle)
    }

    override fun close() {
        registry?.unregister(key)
        registry = null
    }
}

/** Creation-extras keys and the handles kept per view-model store. */
object SavedStateHandleSupport {
    @JvmField
    val SAVED_STATE_REGISTRY_OWNER_KEY = object : CreationExtras.Key<StateOwner> {}

    @JvmField
    val VIEW_MODEL_STORE_OWNER_KEY = object : CreationExtras.Key<ViewModelStoreOwner> {}

    @JvmField
    val DEFAULT_ARGS_KEY = object : CreationExtras.Key<Bundle> {}

    /** Restored values win over the default arguments. */
    @JvmStatic
    fun createHandle(restored: Bundle?, defaults: Bundle?): SavedStateHandle {
        val values = LinkedHashMap<String, Any?>()
        // This merges the defaults with the restored state; androidx uses the defaults only when
        // nothing was restored.
        for (bundle in listOfNotNull(defaults, restored)) {
            for (key in bundle.keySet()) values[key] = bundle.get(key)
        }
        return SavedStateHandle(values)
    }

    /** The view model of the owner's store that keeps its handles by key. */
    @JvmStatic
    fun savedStateHandlesVM(owner: ViewModelStoreOwner): SavedStateHandlesVM {
        val key = "androidx.lifecycle.internal.SavedStateHandlesVM"
        return owner.viewModelStore.get(key) as SavedStateHandlesVM?
            ?: SavedStateHandlesVM().also { owner.viewModelStore.put(key, it) }
    }
}

class SavedStateHandlesVM : ViewModel() {
    @JvmField
    val handles = LinkedHashMap<String, SavedStateHandle>()
}

/** Restores the registry's handle state once, into [restoredState]. */
class SavedStateHandlesProvider(private val registry: SavedStateRegistry) {
    @JvmField
    var restoredState: Bundle? = null
    private var restored = false

    fun performRestore() {
        if (!restored) {
            // restoredState stays null when nothing was saved, while androidx always builds a
            // Bundle.
            restoredState = registry.consumeRestoredStateForKey(SavedStateRegistry.SAVED_STATE_KEY)
            restored = true
        }
    }
}

/** The observer that waits for ON_START to ask the registry for recreation (kind 1). */
class RecreatorObserver(
    private val lifecycle: Lifecycle,
    private val kind: Int,
    private val registry: SavedStateRegistry
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1 && event == Lifecycle.Event.ON_START) {
            lifecycle.removeObserver(this)
            registry.runOnNextRecreation()
        }
    }
}

/**
 * ViewModelProvider.Factory as Android has it (the served desktop one has only the KClass overload):
 * create from a Class, a Class with extras, or a KClass with extras, which hands on to the Class one.
 */
interface ViewModelFactory {
    fun create(modelClass: Class<*>): ViewModel

    /**
     * Abstract here, while in androidx this overload falls back to create(modelClass).
     */
    fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel

    fun create(modelClass: KClass<*>, extras: CreationExtras): ViewModel = create(modelClass.java, extras)
}

/** A holder whose reference `m` a cleared callback lets go. */
class h {
    @JvmField
    var m: Any? = null
}
