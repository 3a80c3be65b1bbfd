/*
 * For kind 0, returns what f(AlertConfig::class, null, null) yields on the object o60.a_2.p gives
 * for the fragment; any other kind returns the fragment itself.
 */
package app.ui.dispatch

import app.paywall.AlertConfig
import com.lanrovo.redwood.toolbox.fragment.FontFragment

class FontProvider(
    val fragment: FontFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fontFragment = fragment
                val koinComponent = o60.a_2.p(fontFragment)
                koinComponent.f(AlertConfig::class, null, null)
            }
            else -> fragment
        }
    }
}
