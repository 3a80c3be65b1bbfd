package fragmentactions

import androidx.fragment.app.Fragment
import adaptersupport.StyleAdapterSource

/**
 * What the Style tab's screens hand their lazies (kind): 5 the Style tab itself (the owner of its view
 * model), 3 the fonts page's tab, 4 a style list's preview source.
 */
class FragmentAction<T>(val kind: Int, val fragment: Fragment) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        4 -> StyleAdapterSource(fragment.requireContext())
        5 -> fragment
        else -> fragment.requireParentFragment()
    } as T
}
