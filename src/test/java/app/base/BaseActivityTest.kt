/*
 * Drives one activity through Robolectric's setup to the resumed state, then checks that an
 * unhandled shortcut is refused, that a back press finishes the activity, and that saving instance
 * state moves its lifecycle back to created.
 */
package app.base

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefsaware.PrefsAwareActivity

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun keysFallBackToTheActivityAndSavingStateMarksTheLifecycle() {
        val controller = Robolectric.buildActivity(PrefsAwareActivity::class.java).setup()
        val home = controller.get()
        assertEquals(Lifecycle.State.RESUMED, home.lifecycle.currentState)
        assertFalse(home.dispatchKeyShortcutEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z)))
        // The down event goes first so that the following up event completes a full back press.
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        assertTrue(home.isFinishing)
        controller.saveInstanceState(Bundle())
        assertEquals(Lifecycle.State.CREATED, home.lifecycle.currentState)
    }
}
