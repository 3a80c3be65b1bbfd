@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package lambdas2

import com.lanrovo.redwood.media.view.StocksFragment
import org.koin.android.ext.android.getKoinScope
import app.navigation.api.AuthNavigation

class StocksFragmentProvider(val fragment: StocksFragment, val kind: Int) : () -> Any {

    /**
     * Kind 0 resolves AuthNavigation from the fragment's Koin scope. Any other kind returns the
     * fragment itself.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.getKoinScope().get(AuthNavigation::class, null, null)
        else -> fragment
    }
}
