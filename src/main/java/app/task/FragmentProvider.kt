/*
 * Supplies a value on demand: with rl 0 it resolves a MediaCache from the Koin container reached
 * through the fragment, otherwise it returns the fragment itself.
 */
package app.task

import app.videocache.MediaCache
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import app.genai.ui.KoinAccess

class FragmentProvider(
    val sl: IntroVideoTrimmerFragment,
    val rl: Int
): () -> Any? {

    override fun invoke(): Any? {
        when(rl) {
            0 -> {
                return KoinAccess.getKoin(sl).get(qualifier = null, clazz = MediaCache::class, parameters = null )
            }
            else -> {
                return sl
            }
        }
    }
}
