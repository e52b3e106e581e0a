// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: loads on the
// executor set under its lock; what it loads here is the description of the font provider found.
package ui.tasks

import android.content.pm.ProviderInfo
import java.util.concurrent.Executor

class FontMetadataLoader(val provider: ProviderInfo) : MetadataLoader {

    val lock = Any()

    var executor: Executor? = null

    override fun load(callback: LoadCallback) {
        // Throws without an executor; emoji2 makes its own then.
        val executor = synchronized(lock) { executor!! }
        executor.execute { callback.onLoaded(provider) }
    }
}
