// Stand-in for the callback emoji2's BackgroundDefaultLoader wraps around EmojiCompat's: hands the
// loaded metadata on to the EmojiSupport, then shuts the loading executor down.
package ui.tasks

import core.EmojiSupport
import java.util.concurrent.ThreadPoolExecutor

/**
 * No onFailed path, which emoji2 also shuts down after.
 */
class LoadCallback(val support: EmojiSupport, val executor: ThreadPoolExecutor) {

    fun onLoaded(metadata: Any) {
        try {
            support.reportLoaded(metadata)
        } finally {
            executor.shutdown()
        }
    }
}
