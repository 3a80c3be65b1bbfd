package app.redwood

import com.lanrovo.lanrovo.ExportSettingsFragment
import app.navigation.api.AuthNavigation
import org.koin.android.ext.android.getKoinScope
import app.rewardedads.RewardedAdManager

/** Supplies the host activity, a Koin-resolved dependency or the fragment itself, depending on [kind]. */
class ExportSettingsSupplier(
    val fragment: ExportSettingsFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            // Throws IllegalStateException when the fragment is not attached. Any kind other than
            // 0, 1 or 2 returns the fragment itself.
            0 -> fragment.requireActivity()
            1 -> fragment.getKoinScope().get<AuthNavigation>(AuthNavigation::class, null, null)
            2 -> fragment.getKoinScope().get<RewardedAdManager>(RewardedAdManager::class, null, null)
            else -> fragment
        }
}
