/*
 * Supplies, by kind, the fragment's j0() result, an AlertConfig or EventTracker resolved through
 * o60.a_2.p(fragment), or the fragment itself.
 */
package app.editor.state

import app.paywall.AlertConfig
import app.tracking.EventTracker
import com.lanrovo.videoeditor.ui.preview.PreviewFragment

class PreviewProvider(val fragment: PreviewFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.j0()
            1 -> o60.a_2.p(fragment).f(AlertConfig::class, null, null)
            2 -> o60.a_2.p(fragment).f(EventTracker::class, null, null)
            else -> fragment
        }
    }
}
