// Stand-ins for androidx.lifecycle internals under their shrunk names: the lifecycle registry (A_2),
// the activity hook that drives it (N_2, P_2), the saved-state handle pieces (Q_2, S_2, U_2, V_2, j_2),
// the view-model factory (Y_2) and its owner types. Where lifecycle-common and lifecycle-viewmodel serve
// the real class (Lifecycle.State, LifecycleOwner, ViewModelStore, ViewModelStoreOwner), they are used.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import state.StateOwner
import i0.e
import kotlin.reflect.KClass

/** LifecycleRegistry: holds the state (c) of its owner and tells its observers of each event. */
class A_2(private val owner: LifecycleOwner) : Lifecycle() {
    @JvmField
    var c: State = State.INITIALIZED
    private val observers = ArrayList<LifecycleObserver>()

    override val currentState: State
        get() = c

    override fun addObserver(observer: LifecycleObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun a(observer: LifecycleObserver) = addObserver(observer)

    /** markState(CREATED), as an owner does before its state is saved. */
    fun g() {
        c = State.CREATED
    }

    fun handleLifecycleEvent(event: Event) {
        c = event.targetState
        for (observer in observers.toList()) {
            (observer as? LifecycleEventObserver)?.onStateChanged(owner, event)
        }
    }
}

/** ReportFragment's companion: moves an activity's registry through the platform's callbacks. */
object N_2 {
    @JvmStatic
    fun b(activity: Activity) {
        activity.registerActivityLifecycleCallbacks(Callbacks)
    }

    private object Callbacks : Application.ActivityLifecycleCallbacks {
        private fun dispatch(activity: Activity, event: Lifecycle.Event) {
            ((activity as? LifecycleOwner)?.lifecycle as? A_2)?.handleLifecycleEvent(event)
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

/** ReportFragment: `h` is its companion. */
object P_2 {
    @JvmField
    val h = N_2
}

/** SavedStateHandle: a key-value map seeded from the restored state and the default arguments. */
class Q_2(initial: Map<String, Any?> = emptyMap()) {
    private val values = LinkedHashMap(initial)

    operator fun <T> get(key: String): T? = values[key] as T?

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    fun keys(): Set<String> = values.keys

    fun toBundle(): Bundle = Bundle().apply {
        for ((key, value) in values) putString(key, value?.toString())
    }

    companion object {
        val f get() = this
    }
}

/** SavedStateHandleController: keeps a handle's state in the registry under its key while attached. */
class S_2(private val key: String, private val handle: Q_2) : AutoCloseable {
    private var registry: e? = null

    fun b(registry: e, lifecycle: Lifecycle) {
        check(this.registry == null) { "Already attached to lifecycleOwner" }
        this.registry = registry
        registry.register(key, handle::toBundle)
    }

    override fun close() {
        registry?.unregister(key)
        registry = null
    }
}

/** SavedStateHandleSupport: creation-extras keys and the handles kept per view-model store. */
object U_2 {
    @JvmField
    val c = object : CreationExtras.Key<StateOwner> {}

    @JvmField
    val h = object : CreationExtras.Key<ViewModelStoreOwner> {}

    @JvmField
    val i = object : CreationExtras.Key<Bundle> {}

    /** createHandle: restored values win over the default arguments. */
    @JvmStatic
    fun d(restored: Bundle?, defaults: Bundle?): Q_2 {
        val values = LinkedHashMap<String, Any?>()
        for (bundle in listOfNotNull(defaults, restored)) {
            for (key in bundle.keySet()) values[key] = bundle.get(key)
        }
        return Q_2(values)
    }

    /** savedStateHandlesVM: the view model of the owner's store that keeps its handles by key. */
    @JvmStatic
    fun h(owner: ViewModelStoreOwner): W_2 {
        val key = "androidx.lifecycle.internal.SavedStateHandlesVM"
        return owner.viewModelStore.get(key) as W_2? ?: W_2().also { owner.viewModelStore.put(key, it) }
    }
}

/** SavedStateHandlesVM. */
class W_2 : ViewModel() {
    @JvmField
    val b = LinkedHashMap<String, Q_2>()
}

/** SavedStateHandlesProvider: restores the registry's handle state once, into `c`. */
class V_2(private val registry: e) {
    @JvmField
    var c: Bundle? = null
    private var restored = false

    fun b() {
        if (!restored) {
            c = registry.c(e.SAVED_STATE_KEY)
            restored = true
        }
    }
}

/** The observer that waits for ON_START to ask the registry for recreation (kind 1). */
class j_2(private val lifecycle: Lifecycle, private val kind: Int, private val registry: e) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1 && event == Lifecycle.Event.ON_START) {
            lifecycle.removeObserver(this)
            registry.g()
        }
    }
}

/** ViewModelProvider.Factory: create from a Class (c), a Class with extras (g), a KClass with extras (f). */
interface Y_2 {
    fun c(modelClass: Class<*>): ViewModel

    fun g(modelClass: Class<*>, extras: CreationExtras): ViewModel

    fun f(modelClass: KClass<*>, extras: CreationExtras): ViewModel
}

/** A holder whose reference `m` a cleared callback lets go. */
class h {
    @JvmField
    var m: Any? = null
}
