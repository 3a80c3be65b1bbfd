/*
 * Supplies a value on demand for a visualizer fragment: mode 0 resolves AlertConfig from the
 * fragment's Koin scope, and any other mode returns the fragment itself.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.music

import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import app.paywall.AlertConfig
import org.koin.android.ext.android.getKoinScope

class VisualizerSource(val fragment: VisualizerFragment, private val mode: Int) : () -> Any {

    override fun invoke(): Any {
        return when(mode) {
            0 -> fragment.getKoinScope().get(AlertConfig::class, null, null)
            else -> fragment
        }
    }
}
