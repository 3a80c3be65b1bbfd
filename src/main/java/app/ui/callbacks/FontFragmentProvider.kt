/*
 * A no-argument function: kind 0 resolves AuthNavigation from Koin through the fragment, and any
 * other kind returns the fragment itself.
 */
package app.ui.callbacks

import app.navigation.api.AuthNavigation
import org.koin.android.ext.android.get
import com.lanrovo.redwood.toolbox.fragment.FontFragment

class FontFragmentProvider(
    val fragment: FontFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) {
            return fragment.get<AuthNavigation>()
        }
        return fragment
    }
}
