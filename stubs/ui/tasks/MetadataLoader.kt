// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader: loads the emoji metadata and reports it to
// the callback.
package ui.tasks

interface MetadataLoader {
    fun load(callback: LoadCallback)
}
