package producers

import androidx.fragment.app.Fragment

/** Hands a view model's initializer the fragment it was made for (kind 18: the stock tab). */
class FragmentProducer(val kind: Int, val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment
}
