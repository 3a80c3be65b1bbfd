package app.ui.callbacks

import app.navigation.api.AuthNavigation
import com.lanrovo.redwood.toolbox.fragment.FontFragment

class FontFragmentProvider(
    val fragment: FontFragment,
    val kind: Int
) : () -> Any? {
    /**
     * Kind 0 looks up an AuthNavigation instance. Any other kind returns the fragment itself.
     */
    override fun invoke(): Any? {
        if (kind == 0) {
            return lo.p_2.s(fragment).f(AuthNavigation::class, null, null)
        }
        return fragment
    }
}
