/*
 * Supplier tied to the music library fragment: kind 0 fetches AlertConfig from the fragment's Koin
 * scope, and any other kind returns the fragment itself.
 */
package app.musiclibrary

import app.genai.util.GenAiStyleUtils
import app.paywall.AlertConfig
import com.lanrovo.musiclibrary.library.MusicLibraryFragment

class MusicLibraryFragmentProvider(
    private val fragment: MusicLibraryFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> GenAiStyleUtils.getKoinScope(fragment).get(AlertConfig::class, null, null)
            else -> fragment
        }
    }
}
