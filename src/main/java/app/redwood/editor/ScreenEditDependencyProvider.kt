/*
 * Supplies one object on demand for a fragment. Modes 0 to 2 fetch AuthNavigation, MainNavigation
 * or RewardedAdManager from the fragment's Koin scope each time invoke runs.
 */
package app.redwood.editor

import app.navigation.api.AuthNavigation
import app.navigation.api.MainNavigation
import app.rewardedads.RewardedAdManager
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import org.koin.android.ext.android.getKoinScope

/** Resolves the fragment's injected dependencies; any other mode yields the fragment itself. */
class ScreenEditDependencyProvider(
    @JvmField val fragment: RedwoodScreenEditFragment,
    @JvmField val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            // The lookup uses no qualifier and no parameters. Koin throws if the scope has no
            // definition for the type.
            0 -> fragment.getKoinScope().get<AuthNavigation>(AuthNavigation::class, null, null)
            1 -> fragment.getKoinScope().get<MainNavigation>(MainNavigation::class, null, null)
            2 -> fragment.getKoinScope().get<RewardedAdManager>(RewardedAdManager::class, null, null)
            else -> fragment
        }
    }
}
