package authfragments

import android.view.View
import databinding.FragmentLoginEmailBinding

/** LoginEmailFragment's view binding, made from its view. */
object LoginEmailBinder {
    @JvmField
    val bind: (View) -> FragmentLoginEmailBinding = FragmentLoginEmailBinding::bind
}
