package functions

import androidx.fragment.app.Fragment

/** The fragment a page of a tab belongs to (kind: which page asks), which keeps the tab's view model. */
class FragmentOwnerProducer(val kind: Int, val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment.requireParentFragment()
}
