// Stand-in for androidx.fragment's Fragment and DialogFragment, on the framework's own
// android.app.DialogFragment: a screen part with its own view-model store and saved-state registry,
// shown inside its activity or on its own as a dialog.
package screens

import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistry
import app.base.BaseActivity
import state.StateOwner

abstract class Screen : DialogFragment(), StateOwner, LifecycleOwner {
    private val store = ViewModelStore()
    override val savedStateRegistry = SavedStateRegistry()
    override val lifecycle = LifecycleRegistry(this)

    /** This screen's own view-model store. */
    fun d(): ViewModelStore = store

    /** requireActivity: the page this screen belongs to. */
    fun F(): BaseActivity = activity as BaseActivity? ?: error("Fragment $this not attached to an activity.")

    fun requireContext(): Context = context ?: error("Fragment $this not attached to a context.")

    fun showOn(manager: FragmentManager) = show(manager, javaClass.name)

    fun close() = dismiss()

    override fun onDestroy() {
        super.onDestroy()
        // Clears the models on every destroy, even for a configuration change, where androidx
        // fragments keep them.
        store.clear()
    }
}
