// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (the load outcome is reported to
// it) and DefaultEmojiCompatConfig.create (createConfig: a config over the system's emoji font
// provider, found through the PackageManager, or null when none is installed).
package core

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import ui.tasks.FontMetadataLoader
import ui.tasks.MetadataLoader

open class EmojiSupport {

    /** What the loader loaded, once it has. */
    @Volatile
    var metadata: Any? = null
        private set

    @Volatile
    var failure: Throwable? = null
        private set

    open fun reportLoaded(metadata: Any) {
        this.metadata = metadata
    }

    open fun reportFailure(e: Throwable) {
        failure = e
    }

    class Config(val loader: MetadataLoader)

    companion object {
        const val ACTION_LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT"

        /** Only a provider of a system package is taken, as emoji2 does. */
        @JvmStatic
        fun createConfig(context: Context): Config? {
            val provider = context.packageManager
                .queryIntentContentProviders(Intent(ACTION_LOAD_EMOJI_FONT), 0)
                .mapNotNull { it.providerInfo }
                .firstOrNull { it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0 }
                ?: return null
            // Uses the provider directly; emoji2 first builds a font request from its package's
            // signatures, returning null if that fails.
            return Config(FontMetadataLoader(provider))
        }
    }
}
