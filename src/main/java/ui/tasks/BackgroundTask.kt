/*
 * Runs one of two jobs picked by kind, with the three arguments cast to what that job needs. Kind
 * 0 builds an emoji configuration from the holder's context, gives the executor to the font loader
 * under its lock and starts loading with a callback. Any other kind ends a view transition and
 * then completes the fragment transition operation.
 */
package ui.tasks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import core.EmojiSupport
import emoji.EmojiHolder
import transitions.FragmentTransitionHolder
import transitions.TransitionImpl
import java.util.concurrent.ThreadPoolExecutor

class BackgroundTask(
    val arg1: Any,
    val arg2: Any,
    val arg3: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = arg1 as EmojiHolder
                val support = arg2 as EmojiSupport
                val executor = arg3 as ThreadPoolExecutor
                try {
                    // A null configuration becomes an exception so it takes the same path as other
                    // failures, which reports the error and shuts the executor down.
                    val config = EmojiSupport.createConfig(holder.context as Context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.loader as FontMetadataLoader
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (config.loader as MetadataLoader).load(LoadCallback(support, executor))
                } catch (e: Throwable) {
                    support.reportFailure(e)
                    executor.shutdown()
                }
            }
            else -> (arg1 as ViewGroup).endViewTransition(arg2 as View)
                .run { ((arg3 as FragmentTransitionHolder).operation.transitionImpl as TransitionImpl).complete(arg3) }
        }
    }
}
