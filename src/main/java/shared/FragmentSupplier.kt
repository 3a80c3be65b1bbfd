package shared

import androidx.fragment.app.Fragment

/** The Style tab a style list belongs to (kind: which list asks), which keeps the tab's view model. */
class FragmentSupplier(val kind: Int, val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment.requireParentFragment()
}
