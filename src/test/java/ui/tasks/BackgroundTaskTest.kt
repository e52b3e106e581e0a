/*
 * Robolectric tests of BackgroundTask, whose run does different work according to its last Int
 * argument. Kind 0 looks up an emoji font provider through the package manager. With no provider
 * it records a failure in EmojiSupport and shuts the executor down; with a system provider it
 * loads on the executor and stores the provider's info as metadata. Kind 1 ends a pending view
 * transition and hands the holder to the transition's callback.
 */
package ui.tasks

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.*
import android.view.View
import android.widget.FrameLayout
import core.EmojiSupport
import emoji.EmojiHolder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import transitions.*
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {
    private val context = RuntimeEnvironment.getApplication()
    private val support = EmojiSupport()
    // One thread and an unbounded queue run tasks in order; awaitTermination below only returns
    // true once the task has shut the executor down.
    private val executor = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())

    @Test
    fun withoutFontProviderTheFailureIsReported() {
        BackgroundTask(EmojiHolder(context), support, executor, 0).run()
        assertEquals("EmojiCompat font provider not available on this device.", support.failure?.message)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun aSystemFontProviderLoadsOnTheExecutor() {
        val provider = ProviderInfo().apply {
            packageName = "fonts"
            name = "fonts.P"
            authority = "fonts.emoji"
            // FLAG_SYSTEM gives the provider a system app, the case this test is named for.
            applicationInfo = ApplicationInfo().apply { packageName = "fonts"; flags = ApplicationInfo.FLAG_SYSTEM }
        }
        Shadows.shadowOf(context.packageManager).addOrUpdateProvider(provider)
        Shadows.shadowOf(context.packageManager)
            .addIntentFilterForProvider(ComponentName("fonts", "fonts.P"), IntentFilter(EmojiSupport.ACTION_LOAD_EMOJI_FONT))
        BackgroundTask(EmojiHolder(context), support, executor, 0).run()
        // Waits up to 5 seconds for the load to finish and the executor to close, and only then
        // reads the metadata.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
        assertEquals("fonts.emoji", (support.metadata as ProviderInfo).authority)
    }

    @Test
    fun otherKindsEndTheViewTransitionAndComplete() {
        val parent = FrameLayout(context)
        val child = View(context)
        parent.addView(child)
        parent.startViewTransition(child)
        // Calling startViewTransition before removeView keeps the child as a disappearing view, so
        // its parent is still set at the check below.
        parent.removeView(child)
        var completed: Any? = null
        val holder = FragmentTransitionHolder(FragmentTransitionHolder.Operation(TransitionImpl { completed = it }))
        assertSame(parent, child.parent)
        BackgroundTask(parent, child, holder, 1).run()
        assertNull(child.parent)
        assertSame(holder, completed)
    }
}
