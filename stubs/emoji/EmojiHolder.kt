// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader: the background loader of
// the default emoji font, kept with the context it looks the font provider up in.
package emoji

import android.content.Context

class EmojiHolder(val context: Context)
