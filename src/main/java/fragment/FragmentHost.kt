package fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The base of the view-based screens that name it (the delete-account pages): a fragment that
 * shows [layoutId]. A page that ends its view without calling the base's onDestroyView marks the
 * base's end as reached through [called], as Fragment requires of every onDestroyView.
 */
open class FragmentHost(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /** Set true: the base fragment's onDestroyView has run (Fragment checks that it did). */
    var called: Boolean = false
        set(value) {
            field = value
            if (value) super.onDestroyView()
        }
}
