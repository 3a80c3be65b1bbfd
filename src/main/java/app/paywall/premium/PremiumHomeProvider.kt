@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.paywall.premium

import app.navigation.api.AuthNavigation
import com.lanrovo.paywall.ui.PremiumHomeFragment
import org.koin.android.ext.android.getKoinScope

class PremiumHomeProvider(
    val fragment: PremiumHomeFragment,
    private val variant: Int,
) : () -> Any {

    // variant 0 resolves the auth navigation from Koin, any other returns the fragment itself
    override fun invoke(): Any = when (variant) {
        // Resolved on every call, with no qualifier and no parameters.
        0 -> fragment.getKoinScope().get<AuthNavigation>(AuthNavigation::class, null, null)
        else -> fragment
    }
}
