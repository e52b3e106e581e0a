package app.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import state.StateOwner

abstract class BaseActivity : Activity(), LifecycleOwner, KeyEventDispatcher.Component, StateOwner, ViewModelStoreOwner {

    /**
     * A helper function to allow invoking the original key events when overriding. By default, the
     * method `dispatchKeyEvent` is overridden.
     *
     * @param event The event.
     *
     * @return `true` if the event is consumed and `false` otherwise.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean = super.dispatchKeyEvent(event)

    /**
     * If dispatchBeforeHierarchy reports the event handled, dispatchKeyEvent is never reached.
     * Otherwise dispatchKeyEvent receives this both as the activity and as the Component, whose
     * superDispatchKeyEvent reaches Activity's own dispatch without re-entering
     * this override.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val v = window.decorView
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(v, event)) true
        else KeyEventDispatcher.dispatchKeyEvent(this, v, this, event)
    }

    /**
     * This uses the same first check as dispatchKeyEvent, but the fallback goes straight to the
     * platform.
     */
    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val v = window.decorView
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(v, event)) true else super.dispatchKeyShortcutEvent(event)
    }

    ////////////////////////////////////// LIFECYCLE
    /**
     * The lifecycle registry for this component.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle get() = lifecycleRegistry

    override val savedStateRegistry = SavedStateRegistry()

    override val viewModelStore = ViewModelStore()

    fun d() = viewModelStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportFragment.injectIfNeededIn(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The lifecycle is marked CREATED before super saves state.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }
}
