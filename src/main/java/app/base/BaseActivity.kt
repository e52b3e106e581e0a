package app.base

import a.a_2
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.A_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.N_2
import androidx.lifecycle.P_2
import androidx.lifecycle.LifecycleOwner
import N.k_2
import state.StateOwner

abstract class BaseActivity : Activity(), LifecycleOwner, k_2, StateOwner, ViewModelStoreOwner {

    /**
     * A helper function to allow invoking the original key events when overriding. By default, the
     * method `dispatchKeyEvent` is overridden.
     *
     * @param event The event.
     *
     * @return `true` if the event is consumed and `false` otherwise.
     */
    final override fun c(event: KeyEvent): Boolean = super.dispatchKeyEvent(event)

    /**
     * If a_2.B reports the event handled, C is never reached. Otherwise C receives this both as
     * the activity and as the k_2, whose c reaches Activity's own dispatch without re-entering
     * this override.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val v = window.decorView
        return if (a_2.B(v, event)) true else a_2.C(this, v, this, event)
    }

    /**
     * This uses the same first check as dispatchKeyEvent, but the fallback goes straight to the
     * platform.
     */
    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val v = window.decorView
        return if (a_2.B(v, event)) true else super.dispatchKeyShortcutEvent(event)
    }

    ////////////////////////////////////// LIFECYCLE
    /**
     * The lifecycle registry for this component.
     */
    val lifecycleRegistry = A_2(this)

    override val lifecycle get() = lifecycleRegistry

    private val savedStateRegistry = i0.e()

    override fun b() = savedStateRegistry

    override fun e() = lifecycleRegistry

    override val viewModelStore = ViewModelStore()

    fun d() = viewModelStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // value is not used
        P_2.h
        N_2.b(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // g() must run on the registry before super saves state.
        lifecycleRegistry.g()
        super.onSaveInstanceState(outState)
    }
}
