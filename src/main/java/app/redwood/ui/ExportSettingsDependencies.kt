/*
 * Returns one of four objects by integer code: fragment.j0() for 0, an AlertConfig or a RewardGate
 * resolved through Koin for 1 and 2, and the fragment itself for any other code.
 */
package app.redwood.ui

import com.lanrovo.lanrovo.ExportSettingsFragment
import app.paywall.AlertConfig
import app.reward.RewardGate
import org.koin.android.ext.android.get

/**
 * 0 = host activity, 1 and 2 = injected dependencies, otherwise the fragment itself.
 */
class ExportSettingsDependencies(
    private val fragment: ExportSettingsFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.j0()
        1 -> fragment.get<AlertConfig>()
        2 -> fragment.get<RewardGate>()
        else -> fragment
    }
}
